/*
 * Converts between the int code for reply depth and a constant.
 */
package net.ralrivel.crystal.modules.taskdiscuss.dis;

public enum ReplyTypeEnum {

    CHILDREPLY(1),  // 二级回复
    NORMALREPLY(2); // 一级回复

    private int value;

    private ReplyTypeEnum(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only 1 and 2 are known; 0 or any other value returns null, so check before switching on the
     * result.
     */
    public static ReplyTypeEnum parse(int value){
        switch(value){
            case 1:
                return CHILDREPLY;
            case 2:
                return NORMALREPLY;
            default:
                return null;
        }
    };
}
