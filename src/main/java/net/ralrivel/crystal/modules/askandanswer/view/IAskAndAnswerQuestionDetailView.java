/*
 * Callbacks for the question detail screen. They report request outcomes, fill the replies and
 * header from an IssueDetailVO, report delete, good-marking and peek results, and signal when the
 * detail data is unusable.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueDetailVO;

/**
 * 答疑-问题详情页面View处理接口
 */

public interface IAskAndAnswerQuestionDetailView extends IAeduMvpView {

    void requestSucc();

    void requestFail(String errorMsg);

    void requestComplete();

    void initReplyList(IssueDetailVO issueDetailVO);

    void updateIssueDetailView(IssueDetailVO issueDetailVO);

    void deleteIssueSucc();

    void deleteIssue(String issueId);

    void updateGoodIssueSucc();

    void peekSucc();

    void savePeekIssue();

    void issueDetailDataError();

}
