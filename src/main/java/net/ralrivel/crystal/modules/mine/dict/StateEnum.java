/*
 * Two-state dictionary, On with value 1 and Off with value 2, each carrying a display label.
 */
package net.ralrivel.crystal.modules.mine.dict;

import java.util.Arrays;
import java.util.List;

public enum StateEnum implements IDictionary {

    On(1, "开启"),
    Off(2, "关闭");

    private int value;
    private String label;

    private StateEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    @Override
    public int getValue() {
        return value;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Maps a stored int back to its constant: 1 gives On, 2 gives Off, and any other value, such
     * as 0, gives null.
     */
    public static StateEnum parse(int value) {
        StateEnum status = null;
        switch (value) {
            case 1:
                status = StateEnum.On;
                break;
            case 2:
                status = StateEnum.Off;
                break;
            default:
                status = null;
                break;
        }
        return status;
    }

    public static List<StateEnum> getEnumValues() {
        // Returns the constants in declaration order as a fixed-size list.
        return Arrays.asList(StateEnum.values());
    }
}
