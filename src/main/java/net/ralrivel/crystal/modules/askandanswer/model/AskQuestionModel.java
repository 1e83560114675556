/*
 * Supports asking and answering questions: it loads the teacher list, fetches an upload token,
 * uploads attachment files and saves a question or a reply. Files go up one at a time. uploadFiles
 * starts with the first file, and each success callback starts the next one, so requests never
 * overlap. After the last file, all results are wrapped in a single ActivityAnswerVO response for
 * the caller. The upload token has to be fetched first and passed into uploadFiles.
 */
package net.ralrivel.crystal.modules.askandanswer.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.askandanswer.service.IHttpAskAndAnswerService;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityAnswerVO;
import net.ralrivel.crystal.modules.taskactivity.vo.UploadFileVO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

/**
 * @Title: AskQuestionModel
 * @Package net.ralrivel.crystal.modules.askandanswer.model
 * @Description: 提问的模型
 */

public class AskQuestionModel implements IAskQuestionModel {

    @Override
    public void queryTeacherList(CommonCallback callback) {
        ApiServiceManager
                .getService(IHttpAskAndAnswerService.class)
                .queryTeacherList()
                .enqueue(callback);
    }


    @Override
    public void fetchToken(CommonCallback<FetchTokenVo> callback) {
        ApiServiceManager
                .getService(IHttpAskAndAnswerService.class)
                .fetchToken()
                .enqueue(callback);
    }


    /**
     * Index of the file being uploaded, held on the instance, so two uploadFiles runs on one model
     * would share it.
     */
    private int currentPosition;

    @Override
    public void uploadFiles(ArrayList<String> list, final String token, final CommonCallback callback) {
        // Collects each file's upload result in order.
        final List<UploadFileVO> uploadFileVOs = new ArrayList<>();

        // 构建文件列表
        final List<File> files = new ArrayList<>();
        for (String path : list) {
            files.add(new File(path));
        }

        // list must hold at least one path, since files.get(0) below throws on an empty list.
        currentPosition = 0;

        // This anonymous callback is reused for every file by passing this, so the counter and the
        // result list persist across the chain.
        uploadSingleFile(files.get(currentPosition), token, new CommonCallback<UploadFileVO>(){
            @Override
            public void onResponse(Response<UploadFileVO> response) {
                // For example, with 3 files the counter goes 1, 2, 3, and the third response sees
                // 3 equal to the size and finishes.
                currentPosition ++;

                uploadFileVOs.add(response.body());

                // 若还有文件 则继续上传
                if (currentPosition < files.size()) {
                    uploadSingleFile(files.get(currentPosition), token,this);
                } else {
                    if (uploadFileVOs.size() > 0) {
                        ActivityAnswerVO activityAnswerVO = new ActivityAnswerVO();
                        activityAnswerVO.setUploadFileVOs(uploadFileVOs);
                        Response<ActivityAnswerVO> response1 = Response.success(activityAnswerVO);
                        // The combined result is built locally with Response.success, so the
                        // caller sees one response for the whole batch.
                        callback.onResponse(response1);
                    } else {
                        onRequestDataError(new Throwable("文件上传失败"));
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // The first failed file ends the chain; later files are not sent, and the caller
                // gets only the error.
                callback.onRequestDataError(t);
            }
        });
    }

    @Override
    public void uploadQuestion(Map map, CommonCallback callback) {
        ApiServiceManager
                .getService(IHttpAskAndAnswerService.class)
                .uploadQuestion(map)
                .enqueue(callback);
    }

    @Override
    public void saveIssue(Map map, CommonCallback callback) {
        ApiServiceManager
                .getService(IHttpAskAndAnswerService.class)
                .saveIssue(map)
                .enqueue(callback);
    }

    @Override
    public void saveIssueReply(Map map, CommonCallback<EmptyVO> callback) {
        ApiServiceManager
                .getService(IHttpAskAndAnswerService.class)
                .saveIssueReply(map)
                .enqueue(callback);
    }

    private void uploadSingleFile(File file, String token, final CommonCallback<UploadFileVO> callback) {
        List<MultipartBody.Part> imagesList = new ArrayList<>();
        // Each request carries three form parts: the file under uploadFile, the token, and a
        // target folder.
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("uploadFile", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file));
        MultipartBody.Part imageFolderPart = MultipartBody.Part.createFormData("token", token);
        imagesList.add(filePart);
        imagesList.add(imageFolderPart);

        // Any name containing .mp3 in any case, such as rec.MP3, goes to issueAudio; all other
        // files go to issueImage.
        if (file.getName().toLowerCase().indexOf(".mp3") != -1) { //语音文件
            MultipartBody.Part taskIdPart = MultipartBody.Part.createFormData("imageFolder", "issueAudio");
            imagesList.add(taskIdPart);
        } else {
            MultipartBody.Part taskIdPart = MultipartBody.Part.createFormData("imageFolder", "issueImage");
            imagesList.add(taskIdPart);
        }

        // File requests use the separate upload service rather than getService.
        ApiServiceManager
                .getUploadService(IHttpAskAndAnswerService.class)
                .uploadFile(imagesList)
                .enqueue(callback);
    }
}
