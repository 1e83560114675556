package net.ralrivel.crystal.modules.wrongtopics.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsDetailUploadedTopicView;

/**
 * 已经上传的错题详情
 *
 */

public interface IWrongTopicsDetailUploadedTopicPresenter extends IAeduMvpPresenter<IWrongTopicsDetailUploadedTopicView, IWrongTopicsMainModel> {
    /**
     * 获取错题详情
     */
    void getErrorQuestionDetails(String errorQuestionId);

    /**
     * 修改错题类型
     */
    void modifyQuestionErrorType(int position, String questionId, int causeType);

    /**
     * 删除错题
     */
    void deleteErrorQuestion(String questionId);

}
