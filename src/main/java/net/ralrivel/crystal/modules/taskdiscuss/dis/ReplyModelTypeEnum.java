/*
 * Converts between the int code for the reply screen mode and a constant.
 */
package net.ralrivel.crystal.modules.taskdiscuss.dis;

public enum ReplyModelTypeEnum {

    CLASSREPLY(1),  // 课堂讨论
    GROUPREPLY(2),   // group
    SECONDREPLY(3); // 二级回复页面

    private int value;

    private ReplyModelTypeEnum(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Codes 1 to 3 map in order, so 3 gives SECONDREPLY; any other value returns null rather than
     * throwing.
     */
    public static ReplyModelTypeEnum parse(int value){
        switch(value){
            case 1:
                return CLASSREPLY;
            case 2:
                return GROUPREPLY;
            case 3:
                return SECONDREPLY;
            default:
                return null;
        }
    };
}
