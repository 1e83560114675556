package net.ralrivel.crystal.modules.taskdiscuss.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.taskdiscuss.entity.TaskDiscussTopicEntity;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussReplyListVO;

/**
 * Main discussion screen. Unlike ITaskDiscussDetailView, its delete and thumbs-up callbacks report
 * only the list position, with no flag.
 */
public interface ITaskDiscussView extends IAeduMvpView {

    void showLoadingDialog();

    void dismissLoadingDialog();

    /**
     * 讨论话题获取成功
     *
     */
    void initTaskDiscussTopicDataSuccess(TaskDiscussTopicEntity entity);

    /**
     * 初始化讨论主区评论列表
     */
    void initMainReplyListDataSuccess(TaskDiscussReplyListVO vo);

    /**
     * 初始化讨论我的评论列表
     */
    void initMyReplyListSuccess(TaskDiscussReplyListVO vo);

    /**
     * 上拉刷新时主区评论列表数据处理
     */
    void initUpdataReplyListDataSuccess(TaskDiscussReplyListVO vo, boolean isRefresh);

    /**
     * 删除成功
     */
    void initDeleteSuccess(int position);

    /**
     * 点赞成功
     */
    void initThumbsUpSuccess(int position);


}
