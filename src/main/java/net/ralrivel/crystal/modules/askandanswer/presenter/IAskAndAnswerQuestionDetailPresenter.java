package net.ralrivel.crystal.modules.askandanswer.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.askandanswer.model.IAskAndAnswerQuestionDetailModel;
import net.ralrivel.crystal.modules.askandanswer.view.IAskAndAnswerQuestionDetailView;

/**
 * 提问解答的详情的presenter接口
 *
 */
public interface IAskAndAnswerQuestionDetailPresenter extends IAeduMvpPresenter<IAskAndAnswerQuestionDetailView, IAskAndAnswerQuestionDetailModel> {

    /**
     * 查询问题详情
     *
     * @param params
     */
    void queryIssueDetail(Map params);

    /**
     * 删除问题
     *
     * @param params
     */
    void deleteIssue(Map params);

    /**
     * 标记问题为优质问题或者取消
     *
     * @param params
     */
    void updateGoodIssue(Map params);

    /**
     * 保存围观状态
     */
    void savePeekIssue(Map params);

    /**
     * 刷新问题回复列表
     *
     * @param params
     */
    void refreshIssueReplyList(Map params);
}
