/*
 * Lists the seven task kinds with codes 1 through 7 and their display labels. parse turns a code
 * back into its constant using a map that the static block fills once.
 */
package net.ralrivel.crystal.dictionary;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务类型枚举类
 *
 *
 */
public enum TaskTypeEnum {
    RESOURCE(1, "资源"),
    EXERCISE(2, "练习"),
    ACTIVITY(3, "活动"),
    DISCUSS(4, "讨论"),
    WEIKE(5, "微课"),
    TRAINING(6, "培优"),
    ORAL(7, "口头作业");

    private int value;
    private String label;

        TaskTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return this.value;
    }

    public String getLabel() {
        return this.label;
    }

    /**
     * Keyed by each constant's value, so codes must stay distinct or a later constant replaces an
     * earlier one. For example, parse(5) gives WEIKE, while parse(8) or parse(0) gives null.
     */
    private static Map<Integer, TaskTypeEnum> cacheItems = null;

    static {
        cacheItems = new HashMap<>();
        for (TaskTypeEnum tte : getEnumValues()) {
            cacheItems.put(tte.getValue(), tte);
        }
    }

    public static TaskTypeEnum parse(int i) {
        return cacheItems.get(i);
    }

    public static List<TaskTypeEnum> getEnumValues() {
        return Arrays.asList(TaskTypeEnum.values());
    }
}
