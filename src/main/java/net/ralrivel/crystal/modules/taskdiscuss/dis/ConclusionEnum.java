/*
 * Maps a reply's conclusion flag, stored as an int, to a constant and back.
 */
package net.ralrivel.crystal.modules.taskdiscuss.dis;

public enum ConclusionEnum {

    CONCLUSION(1),  // 意见
    UNCONCLUSION(2); // 讨论记录

    private int value;

    private ConclusionEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Only 1 and 2 map to constants; any other value, including 0, returns null, so callers must
     * check the result.
     */
    public static ConclusionEnum parse(int value) {
        switch(value){
            case 1:
                return CONCLUSION;
            case 2:
                return UNCONCLUSION;
            default:
                return null;
        }
    }
}
