/*
 * Callbacks a presenter uses to drive the ask-and-answer home screen. They cover request start,
 * success, failure and completion notices, filling the grade and tag selectors, loading general
 * and specialty issue lists, position-based delete confirmation and deletion, and the result of a
 * single-issue query. The last two methods toggle empty-state views, and both take a boolean
 * parameter named show.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.askandanswer.vo.AcademicYear;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueBean;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueOrigin;
import net.ralrivel.crystal.modules.askandanswer.vo.SpecialtyIssueListVO;

public interface IAskAndAnswerHomeView extends IAeduMvpView{
    void requestSucc();
    void requestFail(String errorMsg);
    void requestComplete();
    void initGradeList(List<AcademicYear> gradeList);
    void initWebData();
    void initGradeseleted(AcademicYear academicYear);
    void initSeleteTag(List<IssueOrigin> IssueOriginList);
    void initIssueListVO(IssueListVO issueList);
    void initSpecialtyIssueListVO(SpecialtyIssueListVO specialtyIssueListVO);
    void deleteIssue(int position);
    void showDeleteDialog(int position);
    void deleteIssueSucc();
    void queryIssueSucc(IssueBean issueBean);
    void showNoSpecialView(boolean show);
    void hideNoDataView(boolean show);
}
