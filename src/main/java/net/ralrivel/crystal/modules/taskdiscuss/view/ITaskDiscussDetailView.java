package net.ralrivel.crystal.modules.taskdiscuss.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.taskdiscuss.entity.ReplyListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussDetailVO;

public interface ITaskDiscussDetailView extends IAeduMvpView {
    void showRefreshLoading();

    void dismissRefreshLoading();

    void initTaskDiscussDetailSuccess(TaskDiscussDetailVO vo);

    /**
     * isRefresh separates a refresh of the list from a load-more page.
     */
    void initTaskDiscussDetailRefreshOrLoadMoreSuccess(List<ReplyListEntity> entitys, boolean isRefresh);

    /**
     * Both this and initThumbsUpSuccess take the row index and an isReply flag, false for the topic.
     */
    void initDeleteSuccess(int positioin, boolean isReply);

    void initThumbsUpSuccess(int positioin, boolean isReply);
}
