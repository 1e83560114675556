/*
 * One subject in the specialty list; its code serves both as the subject key in requests and as
 * the suffix that picks the subject icon.
 */
package net.ralrivel.crystal.modules.wrongtopics.entity;

/**
 * 错题库专业（学科）
 */
public class WrongTopicsSpecialtyEntity {

    /**
     * 专业编码，也用作学科图标名的后缀：ic_subject_&lt;code&gt;
     */
    private String code;

    /**
     * 专业名称
     */
    private String label;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }
}
