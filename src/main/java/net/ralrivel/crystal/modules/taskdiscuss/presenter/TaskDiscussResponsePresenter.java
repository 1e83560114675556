/*
 * Composes and sends a reply to a task discussion, using topic, task, content and reply-kind state
 * the view sets through setters. Attachments are optional: fetchToken gets an upload token and
 * returns it to the view along with the same Uri list, and uploadFiles takes the list and a token.
 * A successful upload stores the attachments as JSON in imagesJson, which submitReply later sends
 * as files. submitReply chooses its content, replyId and isFinal parameters by reply kind. A
 * failed submit with status 812 rewrites the conclusion flags, so the next group submit omits
 * isFinal.
 */
package net.ralrivel.crystal.modules.taskdiscuss.presenter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.ServerException;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.entity.AttachmentEntity;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityAnswerVO;
import net.ralrivel.crystal.modules.taskactivity.vo.UploadFileVO;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ConclusionEnum;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ReplyModelTypeEnum;
import net.ralrivel.crystal.modules.taskdiscuss.model.ITaskDiscussResponseModel;
import net.ralrivel.crystal.modules.taskdiscuss.model.TaskDiscussResponseModel;
import net.ralrivel.crystal.modules.taskdiscuss.view.ITaskDiscussResponseView;

import retrofit2.Response;

public class TaskDiscussResponsePresenter extends AeduBasePresenter<ITaskDiscussResponseView, ITaskDiscussResponseModel> implements ITaskDiscussResponsePresenter {

    private String discussTopicId;
    /**
     * Parsed with ReplyModelTypeEnum.parse in submitReply to choose the parameter set.
     */
    private int replyModelYype;
    private int isSub;
    private String content;
    private String replyId;
    private String replyToSb;
    private String userTaskId;
    /**
     * JSON array of uploaded attachments. It is set only by a non-empty upload and never cleared
     * here, so every later submit from this presenter sends it.
     */
    private String imagesJson;
    private int isFinal; //是否提交结论(最终回复)
    private int hasFinal; //是否存在结论
    private int position; //回复项的索引
    private static String TAG = "TaskDisResponsePresenter";

    public TaskDiscussResponsePresenter(Context context, ITaskDiscussResponseView iTaskDiscussResponseView) {
        super(context, iTaskDiscussResponseView);
    }

    @Override
    public ITaskDiscussResponseModel createModel() {
        return new TaskDiscussResponseModel();
    }

    @Override
    public void fetchToken(final List<Uri> uriList) {
        // The request does not use the Uri list. It is only carried through to the view together
        // with the token.
        getModel().fetchToken(new CommonCallback<FetchTokenVo>() {
            @Override
            public void onResponse(Response<FetchTokenVo> tFetchTokenVoResponse) {
                getView().onFetchTokenSuccess(uriList,tFetchTokenVoResponse.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // Only the error message reaches the view on failure.
                getView().onFetchTokenFailure(e.getMessage());
            }
        });
    }

    @Override
    public void uploadFiles(final List<Uri> uriList,String token){
        // Each Uri is reduced to its path component, in list order. An empty list gives an empty
        // array.
        String[] files=new String[uriList.size()];
        for (int i=0;i<files.length;i++){
            files[i]=uriList.get(i).getPath();
        }
        getModel().uploadFiles(files, token, new CommonCallback<ActivityAnswerVO>() {
            @Override
            public void onResponse(Response<ActivityAnswerVO> response) {
                List<UploadFileVO> uploadFileVOs=response.body().getUploadFileVOs();
                List<AttachmentEntity> attachmentEntities=convertToAttach(uploadFileVOs);
                // A missing or empty result leaves any earlier imagesJson in place. The view still
                // gets the list, which may be null.
                if (attachmentEntities != null && !attachmentEntities.isEmpty()) {
                    Gson gson = new Gson();
                    imagesJson = gson.toJson(attachmentEntities);
                }
                getView().onUploadFilesSuccess(attachmentEntities);
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().onUploadFilesFailed();
            }
        });
    }

    /**
     * 转换VO到实体
     */
    private List<AttachmentEntity> convertToAttach(List<UploadFileVO> uploadFileVOs){
        // Returns null rather than an empty list when there are no files, which is why the caller
        // checks both.
        if (uploadFileVOs == null || uploadFileVOs.isEmpty()) return null;
        List<AttachmentEntity> attachmentEntities = new ArrayList<>(uploadFileVOs.size());
        for(UploadFileVO uploadFileVO:uploadFileVOs){
            AttachmentEntity attachmentWrapEntity = new AttachmentEntity();
            attachmentWrapEntity.setName(uploadFileVO.getFileName());
            attachmentWrapEntity.setFilePath(uploadFileVO.getFilePath());
            // The thumbnail is copied only when present, otherwise the entity keeps its default.
            if (uploadFileVO.getThumbnailPath() != null){
                attachmentWrapEntity.setThumbnailPath(uploadFileVO.getThumbnailPath());
            }
            attachmentEntities.add(attachmentWrapEntity);
        }
        return attachmentEntities;
    }

    @Override
    public void submitReply(int academicYear) {
        Map<String, String> params = new HashMap<>();
        ReplyModelTypeEnum replyModelType = ReplyModelTypeEnum.parse(replyModelYype);
        params.put("userTaskId", userTaskId);
        params.put("discussTopicId", discussTopicId);
        params.put("academicYear", academicYear + "");
        // Null or empty content becomes an empty string, so the content parameter is never null.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        if (imagesJson != null) {
            params.put("files", imagesJson);
        }
        switch (replyModelType) {
            case CLASSREPLY:
                params.put("content", content);
                // For top-level class and group replies, the topic id is sent as replyId.
                params.put("replyId", discussTopicId);
                params.put("isSub", String.valueOf(isSub));
                break;
            case GROUPREPLY:
                params.put("content", content);
                params.put("replyId", discussTopicId);
                params.put("isSub", String.valueOf(isSub));
                // isFinal is sent only while no conclusion exists. Once hasFinal equals
                // CONCLUSION, the parameter is left out.
                if (hasFinal != ConclusionEnum.CONCLUSION.getValue()) {
                    //无结论
                    params.put("isFinal", String.valueOf(isFinal));
                }
                break;
            case SECONDREPLY:
                // Second-level replies prefix the addressee. With replyToSb "A" and content "ok",
                // the sent content is "回复A：ok". replyId is the reply being answered, not the
                // topic.
                StringBuffer sb = new StringBuffer(200);
                sb.append("回复").append(replyToSb).append("：").append(content);
                params.put("content", sb.toString());
                params.put("replyId", replyId);
                params.put("isSub", String.valueOf(isSub));
                break;
        }
        getModel().submitReply(params, new SubmitReplyCallBack());
    }

    @Override
    public void setHasFinal(int hasFinal) {
        this.hasFinal = hasFinal;
    }

    @Override
    public int getHasFinal() {
        return hasFinal;
    }

    @Override
    public void setIsFinal(int isFinal) {
        this.isFinal = isFinal;
    }

    @Override
    public void setDiscussTopicId(String discussTopicId) {
        this.discussTopicId = discussTopicId;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void setUserTaskId(String userTaskId) {
        this.userTaskId = userTaskId;
    }

    @Override
    public void setIsSub(int isSub) {
        this.isSub = isSub;
    }

    @Override
    public void setReplyModelYype(int type) {
        this.replyModelYype = type;
    }

    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setReplyToSb(String nameOrTopic) {
        this.replyToSb = nameOrTopic;
    }

    @Override
    public String getReplyToSb() {
        return replyToSb;
    }

    @Override
    public int getReplyModelYype() {
        return replyModelYype;
    }

    @Override
    public int getIsFinal() {
        return isFinal;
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
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int getPosision() {
        return position;
    }

    private class SubmitReplyCallBack extends CommonCallback<EmptyVO> {

        @Override
        public void onResponse(Response<EmptyVO> response) {
            getView().onSubmitReplySuccess();
        }

        @Override
        public void onRequestDataError(Throwable e) {
            super.onRequestDataError(e);
            // Only a ServerException carries a status; other failures are reported with -1.
            int status = e instanceof ServerException ? ((ServerException) e).getStatus() : -1;
            // On status 812, hasFinal becomes CONCLUSION and isFinal UNCONCLUSION, so a retried
            // group reply sends no isFinal.
            if (status == 812) {
                hasFinal = ConclusionEnum.CONCLUSION.getValue();
                isFinal = ConclusionEnum.UNCONCLUSION.getValue();
            }
            getView().onSubmitReplyFailture(status, e.getMessage());
        }

        @Override
        protected void onComplete() {
            getView().onSubmitReplyComplete();
        }
    }
}
