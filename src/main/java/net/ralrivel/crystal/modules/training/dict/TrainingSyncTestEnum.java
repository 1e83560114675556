/*
 * Pairs each state of whether a training task has synchronous exercises with its integer code, 0
 * or 1, and a Chinese display label.
 */
package net.ralrivel.crystal.modules.training.dict;

/**
 * 培优任务是否有同步习题
 */
public enum TrainingSyncTestEnum {
    NoSyncTest(0, "无同步习题"),
    SyncTest(1, "有同步习题");

    private int value;
    private String label;

    TrainingSyncTestEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return this.value;
    }

    public String getLabel() {
        return this.label;
    }
}
