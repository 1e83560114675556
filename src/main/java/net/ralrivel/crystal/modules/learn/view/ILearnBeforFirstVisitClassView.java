package net.ralrivel.crystal.modules.learn.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.learn.entity.SimpleCourseActivity;

/*
* @className：ILearnBeforFirstVisitClassView
 * @description：课程详情view接口
 *
 *
 */
public interface ILearnBeforFirstVisitClassView extends IAeduMvpView {
    /**
     * 显示dialog
     */
    void showDialog(String msg);

    /**
     * 跳转播放视频
     * @param courseActivity
     */
    void jumpToPalyVideo(SimpleCourseActivity courseActivity);

    /**
     * 初始化星级
     * @param starCount
     */
    void setStarCountView(double starCount);

    /**
     * 更新视频观看百分比
     * @param videoWatchRatio
     */
    void updateVideoWatchRatioView(double videoWatchRatio);

    /**
     * 初始化视频百分比
     * @param videoWatchRatio
     */
    void setVideoWatchRatioView(double videoWatchRatio);

    /**
     * 设置practice数量以及分数
     * @param currentCountArg
     * @param currentScoreArg
     */
    void setPracticeCount(int currentCountArg, float currentScoreArg);
    
    /**
     * 请求课程详情失败
     */
    void rquestLessonsFail();
    /**
     * 请求课程详情成功
     */
    void rquestLessonsSucc();
    /**
     * 请求结束
     */
    void requestComplete();
}
