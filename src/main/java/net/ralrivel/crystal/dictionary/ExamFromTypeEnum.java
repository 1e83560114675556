/*
 * Maps the numeric exam-source codes 1 and 2 to enum constants, each with a display label. A
 * static lookup table turns a code back into its constant.
 */
package net.ralrivel.crystal.dictionary;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 考试来源定义
 *
 *
 */
public enum ExamFromTypeEnum {
    Ots(1, "组卷"),
    EasyTest(2, "简易测试");

    private int value;
    private String label;

    ExamFromTypeEnum(int value, String label) {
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
     * Filled once by the static block, keyed by each constant's value. parse returns null for any
     * unlisted code, such as parse(3).
     */
    private static Map<Integer, ExamFromTypeEnum> cacheItems = null;

    static {
        cacheItems = new HashMap<>();
        for (ExamFromTypeEnum efte : getEnumValues()) {
            cacheItems.put(efte.getValue(), efte);
        }
    }

    public static ExamFromTypeEnum parse(int i) {
        return cacheItems.get(i);
    }

    public static List<ExamFromTypeEnum> getEnumValues() {
        return Arrays.asList(ExamFromTypeEnum.values());
    }


}
