/*
 * Callbacks for the paged list of uploaded questions and for the base data, with each failure
 * passing a Throwable.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindErrorQuestionListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;

public interface IWrongTopicsMyUploadListView extends IAeduMvpView {
    /**
     * A page number arrives together with the list, so the view can tell which page the result
     * belongs to.
     */
    void onFindErrorQuestionListSuccess(int pageNo,WrongTopicsFindErrorQuestionListVO wrongTopicsFindErrorQuestionListVO);
    void onFindErrorQuestionListFailed(Throwable e);
    void onGetErrorQuestionBaseDataSuccess(WrongTopicsGetErrorQuestionBaseDataVO wrongTopicsGetErrorQuestionBaseDataVO);
    void onGetErrorQuestionBaseDataFailed(Throwable e);
}
