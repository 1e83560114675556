package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionDetailsVO;

public interface IWrongTopicsDetailUploadedTopicView extends IAeduMvpView {
    /**
     * The base data and the question details arrive together in one callback.
     */
    void onGetErrorQuestionDetailsSuccess(WrongTopicsGetErrorQuestionBaseDataVO baseDataVO,WrongTopicsGetErrorQuestionDetailsVO details);
    void onGetErrorQuestionDetailsFailed(Throwable e);

    /**
     * Both outcomes pass the selected index and the requested cause type, so the view has both
     * values whether or not the change applied.
     */
    void onModifyQuestionErrorTypeSuccess(int selectedIndex, int causeType);
    void onModifyQuestionErrorTypeFailed(int selectedIndex, int causeType);

    void getErrorQuestionDetailsFailed(Throwable e);
    void onDeleteErrorQuestionSuccess();
    void onDeleteErrorQuestionFailed();

}
