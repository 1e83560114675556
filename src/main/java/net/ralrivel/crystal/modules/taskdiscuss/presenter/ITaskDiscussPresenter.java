package net.ralrivel.crystal.modules.taskdiscuss.presenter;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.taskdiscuss.entity.GroupListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.entity.ReplyListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.model.ITaskDiscussModel;
import net.ralrivel.crystal.modules.taskdiscuss.view.ITaskDiscussView;

/**
 * Presenter for the main discussion screen. It keeps separate page numbers and sizes for the main
 * reply list and the my-reply list, along with group, topic and user task ids. Thumbs-up and
 * delete take the reply id and the item's list position.
 */
public interface ITaskDiscussPresenter extends IAeduMvpPresenter<ITaskDiscussView, ITaskDiscussModel> {

    /**
     * 请求题主数据
     */
    void requestTaskDiscussTopic(int academicYear);

    /**
     * 请求主列表数据
     */
    void requestMainListData(int academicYear);

    /**
     * 请求更新列表数据
     * @param isRefresh
     * @param academicYear
     */
    void requestUpdateReplyListData(boolean isRefresh,int academicYear);

    /**
     * 获取 isMyReplyList
     * @return
     */
    boolean getisMyReplyList();

    /**
     * 设置 isMyReplyList
     * @param isMyReplyList
     */
    void setisMyReplyList(boolean isMyReplyList);

    /**
     * 设置 requestTaskDiscussList 请求的pageNo
     */
    void setMainReplyPageNo(int pageNo);

    /**
     * 获取 MainReplyPageNo
     * @return
     */
    int getMainReplyPageNo();

    /**
     * 获取 MainReplyPageSize
     * @return
     */
    int getMainReplyPageSize();

    /**
     * 设置myReplyPageNo
     */
    void setMyReplyPageNo(int pageNo);

    /**
     * 获取 MyReplyPageNo
     * @return
     */
    int getMyReplyPageNo();

    /**
     * 获取 MyReplyPageSize
     * @return
     */
    int getMyReplyPageSize();

    /**
     * 点赞
     * @param topicReplyId
     * @param position
     */
    void ThumbsUpReplyItem(String topicReplyId,int position);

    /**
     * 删除
     * @param topicReplyId
     * @param position
     */
    void deleteReplyItem(String topicReplyId,int position);

    /**
     * 设置 groupListEntities
     * @param groupListEntities
     */
    void setGroupListEntities(List<GroupListEntity> groupListEntities);

    /**
     * 获取 groupListEntities
     */
    List<GroupListEntity> getGroupListEntities();

    /**
     * 设置 ChooseGroupId
     * @param chooseGroupId
     */
    void setChooseGroupId(String chooseGroupId);

    /**
     * 获取 ChooseGroupId
     * @return
     */
    String getChooseGroupId();

    /**
     * 设置 groupId
     * @param groupId
     */
    void setGroupId(String groupId);

    /**
     * 获取 groupId
     * @return
     */
    String getGroupId();

    /**
     * 设置userTaskId
     * @param userTaskId
     */
    void setUserTaskId(String userTaskId);

    /**
     * 获取 userTaskId
     * @return
     */
    String getUserTaskId();

    void requestTaskDiscussListFromMine(int academicYear);


    void setDiscussTopicId(String discussTopicId);

    String getDiscussTopicId();

    void setDiscussType(int discussType);

    int getDiscussType();


    int getIsFinal();

    void setIsFinal(int isFinal);

    /**
     * 检查"我的"回复在全部回复中的情况（全部回复尚未加载时只传回复id）
     */
    void requestCheckUserReplyInMainList(String replyId, int academicYear);

    /**
     * 检查"我的"回复在全部回复中的情况，并把服务端的最新状态写回 replyList 的第 index 项
     */
    void requestCheckUserReplyInMainList(List<ReplyListEntity> replyList, int index, String replyId, int academicYear);

    /**
     * 检查全部回复中的一条在"我的"回复中的情况
     */
    void requestCheckUserReplyInMyList(String replyId, int academicYear);

}
