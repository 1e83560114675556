/*
 * Drives the task discussion screen: request parameters are built from state the view sets through
 * the setters, handed to the model, and each answer is routed back to the view by a callback class
 * for that request kind. There are three list requests: the first page of the class or group list,
 * the current user's own replies, and pull-to-refresh or load-more paging. The paging request
 * picks its counter and filters from isMyReplyList and discussReplyType. Load-more advances its
 * page counter before sending, and UpdateReplyListDataCallBack steps it back when the request
 * fails. Like and delete store the item position in one shared field, which their callbacks hand
 * back to the view.
 */
package net.ralrivel.crystal.modules.taskdiscuss.presenter;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ReplyModelTypeEnum;
import net.ralrivel.crystal.modules.taskdiscuss.entity.GroupListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.entity.ReplyListEntity;
import net.ralrivel.crystal.modules.taskdiscuss.entity.TaskDiscussTopicEntity;
import net.ralrivel.crystal.modules.taskdiscuss.model.ITaskDiscussModel;
import net.ralrivel.crystal.modules.taskdiscuss.model.TaskDiscussMoreModel;
import net.ralrivel.crystal.modules.taskdiscuss.model.TaskDiscussModel;
import net.ralrivel.crystal.modules.taskdiscuss.view.ITaskDiscussView;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussDetailVO;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussReplyListVO;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussTopicVO;

import retrofit2.Response;

public class TaskDiscussPresenter extends AeduBasePresenter<ITaskDiscussView, ITaskDiscussModel> implements ITaskDiscussPresenter {

    private String TAG = "=TaskDiscussPresenter=";
    private String discussTopicId;
    private String userTaskId;
    private String groupId;
    /**
     * Sent as groupId for group lists. The separate groupId field is only stored and returned
     * here, and no request reads it.
     */
    private String chooseGroupId;
    private List<GroupListEntity> groupListEntities;
    private int isFinal;
    /**
     * Compared against ReplyModelTypeEnum values to decide whether requests add groupId and which
     * paging branch requestUpdateReplyListData takes.
     */
    private int discussReplyType;
    private int position; //点赞or删除item的位置
    /**
     * Next-page counters start at 1. Load-more pre-increments them, so the first load-more asks
     * for page 2.
     */
    private int mainReplyPageNo = 1;
    private int mainReplyPageSize = 10;
    private int myReplyPageNo = 1;
    private int myReplyPageSize = 10;
    /**
     * Set by the view through setisMyReplyList. When true, paging uses the user's own list
     * regardless of discussReplyType.
     */
    private boolean isMyReplyList;
    private boolean isRefreshFlag; //刷新or加载

    public TaskDiscussPresenter(Context context, ITaskDiscussView iTaskDiscussView) {
        super(context, iTaskDiscussView);
    }

    @Override
    public ITaskDiscussModel createModel() {
        return new TaskDiscussModel();
    }


    @Override
    public void requestTaskDiscussTopic(int academicYear) {
        //顶部讨论主题数据
        Map<String, String> parmas = new HashMap<>(1);
        // userTaskId has to be set through setUserTaskId before this call, otherwise the map holds
        // null for it.
        parmas.put("userTaskId", userTaskId);
        parmas.put("academicYear", academicYear + "");
        getModel().requestTaskDiscussTopic(parmas, new TaskDiscussTopicCallBack());
    }

    /**
     * 请求顶部讨论主题数据
     */
    private class TaskDiscussTopicCallBack extends CommonCallback<TaskDiscussTopicVO> {

        @Override
        public void onResponse(Response<TaskDiscussTopicVO> response) {
            TaskDiscussTopicVO taskDiscussTopicVO = response.body();
            // The entity goes to the view exactly as returned, including null when the body
            // carries no object.
            TaskDiscussTopicEntity taskDiscussTopicEntity = taskDiscussTopicVO.getObject();
            getView().initTaskDiscussTopicDataSuccess(taskDiscussTopicEntity);
        }

        @Override
        public void onRequestDataError(Throwable e) {
            // Failures are only logged and the view is not told. This request shows no loading
            // dialog, so the empty onComplete has nothing to dismiss.
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        public void onComplete() {

        }
    }
    @Override
    public void requestMainListData(int academicYear) {
        getView().showLoadingDialog();
        //讨论列表数据
        Map<String, String> params = new HashMap<>();
        params.put("userTaskId", userTaskId);
        // Always page 1, whatever mainReplyPageNo holds, so this is the initial load. Later pages
        // come from requestUpdateReplyListData.
        params.put("pageNo", 1 + "");
        params.put("pageSize", mainReplyPageSize + "");
        params.put("academicYear", academicYear + "");
        // Only the group reply type adds the chosen group filter. Class lists go out without
        // groupId.
        if (ReplyModelTypeEnum.parse(discussReplyType) == ReplyModelTypeEnum.GROUPREPLY) {
            params.put("groupId", chooseGroupId);
        }
        getModel().requestTaskDiscussList(params, new MainReplyListDataCallBack());
    }

    @Override
    public void requestTaskDiscussListFromMine(int academicYear) {
        //"我的"讨论列表数据
        getView().showLoadingDialog();
        Map<String, String> parmas  = new HashMap<>();
        parmas.put("userTaskId", userTaskId);
        parmas.put("academicYear", academicYear + "");
        // Filtering by the current user's id limits the list to their own replies. Unlike the
        // paged calls, no pageNo or pageSize is sent.
        parmas.put("searchStudentId", CrystalContext.getInstance().getCurrentUser().getId());
        getModel().requestTaskDiscussList(parmas, new MyReplyListDataCallBack());
    }

    @Override
    public void requestUpdateReplyListData(boolean isRefresh, int academicYear) {
        //上拉下拉更新讨论列表数据
        getView().showLoadingDialog();
        Map<String, String> params = new HashMap<>();
        params.put("userTaskId", userTaskId);
        params.put("academicYear", academicYear + "");
        // Branch order matters: the user's own list wins first, then class, then group. If none
        // matches, only userTaskId and academicYear are sent, and isRefreshFlag keeps its earlier
        // value.
        if (isMyReplyList) {
            /*我的讨论列表刷新 or 加载*/
            if (isRefresh) {
                isRefreshFlag = true;
                /*下拉刷新*/
                params.put("pageNo", 1 + "");
                params.put("pageSize", myReplyPageSize + "");
                params.put("searchStudentId", CrystalContext.getInstance().getCurrentUser().getId());
            } else {
                /*上拉加载*/
                isRefreshFlag = false;
                // Pre-increment: with myReplyPageNo at 1, this sends pageNo 2 and leaves the
                // counter at 2. If the request fails, the callback steps it back to 1.
                params.put("pageNo", String.valueOf(++myReplyPageNo));
                params.put("pageSize", myReplyPageSize + "");
                params.put("searchStudentId", CrystalContext.getInstance().getCurrentUser().getId());
            }
        } else if (discussReplyType == ReplyModelTypeEnum.CLASSREPLY.getValue() && !isMyReplyList) {
            /*班级讨论区下拉刷新 or 加载*/
            if (isRefresh) {
                isRefreshFlag = true;
                params.put("pageNo", 1 + "");
                params.put("pageSize", mainReplyPageSize + "");
            } else {
                isRefreshFlag = false;
                params.put("pageNo", String.valueOf(++mainReplyPageNo));
                params.put("pageSize", mainReplyPageSize + "");
            }
        } else if (discussReplyType == ReplyModelTypeEnum.GROUPREPLY.getValue() && !isMyReplyList) {
            /*组内讨论区刷新 or 加载*/
            if (isRefresh) {
                isRefreshFlag = true;
                params.put("pageNo", 1 + "");
                params.put("pageSize", mainReplyPageSize + "");
                params.put("groupId", chooseGroupId);
            } else {
                isRefreshFlag = false;
                params.put("pageNo", String.valueOf(++mainReplyPageNo));
                params.put("pageSize", mainReplyPageSize + "");
                params.put("groupId", chooseGroupId);
            }
        }
        // The callback is created after isRefreshFlag and the counters have been updated, so the
        // fields it captures describe this request.
        getModel().requestTaskDiscussList(params, new UpdateReplyListDataCallBack());
    }

    @Override
    public void ThumbsUpReplyItem(String replyId, int position) {
        getView().showLoadingDialog();
        // deleteReplyItem writes this same field, and each callback reads it only when its answer
        // arrives, so it reports whichever position was stored last.
        this.position = position;
        Map<String, String> params = new HashMap<>(1);
        params.put("replyId", replyId);
        getModel().requestThumbsUp(params, new ThumbsUpCallBack());
    }

    @Override
    public void deleteReplyItem(String replyId, int position) {
        getView().showLoadingDialog();
        this.position = position;
        Map<String, String> params = new HashMap<>(1);
        params.put("replyId", replyId);
        getModel().requestDelete(params, new DeleteCallBack());
    }

    @Override
    public void setDiscussTopicId(String discussTopicId) {
        this.discussTopicId = discussTopicId;
    }

    @Override
    public String getDiscussTopicId() {
        return discussTopicId;
    }

    @Override
    public void setUserTaskId(String userTaskId) {
        this.userTaskId = userTaskId;
    }

    @Override
    public String getUserTaskId() {
        return userTaskId;
    }

    @Override
    public void setIsFinal(int isFinal) {
        this.isFinal = isFinal;
    }

    @Override
    public int getIsFinal() {
        return this.isFinal;
    }

    @Override
    public String getGroupId() {
        return groupId;
    }

    @Override
    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    @Override
    public void setDiscussType(int type) {
        this.discussReplyType = type;
    }

    @Override
    public int getDiscussType() {
        return discussReplyType;
    }

    @Override
    public void setisMyReplyList(boolean isMyReplyList) {
        this.isMyReplyList = isMyReplyList;
    }

    @Override
    public boolean getisMyReplyList() {
        return isMyReplyList;
    }

    @Override
    public void setMainReplyPageNo(int mainReplyPageNo) {
        this.mainReplyPageNo = mainReplyPageNo;
    }

    @Override
    public int getMainReplyPageNo() {
        return mainReplyPageNo;
    }

    @Override
    public void setMyReplyPageNo(int myReplyPageNo) {
        this.myReplyPageNo = myReplyPageNo;
    }

    @Override
    public int getMyReplyPageNo() {
        return myReplyPageNo;
    }

    @Override
    public int getMainReplyPageSize() {
        return mainReplyPageSize;
    }

    @Override
    public int getMyReplyPageSize() {
        return myReplyPageSize;
    }

    /**
     * 查看时选择的组Id
     */
    @Override
    public void setChooseGroupId(String chooseGroupId) {
        this.chooseGroupId = chooseGroupId;
    }

    @Override
    public String getChooseGroupId() {
        return chooseGroupId;
    }

    @Override
    public void setGroupListEntities(List<GroupListEntity> groupListEntities) {
        this.groupListEntities = groupListEntities;
    }

    @Override
    public List<GroupListEntity> getGroupListEntities() {
        return groupListEntities;
    }

    /**
     * The presenter keeps no reply list of its own, so with only the reply id there is nothing to
     * reconcile; the reply is checked again once the main list is loaded and passed in.
     */
    @Override
    public void requestCheckUserReplyInMainList(String replyId, int academicYear) {
    }

    /**
     * Reads the reply again through findDiscussSubReply.do and writes its current like state,
     * like count, reply count and deleted flag back into replyList at index. The entry is updated
     * only if it is still the same reply when the answer arrives.
     */
    @Override
    public void requestCheckUserReplyInMainList(final List<ReplyListEntity> replyList, final int index, final String replyId, int academicYear) {
        Map<String, String> params = new HashMap<>(2);
        params.put("replyId", replyId);
        params.put("academicYear", academicYear + "");
        // A new TaskDiscussMoreModel serves this detail request instead of getModel(). No loading
        // dialog is shown for it.
        new TaskDiscussMoreModel().requestDiscussDetailData(params, new CommonCallback<TaskDiscussDetailVO>() {
            @Override
            public void onResponse(Response<TaskDiscussDetailVO> response) {
                ReplyListEntity fresh = response.body().getObject();
                // Stops when the detail has no entity, the list is missing, or the list has shrunk
                // to index or below since the request was sent.
                if (fresh == null || replyList == null || index >= replyList.size()) {
                    return;
                }
                ReplyListEntity entity = replyList.get(index);
                if (entity != null && replyId.equals(entity.getReplyId())) {
                    entity.setIsExistUserGood(fresh.getIsExistUserGood());
                    entity.setGoodCount(fresh.getGoodCount());
                    entity.setRepliedCount(fresh.getRepliedCount());
                    entity.setIsDeleted(fresh.getIsDeleted());
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }

    /**
     * Same as the two-argument main-list check: the "my" list is held by the view only, so there
     * is nothing here to reconcile.
     */
    @Override
    public void requestCheckUserReplyInMyList(String replyId, int academicYear) {
    }

    private class MainReplyListDataCallBack extends CommonCallback<TaskDiscussReplyListVO> {
        @Override
        public void onResponse(Response<TaskDiscussReplyListVO> response) {
            TaskDiscussReplyListVO taskDiscussReplyListVO = response.body();
            // Hands the whole VO to the view without inspecting it.
            getView().initMainReplyListDataSuccess(taskDiscussReplyListVO);
        }

        @Override
        public void onRequestDataError(Throwable e) {
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        public void onComplete() {
            // Dismisses the dialog shown by requestMainListData.
            getView().dismissLoadingDialog();
        }
    }

    class MyReplyListDataCallBack extends CommonCallback<TaskDiscussReplyListVO> {

        @Override
        public void onResponse(Response<TaskDiscussReplyListVO> response) {
            TaskDiscussReplyListVO taskDiscussReplyListVO = response.body();
            getView().initMyReplyListSuccess(taskDiscussReplyListVO);
        }

        @Override
        public void onRequestDataError(Throwable e) {
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        protected void onComplete() {
            getView().dismissLoadingDialog();
        }
    }

    /**
     * Serves both refresh and load-more. It records at construction which counter its request
     * advanced, so a failure undoes exactly that step.
     */
    class UpdateReplyListDataCallBack extends CommonCallback<TaskDiscussReplyListVO> {

        // Captured when the request is sent: which counter, if any, it advanced.
        private final boolean isMine = isMyReplyList;
        /**
         * True only for load-more in one of the three paging branches. Example: a class-list
         * load-more from page 2 to 3 gives advanced true and isMine false, so a failure sets
         * mainReplyPageNo back to 2.
         */
        private final boolean advanced = !isRefreshFlag && (isMyReplyList
                || discussReplyType == ReplyModelTypeEnum.CLASSREPLY.getValue()
                || discussReplyType == ReplyModelTypeEnum.GROUPREPLY.getValue());

        @Override
        public void onResponse(Response<TaskDiscussReplyListVO> response) {
            TaskDiscussReplyListVO taskDiscussReplyListVO = response.body();
            // Reads the live isRefreshFlag at answer time, not a captured copy, to tell the view
            // whether this answer belongs to a refresh or a load-more.
            getView().initUpdataReplyListDataSuccess(taskDiscussReplyListVO,isRefreshFlag);
        }

        @Override
        public void onRequestDataError(Throwable e) {
            //恢复pageNo值
            if (advanced && isMine) {
                myReplyPageNo--;
            } else if (advanced) {
                mainReplyPageNo--;
            }
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        protected void onComplete() {
            getView().dismissLoadingDialog();
        }
    }

    class ThumbsUpCallBack extends CommonCallback<EmptyVO> {

        @Override
        public void onResponse(Response<EmptyVO> response) {
            // Passes the position last stored by ThumbsUpReplyItem or deleteReplyItem.
            getView().initThumbsUpSuccess(position);
        }

        @Override
        public void onRequestDataError(Throwable e) {
            LogUtils.e(TAG, e.getMessage());
        }

        @Override
        protected void onComplete() {
            getView().dismissLoadingDialog();
        }
    }

    class DeleteCallBack extends CommonCallback<EmptyVO> {

        @Override
        public void onResponse(Response<EmptyVO> response) {
            // Same shared position field as the like callback.
            getView().initDeleteSuccess(position);
        }

        @Override
        public void onRequestDataError(Throwable e) {
            Log.e(TAG, e.getMessage());
        }

        @Override
        protected void onComplete() {
            getView().dismissLoadingDialog();
        }
    }
}
