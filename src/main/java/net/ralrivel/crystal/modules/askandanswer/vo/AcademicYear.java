package net.ralrivel.crystal.modules.askandanswer.vo;

/**
 * 学年
 */
public class AcademicYear {
    /**
     * 学年，例如 2018
     */
    private int academicYear;
    /**
     * 学年名称
     */
    private String name;
    /**
     * 是否为当前学年：1是，其他为往届学年（只能查看）
     */
    private int defaultState;

    public int getAcademicYear() {
        return academicYear;
    }

    public String getName() {
        return name;
    }

    public int getDefaultState() {
        return defaultState;
    }
}
