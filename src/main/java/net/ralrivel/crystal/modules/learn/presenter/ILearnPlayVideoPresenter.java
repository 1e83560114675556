/*
 * Declares the video playback presenter: it logs study records, loads, refreshes and pages the
 * comment list, and reports when course listening stops, all through raw maps.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.learn.model.ILearnPlayVideoModel;
import net.ralrivel.crystal.modules.learn.view.ILearnPlayVideoView;

public interface ILearnPlayVideoPresenter extends IAeduMvpPresenter<ILearnPlayVideoView, ILearnPlayVideoModel> {
    /**
     * 记录用户学习记录
     */
    void logStudyRecord(Map param);

    void queryCommentList(Map param);

    void refreshCommentList(Map param);

    void loadMoreCommentList(Map param);
    void listenCourseStop(Map param);
}
