/*
 * Maps the two genders to the integer codes 1 and 2, which getValue reads back.
 */
package net.ralrivel.crystal.modules.taskdiscuss.dis;

/**
 * 性别
 */
public enum GenderEnum {

    MALE(1),    //男
    FEMALE(2);  //女

    private int value;

    private GenderEnum(int value){
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
