/*
 * Callbacks for the base-data load; success passes the VO, and failure carries no error detail.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;

public interface IWrongTopicsListView extends IAeduMvpView {

    void onGetErrorQuestionBaseDataSuccess(WrongTopicsGetErrorQuestionBaseDataVO data);
    void onGetErrorQuestionBaseDataFailed();

}
