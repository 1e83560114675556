/*
 * Callbacks for the my-record screen. They report the outcome of each request, pass paging data as
 * a LoginPageEntity, and load one of two list kinds, IssueActionLog entries or PeekIssueBean
 * entries, with an empty-state toggle.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueActionLog;
import net.ralrivel.crystal.modules.askandanswer.vo.PeekIssueBean;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;

/**
 * 答疑-我的记录View处理接口
 */

public interface IAskAndAnswerMyRecordView extends IAeduMvpView {

    void requestSucc();

    void requestFail(String errorMsg);

    void requestComplete();

    void updatePage(LoginPageEntity page);

    void initIssueActionLogList(List<IssueActionLog> issueActionLogList);

    void initPeekIssueList(List<PeekIssueBean> peekIssueList);

    void showNodataView(boolean show);

}
