package net.ralrivel.crystal.modules.askandanswer.vo;

/**
 * 学生所在的专业班级（可提问的学科）
 */
public class MobileSpecialtyKlass {
    /**
     * 班级ID
     */
    private String klassId;
    /**
     * 专业编码
     */
    private String specialtyCode;
    /**
     * 专业名称
     */
    private String specialtyName;

    public String getKlassId() {
        return klassId;
    }

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }
}
