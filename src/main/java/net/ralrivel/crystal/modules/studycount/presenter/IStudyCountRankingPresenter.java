/*
 * Presenter contract for the ranking screen that ties IStudyCountRankingView to
 * IStudyCountRankingModel; getStuddentRank starts the request with the given parameter map.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountRankingModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountRankingView;

public interface IStudyCountRankingPresenter extends IAeduMvpPresenter<IStudyCountRankingView, IStudyCountRankingModel> {
    void getStuddentRank(Map<String,String> map);
}
