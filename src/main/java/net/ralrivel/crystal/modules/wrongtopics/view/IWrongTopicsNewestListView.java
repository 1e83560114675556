/*
 * Success passes the newest wrong-question list VO, and failure passes its Throwable.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindNewestWrongTopicListVO;

public interface IWrongTopicsNewestListView extends IAeduMvpView {

    void onFindNewestWrongTopicListSuccess(WrongTopicsFindNewestWrongTopicListVO newestWrongTopicListVO);
    void onFindNewestWrongTopicListFailed(Throwable e);

}
