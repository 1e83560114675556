/*
 * A grade offered during activation; its name is shown and its code identifies it.
 */
package net.ralrivel.crystal.modules.login.entity;

/**
 * 激活时可选择的年级，code 作为 gradeCode 提交
 */
public class LoginGradeEntity {
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
