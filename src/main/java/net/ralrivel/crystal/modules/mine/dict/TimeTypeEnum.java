/*
 * Lists the rest-interval choices of 10, 20, 40, 60 and 120 minutes, each with an int value, a
 * display label and a minute count; in every constant the value and the minute count are equal.
 */
package net.ralrivel.crystal.modules.mine.dict;

import java.util.Arrays;
import java.util.List;

public enum TimeTypeEnum {

    /**
     * 10分钟
     */
    Minutes10(10, "10分钟", 10),


    /**
     * 20分钟
     */
    Minutes20(20, "20分钟", 20),

    /**
     * 40分钟
     */
    Minutes40(40, "40分钟", 40),

    /**
     * 60分钟
     */
    Hour1(60, "1小时", 60),

    /**
     * 120分钟
     */
    Hour2(120, "2小时", 120);

    private int value;
    private String label;
    private int minute;

    private TimeTypeEnum(int value, String label, int minute) {
        this.value = value;
        this.label = label;
        this.minute = minute;
    }

    /**
     * Looks up a constant by its value; parse(40) gives Minutes40, while a value not in the list,
     * such as 30, gives null.
     */
    public static TimeTypeEnum parse(int value) {
        TimeTypeEnum status = null;
        switch (value) {
            case 10:
                status = TimeTypeEnum.Minutes10;
                break;

            case 20:
                status = TimeTypeEnum.Minutes20;
                break;

            case 40:
                status = TimeTypeEnum.Minutes40;
                break;

            case 60:
                status = TimeTypeEnum.Hour1;
                break;

            case 120:
                status = TimeTypeEnum.Hour2;
                break;

            default:
                status = null;
                break;
        }

        return status;
    }

    public int getValue() {
        return this.value;
    }

    public String getLabel() {
        return this.label;
    }

    public int getMinute() {
        return minute;
    }

    public static List<TimeTypeEnum> getEnumValues() {
        // Declaration order, shortest to longest, is the order this list returns and so the order
        // any entity list built from it keeps.
        return Arrays.asList(TimeTypeEnum.values());
    }
}
