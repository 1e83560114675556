/*
 * Single callback that hands the weekly blind-spot list VO to the view.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindListVO;

public interface IWrongTopicsBlindSpotsListView extends IAeduMvpView {
    void onFindWeekBlindSpotListSuccess(WrongTopicsBlindListVO wrongTopicsBlindListVO);
}
