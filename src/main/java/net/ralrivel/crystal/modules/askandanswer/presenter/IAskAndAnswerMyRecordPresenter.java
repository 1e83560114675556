package net.ralrivel.crystal.modules.askandanswer.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.askandanswer.model.IAskAndAnswerMyRecordModel;
import net.ralrivel.crystal.modules.askandanswer.view.IAskAndAnswerMyRecordView;

/**
 * 我的问答记录p层接口
 */
public interface IAskAndAnswerMyRecordPresenter extends IAeduMvpPresenter<IAskAndAnswerMyRecordView, IAskAndAnswerMyRecordModel>{

    /**
     * 加载偷看的问题列表
     * @param parameters
     */
    void queryPeekIssueList(Map parameters);

    /**
     * 加载问题操作记录列表
     * @param parameters
     */
    void queryIssueActionLogList(Map parameters);
}
