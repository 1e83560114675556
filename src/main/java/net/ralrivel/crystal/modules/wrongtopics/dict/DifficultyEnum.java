/*
 * Five difficulty levels, each with an int label from 1 to 5, a display string, and a discription
 * string that groups them into three sets: labels 1 and 2 share "1,2", labels 4 and 5 share "4,5",
 * and label 3 stands alone. prase maps a display string back to its constant.
 */
package net.ralrivel.crystal.modules.wrongtopics.dict;

/**
 * 难度
 */
public enum  DifficultyEnum {
    RongYi(1, "容易", "1,2"),
    JiaoYi(2, "较易", "1,2"),
    ZhongDeng(3, "中等", "3"),
    JiaoNan(4, "较难", "4,5"),
    KunNan(5, "困难", "4,5");
    private int label;
    private String value;
    private String discription;

    DifficultyEnum(int label, String value, String discription) {
        this.label = label;
        this.value = value;
        this.discription = discription;
    }

    public int getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public String getDiscription() {
        return discription;
    }

    public static DifficultyEnum prase(String difficulty) {
        // Only exact value strings match, and any other text returns null. A null argument throws
        // NullPointerException, because a switch on a String dereferences it.
        switch (difficulty) {
            case "容易":
                return RongYi;
            case "较易":
                return JiaoYi;
            case "中等":
                return ZhongDeng;
            case "较难":
                return JiaoNan;
            case "困难":
                return KunNan;
            default:
                return null;
        }
    }

}
