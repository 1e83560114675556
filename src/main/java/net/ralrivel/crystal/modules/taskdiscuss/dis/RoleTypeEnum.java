/*
 * Maps user role types to their integer codes and turns a code back into a constant by a linear
 * search over values().
 */
package net.ralrivel.crystal.modules.taskdiscuss.dis;

/**
 * 用户角色类型：1教师 2助教 3学生 5项目经理 13员工
 */
public enum RoleTypeEnum {

    TEACHER(1),          //教师
    ASSISTANT(2),        //助教
    STUDENT(3),          //学生
    PROJECT_MANAGER(5),  //项目经理
    STAFF(13);           //员工

    private int value;

    private RoleTypeEnum(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Unknown values give null.
     */
    public static RoleTypeEnum parse(int value){
        // Scans constants in declaration order, so 5 returns PROJECT_MANAGER, while 4, which falls
        // between two defined codes, matches nothing.
        for (RoleTypeEnum roleTypeEnum : values()) {
            if (roleTypeEnum.value == value) {
                return roleTypeEnum;
            }
        }
        return null;
    }
}
