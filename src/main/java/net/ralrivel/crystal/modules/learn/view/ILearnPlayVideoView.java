package net.ralrivel.crystal.modules.learn.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.learn.entity.Comment;
import net.ralrivel.crystal.modules.learn.entity.SimpleCourseActivity;

/*
* @className：ILearnPlayVideoView
 * @description：视频播放接口
 *
 */
public interface ILearnPlayVideoView extends IAeduMvpView {
    /**
     * 评分管理后台完成
     * @param score
     * @param showBindMobile
     */
    void setListenCourseStopScore(int score, int showBindMobile);

    /**
     * 评分管理后台失败
     */
    void setListenCourseStopScorefail();

    /**
     * 隐藏评分
     * @param show
     */
    void changeViewVisibility(boolean show);

    /**
     * 隐藏评分管理后台
     */
    void doBack();

    /**
     * 请求结束
     */
    void requestComplete();

    /**
     * 初始化RecyclerView
     * @param list
     * @param vo
     */
    void initRecyclerView(List<Comment> list, SimpleCourseActivity vo);

    /**
     * 刷新列表数据
     * @param list
     * @param vo
     */
    void refreshRecycler(List<Comment> list, SimpleCourseActivity vo);

    /**
     * 加载更多数据
     * @param list
     */
    void loadMoreList(List<Comment> list);

    /**
     * 更新分页数据
     * @param pageNo
     * @param totalPages
     */
    void updatePageNoAndTotalPages(int pageNo, int totalPages);
}
