package net.ralrivel.crystal.modules.askandanswer.vo;

/**
 * 可提问的老师
 */
public class TeacherImageEntity {
    /**
     * 老师ID
     */
    private String teacherId;
    /**
     * 老师姓名
     */
    private String teacherRealName;
    /**
     * 老师头像绝对路径
     */
    private String absTeacherImagePath;
    /**
     * 性别 1男，其他为女
     */
    private int gender;
    /**
     * 专业编码
     */
    private String specialtyCode;
    /**
     * 专业名称
     */
    private String specialtyName;
    /**
     * 是否被选中，仅在本地使用
     */
    private boolean checked;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherRealName() {
        return teacherRealName;
    }

    public String getAbsTeacherImagePath() {
        return absTeacherImagePath;
    }

    public int getGender() {
        return gender;
    }

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
