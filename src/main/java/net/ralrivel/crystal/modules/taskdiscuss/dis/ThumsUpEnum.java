/*
 * Converts between the int code for a like state and a constant.
 */
package net.ralrivel.crystal.modules.taskdiscuss.dis;

public enum ThumsUpEnum {

    EXISTTHUMBSUP(1),  //存在点赞
    UNTHUMBSUP(2); // 未点赞

    private int value;

    private ThumsUpEnum(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only 1 and 2 are known; 0 or any other value returns null, so check before use.
     */
    public static ThumsUpEnum parse(int value){
        switch(value){
            case 1:
                return EXISTTHUMBSUP;
            case 2:
                return UNTHUMBSUP;
            default:
                return null;
        }
    };
}
