/*
 * Read-only holder for one parent-monitoring flag, read through getLearningLimit.
 */
package net.ralrivel.crystal.modules.mine.entity;

/**
 * 家长监控设置
 */
public class ParentMonitor {
    /**
     * 是否限制学习时长，1 限制
     */
    private int learningLimit;

    public int getLearningLimit() {
        return learningLimit;
    }
}
