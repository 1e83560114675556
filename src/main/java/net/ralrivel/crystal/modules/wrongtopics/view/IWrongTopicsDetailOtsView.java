/*
 * Success and failure callbacks for loading the base data, with the failure passing its Throwable.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;

public interface IWrongTopicsDetailOtsView extends IAeduMvpView {
    void onGetErrorQuestionBaseDataSuccess(WrongTopicsGetErrorQuestionBaseDataVO wrongTopicsGetErrorQuestionBaseDataVO);
    void onGetErrorQuestionBaseDataFailed(Throwable e);
}
