/*
 * Declares the requests the question-and-answer home presenter offers: the year and source
 * filters, the specialty list, the question list, deleting a question and loading a single
 * question.
 */
package net.ralrivel.crystal.modules.askandanswer.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.askandanswer.model.IAskAndAnswerHomeModel;
import net.ralrivel.crystal.modules.askandanswer.view.IAskAndAnswerHomeView;

/**
 * View and model types are fixed here, so implementations work with these two interfaces.
 */
public interface IAskAndAnswerHomePresenter extends IAeduMvpPresenter<IAskAndAnswerHomeView, IAskAndAnswerHomeModel> {

    /**
     * 获取学年列表及问题来源
     */
    void queryAcademicYearList();

    /**
     * 获取问答专业页列表
     * @param parameters
     */
    void querySpecialtyIssueList(Map parameters);

    /**
     * 获取问答首页提问列表
     * @param parameters
     */
    void queryIssueList(Map parameters);

    /**
     * 删除问答内容
     * @param parameters
     */
    void deleteIssue(Map parameters);

    /**
     * 加载问答详情
     * @param parameters
     */
    void queryIssue(Map parameters);
}
