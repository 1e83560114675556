/*
 * Response for one uploaded question's details; the detail entity sits in the field named object
 * and is read through getObject.
 */
package net.ralrivel.crystal.modules.wrongtopics.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsUploadedErrorQuestionDetailEntity;

/**
 * 已上传错题详情
 */
public class WrongTopicsGetErrorQuestionDetailsVO extends BaseResponseObj {

    private WrongTopicsUploadedErrorQuestionDetailEntity object;

    public WrongTopicsUploadedErrorQuestionDetailEntity getObject() {
        return object;
    }
}
