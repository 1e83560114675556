/*
 * A subject inside a grade: its code, its name, a flag for whether choosing it needs a bound phone
 * number, and a checked state the client toggles. Only checkBindMobile equal to 1 has the
 * documented meaning. checked defaults to false, so a newly built Specialty stays unselected until
 * setChecked(true).
 */
package net.ralrivel.crystal.modules.learn.entity;

/**
 * 学科
 * Read back by fastjson through the setters, see Grade.
 */
public class Specialty {

    private String specialtyCode;
    private String specialtyName;
    /**
     * 1 表示选这个学科前需要绑定手机号
     */
    private int checkBindMobile;
    /**
     * 是否选中（客户端状态）
     */
    private boolean checked;

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public void setSpecialtyCode(String specialtyCode) {
        this.specialtyCode = specialtyCode;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public int getCheckBindMobile() {
        return checkBindMobile;
    }

    public void setCheckBindMobile(int checkBindMobile) {
        this.checkBindMobile = checkBindMobile;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
