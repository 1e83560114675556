package net.ralrivel.crystal.modules.taskdiscuss.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.taskdiscuss.model.ITaskDiscussMoreModel;
import net.ralrivel.crystal.modules.taskdiscuss.view.ITaskDiscussDetailView;

/**
 * Presenter for the reply detail screen. Refresh, load-more, thumbs-up and delete all act on
 * stored ids. Thumbs-up and delete take the item's list position, and getTopicPosition returns the
 * position that stands for the topic item itself rather than a reply.
 * requestTaskDiscussDetailData(true) refreshes the list, while false performs the first full load.
 */
public interface ITaskDiscussMorePresenter extends IAeduMvpPresenter<ITaskDiscussDetailView, ITaskDiscussMoreModel> {
    /**
     * 刷新
     * @param isRefresh
     */
    void requestTaskDiscussDetailData(boolean isRefresh);

    /**
     * 上拉加载更多
     */
    void requestTaskDiscussDetailLoadMoreData();

    /**
     * 点赞
     * @param replyId
     */
    void requestTaskDiscussDetailthumbsUp(String replyId,int position);

    /**
     * 删除回复
     * @param replyId
     */
    void requestTaskDiscussDetailDelete(String replyId,int position);
    /**
     * 设置replyId
     * @param replyId
     */
    void setReplyId(String replyId);


    /**
     * 获取replyId
     * @return
     */
    String getReplyId();
    /**
     * 设置 userTaskId
     * @param userTaskId
     */
    void setUserTaskId(String userTaskId);


    /**
     * 获取 userTaskId
     * @return
     */
    String getUserTaskId();

    /**
     * 获取主列表默认位置
     * @return
     */
    int getTopicPosition();

    /**
     * 设置发送人姓名
     * @param userName
     */
    void setUserName(String userName);

    /**
     * 获取发送人姓名
     * @return
     */
    String getUserName();

    /**
     * 设置讨论主题Id
     * @param dicussTopicId
     */
    void setDicussTopicId(String dicussTopicId);

    /**
     * 获取discussTopicId
     * @return
     */
    String getDicussTopicId();

    /**
     * 设置 pageNo
     */
    void setPageNo(int pageNo);

    /**
     * 获取 pageNo
     */
    int getPageNo();

    /**
     * 记录是否删除
     * @param isDelete
     */
    void setIsDelete(int isDelete);

    /**
     * 获取是否删除
     */
    int getIsDelete();

    /**
     * 设置submitTag是否可见
     * @param isTagVisibility
     */
    void setIsTagVisibility(boolean isTagVisibility);

    /**
     * 获取submitTag是否可见
     */
    boolean getIsTagVisibility();
}
