/*
 * Callbacks for submitting a question: showing the teacher list, success with the new question id,
 * reply success, and request notices. onFetchTokenSuccess returns the local file paths together
 * with the token result. makeParamAndUploadQuestion takes the uploaded UploadFileVO records, and
 * each of these two steps has its own failure callback.
 */
package net.ralrivel.crystal.modules.askandanswer.view;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.askandanswer.vo.TeacherImageEntity;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.vo.UploadFileVO;

/**
 * 答疑-提交问题View接口处理
 */

public interface IAskQuestionView extends IAeduMvpView {

    void initTeacherList(List<TeacherImageEntity> teacherList);

    void askSucc(String questionId);

    void requestSucc();

    void replySucc();

    void requestFail(String errorMsg);

    void requestComplete();

    void onFetchTokenSuccess(ArrayList<String> localPaths, FetchTokenVo fetchTokenVo);

    void onFetchTokenFailure(String errorMsg);

    void makeParamAndUploadQuestion(List<UploadFileVO> fileIds);

    void makeParamAndUploadQuestionFailure();

}
