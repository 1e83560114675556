/*
 * Gives each student task state a numeric code from 1 to 4 and a display label. parse maps a code
 * back to its state through a table filled once when the class loads.
 */
package net.ralrivel.crystal.dictionary;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 学生任务状态枚举类
 *
 *
 */
public enum UserTaskStateEnum {

    Reviewed(1, "已评阅"),
    UnSubmit(2, "未提交"),
    Submit(3, "已提交"),
    ExpireTime(4, "过期");

    private final int value;
    private final String label;

    UserTaskStateEnum(int value, String label) {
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
     * The static block fills this after the constants are created. For example, parse(3) gives
     * Submit and parse(4) gives ExpireTime, while a code outside 1 to 4 gives null, so callers
     * must handle that.
     */
    private static Map<Integer, UserTaskStateEnum> cacheItems = null;

    static {
        cacheItems = new HashMap<>();
        for (UserTaskStateEnum utse : getEnumValues()) {
            cacheItems.put(utse.getValue(), utse);
        }
    }

    public static UserTaskStateEnum parse(int i) {
        return cacheItems.get(i);
    }

    public static List<UserTaskStateEnum> getEnumValues() {
        return Arrays.asList(UserTaskStateEnum.values());
    }

}
