/*
 * Backs the reply editor: it gets an upload token, uploads attachment files one at a time as
 * multipart requests, and submits the reply map. uploadFiles chains uploadSingleFile calls through
 * one callback, counts progress in the currentPosition field and collects each file's
 * UploadFileVO. It then hands the caller one ActivityAnswerVO holding the whole list. The counter
 * is an instance field that uploadFiles resets at its start, so one instance runs one upload
 * sequence at a time.
 */
package net.ralrivel.crystal.modules.taskdiscuss.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityAnswerVO;
import net.ralrivel.crystal.modules.taskactivity.vo.UploadFileVO;
import net.ralrivel.crystal.modules.taskdiscuss.service.IHttpTaskDiscussResponseService;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public class TaskDiscussResponseModel implements ITaskDiscussResponseModel {

    /**
     * Set in the constructor and used only by submitReply; fetchToken and uploadSingleFile look up
     * their own service instances.
     */
    private IHttpTaskDiscussResponseService iHttpTaskDiscussResponseService = null;
    private int currentPosition;

    public TaskDiscussResponseModel() {
        iHttpTaskDiscussResponseService = ApiServiceManager.getService(IHttpTaskDiscussResponseService.class);
    }

    @Override
    public void fetchToken(CommonCallback<FetchTokenVo> commonCallback) {
        IHttpTaskDiscussResponseService iHttpTaskDiscussResponseService =  ApiServiceManager.getService(IHttpTaskDiscussResponseService.class);
        iHttpTaskDiscussResponseService.fetchToken().enqueue(commonCallback);
    }

    @Override
    public void uploadFiles(String[] fileList, String token,final CommonCallback<ActivityAnswerVO> commonCallback) {
        final List<UploadFileVO> uploadFileVOs = new ArrayList<>(3);
        final List<File> files = new ArrayList<>();
        for (String fileStr : fileList) {
            files.add(new File(fileStr));
        }

        // Files are sent in order, each only after the previous one's onResponse, so uploadFileVOs
        // keeps the input order. The first file is read at index 0 unconditionally, so fileList
        // needs at least one path.
        currentPosition = 0;
        uploadSingleFile(files.get(currentPosition), token, new CommonCallback<UploadFileVO>() {
            @Override
            public void onResponse(Response<UploadFileVO> response) {
                currentPosition++;
                uploadFileVOs.add(response.body());
                // Example with three paths: after the third response currentPosition is 3, equal
                // to files.size(), so the three collected results are wrapped and delivered. The
                // same anonymous callback (this) is reused for every file.
                if (currentPosition < files.size()) {
                    uploadSingleFile(files.get(currentPosition), token ,this);
                } else if (uploadFileVOs.size() > 0) {
                    ActivityAnswerVO activityAnswerVO = new ActivityAnswerVO();
                    activityAnswerVO.setUploadFileVOs(uploadFileVOs);
                    Response<ActivityAnswerVO> answerVOResponse = Response.success(activityAnswerVO);
                    commonCallback.onResponse(answerVOResponse);
                } else {
                    onRequestDataError(new Throwable("文件上传失败"));
                }
            }

            // A failure on any file goes straight to the caller's callback. No further file starts
            // from here, because the next upload is only started from onResponse.
            @Override
            public void onRequestDataError(Throwable t) {
                commonCallback.onRequestDataError(t);
            }
        });
    }

    /**
     * 执行文件上传
     * @param file
     * @param token
     * @param commonCallback
     */
    private void uploadSingleFile(final File file, String token, CommonCallback<UploadFileVO> commonCallback) {
        List<MultipartBody.Part> filesList = new ArrayList<>();
        MultipartBody.Part temp = MultipartBody.Part.createFormData("uploadFile", file.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), file));
        filesList.add(temp);
        filesList.add(MultipartBody.Part.createFormData("imageFolder", "attachment"));
        // token is sent as the token form field.
        filesList.add(MultipartBody.Part.createFormData("token", token));
        IHttpTaskDiscussResponseService iHttpTaskDiscussResponseService = ApiServiceManager.getUploadService(IHttpTaskDiscussResponseService.class);
        iHttpTaskDiscussResponseService.uploadFile(filesList).enqueue(commonCallback);
    }

    @Override
    public void submitReply(Map<String, String> params, CommonCallback<EmptyVO> commonCallback) {
        iHttpTaskDiscussResponseService.SubmitReplyData(params).enqueue(commonCallback);
    }
}
