/*
 * Holds one error-cause option: its numeric value is what requests and uploaded questions carry,
 * and its label is what screens show.
 */
package net.ralrivel.crystal.modules.wrongtopics.entity;

/**
 * 错因类型（错题基础数据中的错因列表项）
 */
public class WrongTopicsErrorTypeEntity {

    /**
     * 错因类型值，作为请求参数 type 发送
     */
    private int value;

    /**
     * 错因名称
     */
    private String label;

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
