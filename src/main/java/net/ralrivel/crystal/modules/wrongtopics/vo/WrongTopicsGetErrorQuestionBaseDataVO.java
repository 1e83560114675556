/*
 * Base-data response holding the error-cause list and the academic-year list. getErrorTypeName
 * turns a numeric cause value into its entry by scanning the cause list; the uploaded-questions
 * list uses it to show cause labels.
 */
package net.ralrivel.crystal.modules.wrongtopics.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsErrorTypeEntity;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsSchoolAcademicYearEntity;

/**
 * 错题基础数据：错因列表和学年列表。整个对象也会被序列化后交给H5页面（wrongCauses）。
 */
public class WrongTopicsGetErrorQuestionBaseDataVO extends BaseResponseObj {

    /**
     * 错因列表
     */
    private List<WrongTopicsErrorTypeEntity> errorTypeList;

    /**
     * 学年列表
     */
    private List<WrongTopicsSchoolAcademicYearEntity> schoolAcademicYearList;

    public List<WrongTopicsErrorTypeEntity> getErrorTypeList() {
        return errorTypeList;
    }

    public List<WrongTopicsSchoolAcademicYearEntity> getSchoolAcademicYearList() {
        return schoolAcademicYearList;
    }

    /**
     * 根据错因类型值查找错因
     *
     * @param value 错因类型值
     * @return 对应的错因，没有时为null
     */
    public WrongTopicsErrorTypeEntity getErrorTypeName(int value) {
        if (errorTypeList == null) {
            return null;
        }
        // Linear scan that returns the first match, so when two entries share a value the earlier
        // one wins. Example: with values 1, 2, 2, looking up 2 returns the second entry.
        for (WrongTopicsErrorTypeEntity entity : errorTypeList) {
            if (entity.getValue() == value) {
                return entity;
            }
        }
        return null;
    }
}
