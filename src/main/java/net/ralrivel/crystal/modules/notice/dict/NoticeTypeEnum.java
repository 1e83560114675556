/*
 * Maps the numeric notice types 1 to 5 to constants that also carry the string resource used as
 * each type's label; parse turns a number back into its constant.
 */
package net.ralrivel.crystal.modules.notice.dict;

import net.ralrivel.crystal.R;

/**
 * 通知类型
 */
public enum NoticeTypeEnum {

    HOMEWORKNOTCE(1,R.string.notice_type_homework_str),    //作业通知

    CLASSNOTICE(2,R.string.notice_type_class_str),    //班级消息

    SCHOOLNOTICE(3,R.string.notice_type_school_str),   //  学校消息

    SYSTEMNOTICE(4,R.string.notice_type_system_str),    //系统消息

    ForceLogout(5,R.string.noice_logout);  //强制下线通知

    /**
     * Numeric type code, 1 to 5 in declaration order.
     */
    private int tab;
    /**
     * String resource id for the type's label, not a numeric code.
     */
    private int value;

    NoticeTypeEnum(int tab, int value) {
        this.tab = tab;
        this.value = value;
    }


    public int getTab() {
        return tab;
    }

    public int getValue() {
        return value;
    }

    public static NoticeTypeEnum parse(int tab) {
        switch (tab) {
            case 1:
                return HOMEWORKNOTCE;
            case 2:
                return CLASSNOTICE;
            case 3:
                return SCHOOLNOTICE;
            case 4:
                return SYSTEMNOTICE;
            case 5:
                return ForceLogout;
            // Any code outside 1 to 5, such as 0 or 6, yields null, so callers must check the
            // result before using it.
            default:
                return null;
        }
    }
}
