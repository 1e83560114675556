package net.ralrivel.crystal.modules.learn.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/*
* @className：ILearnCourseScoreView
 * @description：评分管理后台评论接口
 *
 */
public interface ILearnCourseScoreView extends IAeduMvpView {
    /**
     * 评价成功
     */
    void commentScoreFinishSuc(int score);

    /**
     * 评价失败
     */
    void commentScoreFinishFail();

    /**
     * 请求结束
     */
    void requestComplete();
}
