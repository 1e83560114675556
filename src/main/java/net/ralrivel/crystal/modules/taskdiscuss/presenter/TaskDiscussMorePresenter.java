/*
 * Drives the reply-detail screen: it loads a reply's detail data, pages through more of it, and
 * likes or deletes replies. Each request goes through ITaskDiscussMoreModel, and results are
 * reported back to ITaskDiscussDetailView. Every request method first shows the loading indicator,
 * and each callback's onComplete dismisses it. Results are matched to requests through shared
 * fields, not per-call arguments: isRefreshFlag tells the list callback whether the result is a
 * refresh, and tempPosition tells the like and delete callbacks which row changed. A later request
 * therefore overwrites what an earlier pending one will read.
 */
package net.ralrivel.crystal.modules.taskdiscuss.presenter;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.taskdiscuss.model.ITaskDiscussMoreModel;
import net.ralrivel.crystal.modules.taskdiscuss.model.TaskDiscussMoreModel;
import net.ralrivel.crystal.modules.taskdiscuss.view.ITaskDiscussDetailView;
import net.ralrivel.crystal.modules.taskdiscuss.vo.TaskDiscussDetailVO;

import retrofit2.Response;

public class TaskDiscussMorePresenter extends AeduBasePresenter<ITaskDiscussDetailView, ITaskDiscussMoreModel>
        implements ITaskDiscussMorePresenter {

    private static String TAG = "TaskDiscussMorePresenter";

    /**
     * userName, userTaskId, isDelete, discussTopicId and isTagVisibility are only stored and
     * returned through the accessors; no request in this class reads them.
     */
    private String userName;
    //回复ID
    private String replyId;
    //用户任务id
    private String userTaskId;
    //列表默认-1
    private static int TOPICDEFAULTPOSITION = -1;
    //初始pageNo
    private int pageNo = 1;
    //初始化pageSize
    private int pageSize = 10;
    /**
     * Set before each refresh or load-more request and read when
     * TaskDiscussDetailRefreshOrLoadMoreCallBack responds: true for a refresh, false for a
     * load-more.
     */
    private boolean isRefreshFlag;
    private int isDelete;
    private String discussTopicId;

    private boolean isTagVisibility;

    /**
     * Row position of the pending like or delete. The value -1, which getTopicPosition returns,
     * makes the callbacks pass false to the view instead of true.
     */
    private int tempPosition;


    public TaskDiscussMorePresenter(Context context, ITaskDiscussDetailView iTaskDiscussDetailView) {
        super(context, iTaskDiscussDetailView);
    }

    @Override
    public ITaskDiscussMoreModel createModel() {
        return new TaskDiscussMoreModel();
    }

    @Override
    public void requestTaskDiscussDetailData(boolean isRefresh) {
        getView().showRefreshLoading();
        Map<String, String> paramsMap = new HashMap<>(1);
        paramsMap.put("replyId", replyId);

        // A refresh sends only replyId, with no pageNo or pageSize, and does not reset pageNo; its
        // callback passes only the list to the view, with the flag true. The non-refresh path
        // hands the whole TaskDiscussDetailVO to initTaskDiscussDetailSuccess.
        if(isRefresh){
            isRefreshFlag = true;
            getModel().requestDiscussDetailData(paramsMap, new TaskDiscussDetailRefreshOrLoadMoreCallBack());
        }else {
            getModel().requestDiscussDetailData(paramsMap, new TaskDiscussDetailCallBack());
        }
    }

    @Override
    public void requestTaskDiscussDetailLoadMoreData() {
        getView().showRefreshLoading();
        Map<String, String> paramsMap = new HashMap<>(1);
        paramsMap.put("replyId", replyId);
        // pageNo is pre-incremented before it is sent. Starting from 1, the first load-more requests
        // page 2 with 10 items, and the next page 3, until setPageNo resets the counter.
        paramsMap.put("pageNo", String.valueOf(++pageNo));
        paramsMap.put("pageSize", String.valueOf(pageSize));
        // Cleared so the shared callback reports this result to the view as a load-more, not a
        // refresh.
        isRefreshFlag = false;
        getModel().requestDiscussDetailData(paramsMap, new TaskDiscussDetailRefreshOrLoadMoreCallBack());
    }

    @Override
    public void requestTaskDiscussDetailthumbsUp(String replyId,int position) {
        getView().showRefreshLoading();
        // Stored for the callback to read when the response arrives. The replyId parameter, not
        // the field, identifies the liked reply.
        tempPosition = position;
        Map<String, String> paramsMap = new HashMap<>(1);
        paramsMap.put("replyId",replyId);
        getModel().requestDiscussDetailThumbsUp(paramsMap, new TaskDiscussDetailThumbsUpCallback());
    }

    @Override
    public void requestTaskDiscussDetailDelete(String replyId,int position) {
        getView().showRefreshLoading();
        // As with likes, the position waits in tempPosition, and the parameter replyId, not the
        // field, is sent.
        tempPosition = position;
        Map<String, String> paramsMap = new HashMap<>(1);
        paramsMap.put("replyId",replyId);
        getModel().requestDiscussDetailDelete(paramsMap, new TaskDiscussDetailDeleteCallback());
    }

    @Override
    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    @Override
    public String getReplyId() {
        return replyId;
    }

    @Override
    public void setUserTaskId(String userTaskId) {
        this.userTaskId = userTaskId;
    }

    @Override
    public String getUserTaskId() {
        return userTaskId;
    }

    /**
     * Always -1. A caller passing this value back as the position gets the false variant in the
     * like and delete callbacks.
     */
    @Override
    public int getTopicPosition() {
        return TOPICDEFAULTPOSITION;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String getUserName() {
        return userName;
    }


    @Override
    public void setDicussTopicId(String dicussTopicId) {
        this.discussTopicId = dicussTopicId;
    }

    @Override
    public String getDicussTopicId() {
        return discussTopicId;
    }

    @Override
    public void setPageNo(int pageNo) {
        // Writes the page counter of this presenter instance.
        this.pageNo = pageNo;
    }

    @Override
    public int getPageNo() {
        return pageNo;
    }

    @Override
    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    @Override
    public int getIsDelete() {
        return isDelete;
    }

    @Override
    public void setIsTagVisibility(boolean isTagVisibility) {
        this.isTagVisibility = isTagVisibility;
    }

    @Override
    public boolean getIsTagVisibility() {
        return isTagVisibility;
    }

    //获取主页详细列表数据
    class TaskDiscussDetailCallBack extends CommonCallback<TaskDiscussDetailVO> {

        @Override
        public void onResponse(Response<TaskDiscussDetailVO> response) {
            getView().initTaskDiscussDetailSuccess(response.body());
        }

        /**
         * Errors are only logged: the view gets no failure call, and onComplete clears the
         * indicator.
         */
        @Override
        public void onRequestDataError(Throwable t) {
            LogUtils.e(TAG, t.getMessage());
        }

        @Override
        protected void onComplete() {
            getView().dismissRefreshLoading();
        }
    }

    //获取刷新或者请求更多数据
    class TaskDiscussDetailRefreshOrLoadMoreCallBack extends CommonCallback<TaskDiscussDetailVO>{

        @Override
        public void onResponse(Response<TaskDiscussDetailVO> response) {
            // Passes body().getList() with the isRefreshFlag value current when the response
            // arrives, not the value current when the request was sent.
            getView().initTaskDiscussDetailRefreshOrLoadMoreSuccess(response.body().getList(),isRefreshFlag);
        }

        @Override
        public void onRequestDataError(Throwable t) {
            LogUtils.e(TAG, t.getMessage());
        }

        @Override
        protected void onComplete() {
            getView().dismissRefreshLoading();
        }
    }

    class TaskDiscussDetailThumbsUpCallback extends CommonCallback<EmptyVO> {

        @Override
        public void onResponse(Response<EmptyVO> response) {
            // Example: position 3 gives initThumbsUpSuccess(3, true); position -1 gives
            // initThumbsUpSuccess(-1, false).
            if(TOPICDEFAULTPOSITION == tempPosition){
                getView().initThumbsUpSuccess(tempPosition,false);
            }else {
                getView().initThumbsUpSuccess(tempPosition,true);
            }
        }

        @Override
        public void onRequestDataError(Throwable t) {
            LogUtils.e(TAG, t.getMessage());
        }

        @Override
        protected void onComplete() {
            getView().dismissRefreshLoading();
        }
    }


    class TaskDiscussDetailDeleteCallback extends CommonCallback<EmptyVO> {

        @Override
        public void onResponse(Response<EmptyVO> response) {
            // Same split as for likes: -1 reports initDeleteSuccess(-1, false), and any list row
            // reports (row, true).
            if(TOPICDEFAULTPOSITION ==tempPosition){
                getView().initDeleteSuccess(tempPosition,false);
            }else {
                getView().initDeleteSuccess(tempPosition,true);
            }
        }

        @Override
        public void onRequestDataError(Throwable t) {
            LogUtils.e(TAG, t.getMessage());
        }

        @Override
        protected void onComplete() {
            getView().dismissRefreshLoading();
        }
    }


}
