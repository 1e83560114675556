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
     * isLoadMore separates a load-more page from a refresh of the list.
     */
    void initTaskDiscussDetailRefreshOrLoadMoreSuccess(List<ReplyListEntity> entitys, boolean isLoadMore);

    /**
     * Both this and initThumbsUpSuccess take the row index and an isTopic flag.
     */
    void initDeleteSuccess(int positioin, boolean isTopic);

    void initThumbsUpSuccess(int positioin, boolean isTopic);
}
