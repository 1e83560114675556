/*
 * Read-only pairing of a subject code and name with the teaching class joined for that subject.
 * The nested TeachingKlassVO carries that class's id, name and audit state. The field comment
 * allows it to be empty, so callers must check getTeachingKlassVO for null before reading from it.
 */
package net.ralrivel.crystal.modules.mine.entity;

/**
 * 学科及已加入的教学班
 */
public class MineSpecialtyClassEntity {
    private String specialtyCode;
    private String specialtyName;
    /**
     * 已加入的教学班，未加入时为空
     */
    private TeachingKlassVO teachingKlassVO;

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public TeachingKlassVO getTeachingKlassVO() {
        return teachingKlassVO;
    }

    /**
     * 教学班
     */
    public static class TeachingKlassVO {
        private String id;
        private String name;
        /**
         * 审核状态，1 审核中
         */
        private int auditState;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getAuditState() {
            return auditState;
        }
    }
}
