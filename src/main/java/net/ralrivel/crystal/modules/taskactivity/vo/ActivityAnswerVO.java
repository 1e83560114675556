/*
 * Holds the list of files attached to a task activity answer, on top of the common response fields
 * from BaseResponseObj.
 */
package net.ralrivel.crystal.modules.taskactivity.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 任务活动答案VO
 * @Description: 任务活动答案VO
 *
 */
public class ActivityAnswerVO extends BaseResponseObj {

    /**
     * 随附附件列表
     */
    private List<UploadFileVO> uploadFileVOs;

    public List<UploadFileVO> getUploadFileVOs() {
        return uploadFileVOs;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through the getter.
     */
    public void setUploadFileVOs(List<UploadFileVO> uploadFileVOs) {
        this.uploadFileVOs = uploadFileVOs;
    }
}
