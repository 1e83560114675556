/*
 * Defines the task completion filter states, each with a numeric code and a label. ALL uses -1,
 * which sets it apart from the two real states. parse maps a code back to its constant through a
 * table built once at class load.
 */
package net.ralrivel.crystal.dictionary;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 任务完成状态枚举类
 *
 *
 */
public enum TaskCompleteStateEnum {

    ALL(-1, "全部"),
    UN_COMPLETE(1, "未完成"),
    COMPLETE(2, "完成");

    private final int value;
    private final String label;

    TaskCompleteStateEnum(int value, String label) {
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
     * Built in the static block after all constants exist. For example, parse(-1) gives ALL and
     * parse(2) gives COMPLETE, while parse(0) gives null because no constant uses 0.
     */
    private static Map<Integer, TaskCompleteStateEnum> cacheItems = null;

    static {
        cacheItems = new HashMap<>();
        for (TaskCompleteStateEnum tcse : getEnumValues()) {
            cacheItems.put(tcse.getValue(), tcse);
        }
    }

    public static TaskCompleteStateEnum parse(int i) {
        return cacheItems.get(i);
    }

    public static List<TaskCompleteStateEnum> getEnumValues() {
        return Arrays.asList(TaskCompleteStateEnum.values());
    }

}
