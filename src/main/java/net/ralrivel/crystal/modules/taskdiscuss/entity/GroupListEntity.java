/*
 * Carries one discussion group's id and display name; it exposes only getters, so nothing shown
 * here changes them once the object is built.
 */
package net.ralrivel.crystal.modules.taskdiscuss.entity;

/**
 * 讨论分组
 */
public class GroupListEntity {
    /**
     * 分组id
     */
    private String groupId;
    /**
     * 分组名称
     */
    private String groupName;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
