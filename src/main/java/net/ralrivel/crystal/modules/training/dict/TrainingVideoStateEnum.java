/*
 * Pairs each training video watch state with its integer code, 0 for not finished and 1 for
 * finished, and a Chinese display label.
 */
package net.ralrivel.crystal.modules.training.dict;

/**
 * 培优任务视频观看状态
 */
public enum TrainingVideoStateEnum {
    Incomplete(0, "未看完"),
    Complete(1, "已看完");

    private int value;
    private String label;

    TrainingVideoStateEnum(int value, String label) {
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
