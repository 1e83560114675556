/*
 * Read-only holder for one integer study type, read through its getter.
 */
package net.ralrivel.crystal.modules.mine.entity;

/**
 * 用户的隐私设置
 */
public class Usersettings {
    private int studyType;

    public int getStudyType() {
        return studyType;
    }
}
