/*
 * Fixed list of the twelve school grades, each pairing a number from 1 to 12 with its Chinese
 * display label.
 */
package net.ralrivel.crystal.modules.exercise.entity;

public enum ExerciseSelectGradeEntity {

    /**
     * The value equals the ordinal plus one, running 1 to 9 for grades one to nine and 10 to 12
     * for the three senior high years.
     */
    GrideOne(1,"一年级"),
    GrideTwo(2,"二年级"),
    GrideThree(3,"三年级"),
    GrideFour(4,"四年级"),
    GrideFive(5,"五年级"),
    GrideSix(6,"六年级"),
    GrideSeven(7,"七年级"),
    GrideEight(8,"八年级"),
    GrideNine(9,"九年级"),
    GrideTen(10, "高一"),
    GrideEleven(11, "高二"),
    GrideTwelve(12, "高三");

    private int value;
    private String label;

    private ExerciseSelectGradeEntity(int value,String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }

}
