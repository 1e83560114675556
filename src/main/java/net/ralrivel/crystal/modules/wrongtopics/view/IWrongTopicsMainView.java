/*
 * Callbacks for the specialty list and the pending-review data; both failure callbacks take no
 * arguments.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.home.entity.TodayWrongTopic;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindSpecialtyListVO;

public interface IWrongTopicsMainView extends IAeduMvpView {
    void onFindSpecialtyListSuccess(WrongTopicsFindSpecialtyListVO vo);
    void onFindSpecialtyListFailed();
    /**
     * Receives a TodayWrongTopic entity rather than a VO.
     */
    void onWaitToReviewSuccess(TodayWrongTopic wrongTopicsGetWaitToReviewDataVO);
    void onWaitToReviewFailure();
}
