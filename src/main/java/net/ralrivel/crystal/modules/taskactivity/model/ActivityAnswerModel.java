/*
 * Network model for the activity-answer screen: it fetches an upload token, saves an answer, and
 * uploads attachments one at a time through a multipart endpoint. Plain files and videos are each
 * sent as a chain in which every upload's callback starts the next one and collects each returned
 * UploadFileVO. After the last upload succeeds, the list is wrapped in an ActivityAnswerVO and
 * handed to the caller as a success response. A video is uploaded before a JPEG of its thumbnail
 * bitmap, and the thumbnail's server path is attached to the video's result. A failure stops the
 * chain and is passed to the caller.
 */
package net.ralrivel.crystal.modules.taskactivity.model;

import android.graphics.Bitmap;
import android.util.Log;

import com.squareup.retrofit2.ApiServiceManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.service.ITaskActivityService;
import net.ralrivel.crystal.modules.taskactivity.view.ActivityAnswerActivity;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityAnswerVO;
import net.ralrivel.crystal.modules.taskactivity.vo.UploadFileVO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class ActivityAnswerModel implements IActivityAnswerModel {
    /**
     * Created once in the constructor and used for the token and answer calls; uploads go through
     * the separate upload service instead.
     */
    private ITaskActivityService taskActivityService;

    public ActivityAnswerModel() {
        taskActivityService = ApiServiceManager.getService(ITaskActivityService.class);
    }
    @Override
    public void fetchToken(CommonCallback<FetchTokenVo> callback) {
        Call<FetchTokenVo> call = taskActivityService.fetchToken();
        call.enqueue(callback);
    }

    /**
     * Uploads the files in array order, one request at a time. The same anonymous callback is
     * reused for every step, so the response for index i starts the upload of index i+1. With
     * three paths, the third response delivers a list of three VOs to the caller.
     */
    @Override
    public void uploadFiles(final String[] filePaths, final String token, final CommonCallback<ActivityAnswerVO> callback) {
        final List<UploadFileVO> uploadFileVOs = new ArrayList<>(3);
        final List<File> files = new ArrayList<>();
        for (String filePath : filePaths) {
            files.add(new File(filePath));
        }
        // The cursor is a field rather than a local because the anonymous callback increments it;
        // each upload chain resets it to 0 when it starts.
        currentPosition = 0;
        uploadSingleFile(files.get(currentPosition), token, new CommonCallback<UploadFileVO>() {
            @Override
            public void onResponse(Response<UploadFileVO> response) {
                ++currentPosition;
                uploadFileVOs.add(response.body());
                if (currentPosition < files.size()) {
                    uploadSingleFile(files.get(currentPosition), token, this);
                } else {
                    if (uploadFileVOs.size() > 0) {
                        ActivityAnswerVO avo = new ActivityAnswerVO();
                        avo.setUploadFileVOs(uploadFileVOs);
                        // Response.success wraps the locally built result so the caller receives
                        // it through the same onResponse path as a network reply.
                        Response<ActivityAnswerVO> commonRsp = Response.success(avo);
                        callback.onResponse(commonRsp);
                    } else {
                        onRequestDataError(new Throwable("文件上传失败"));
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                callback.onRequestDataError(t);
            }
        });
    }

    /**
     * Index of the item being uploaded in the current chain; uploadFiles and uploadVideoFiles both
     * use it and both reset it when they start.
     */
    private int currentPosition;
    /**
     * Uses the same chaining as uploadFiles, but each step is a video plus its thumbnail, so there
     * is one list entry per video object and that entry carries the thumbnail path. Errors are
     * also logged with their stack trace.
     */
    @Override
    public void uploadVideoFiles(final List<ActivityAnswerActivity.VideoUIObj> videoUIObjs, final String tmpDir, final String token, final CommonCallback<ActivityAnswerVO> callback) {
        final List<UploadFileVO> uploadFileVOs = new ArrayList<>(videoUIObjs.size());
        currentPosition = 0;
        uploadSingleVideoUIObj(videoUIObjs.get(currentPosition), tmpDir, token, new CommonCallback<UploadFileVO>() {
            @Override
            public void onResponse(Response<UploadFileVO> response) {
                ++currentPosition;
                uploadFileVOs.add(response.body());
                if (currentPosition < videoUIObjs.size()) {
                    uploadSingleVideoUIObj(videoUIObjs.get(currentPosition), tmpDir, token, this);
                } else {
                    if (uploadFileVOs.size() > 0) {
                        ActivityAnswerVO avo = new ActivityAnswerVO();
                        avo.setUploadFileVOs(uploadFileVOs);
                        Response<ActivityAnswerVO> commonRsp = Response.success(avo);
                        callback.onResponse(commonRsp);
                    } else {
                        onRequestDataError(new Throwable("文件上传失败"));
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                Log.e("ActivityAnswerModel", Log.getStackTraceString(t));
                callback.onRequestDataError(t);
            }
        });
    }

    /**
     * Uploads one video and then its thumbnail with a single callback that counts responses. The
     * first response, for the video, triggers writing and uploading the thumbnail, and the second
     * completes the pair.
     */
    private void uploadSingleVideoUIObj(final ActivityAnswerActivity.VideoUIObj videoUIObj,
                                        final String tmpDir,
                                        final String token,
                                        final CommonCallback<UploadFileVO> callback) {
        try {
            // The Android Uri is converted to a java.net.URI so that a File can be built from it;
            // a URI syntax error lands in the catch below.
            final File videoFile = new File(new URI(videoUIObj.getVideoUri().toString()));
            final List<UploadFileVO> uploadFileVOs = new ArrayList<>(2);
            uploadSingleFile(videoFile, token, new CommonCallback<UploadFileVO>() {
                @Override
                public void onResponse(Response<UploadFileVO> response) {
                    uploadFileVOs.add(response.body());
                    // At the second response, index 0 is the video and index 1 the thumbnail,
                    // because the thumbnail upload only starts after the video's response.
                    if (uploadFileVOs.size() == 2) {
                        UploadFileVO oVideoFileVO = uploadFileVOs.get(0);
                        oVideoFileVO.setThumbnailPath(uploadFileVOs.get(1).getFilePath());
                        Response<UploadFileVO> commonRsp = Response.success(oVideoFileVO);
                        callback.onResponse(commonRsp);
                    } else {
                        // 上传缩略图
                        File thumbImg = new File(tmpDir + "thumb_" + videoFile.getName() + ".jpg");
                        // The thumbnail path is tmpDir joined directly to "thumb_", the video name
                        // and ".jpg", so tmpDir needs a trailing separator: tmpDir "/cache/" and
                        // video "a.mp4" give /cache/thumb_a.mp4.jpg. An existing file is
                        // overwritten, and a missing one is created first.
                        if (!thumbImg.exists()) {
                            try {
                                thumbImg.createNewFile();
                                saveFile(videoUIObj.getThumbnailBitmap(), thumbImg);
                                // Passing this reuses the counting callback, so the thumbnail's
                                // response arrives as the second entry.
                                uploadSingleFile(thumbImg, token, this);
                            } catch (IOException e) {
                                e.printStackTrace();
                                // A write failure ends this video's step and is reported to the
                                // caller as an upload error.
                                onRequestDataError(e);
                            }
                        } else {
                            try {
                                saveFile(videoUIObj.getThumbnailBitmap(), thumbImg);
                                uploadSingleFile(thumbImg, token, this);
                            } catch (IOException e) {
                                e.printStackTrace();
                                onRequestDataError(e);
                            }
                        }
                    }
                }

                @Override
                public void onRequestDataError(Throwable t) {
                    callback.onRequestDataError(t);
                }
            });
        } catch (URISyntaxException e) {
            // invalid video URI: nothing is uploaded
            callback.onRequestDataError(e);
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80, replacing the file's contents; the flush before
     * close pushes buffered bytes to the file.
     */
    private void saveFile(Bitmap bm, File file) throws IOException {
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
        bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
        bos.flush();
        bos.close();
    }

    /**
     * Posts the answer fields as given; the presenter checks the returned status to decide between
     * success and failure.
     */
    @Override
    public void saveAnswer(Map<String, String> paraMap, CommonCallback<EmptyVO> callback) {
        Call<EmptyVO> call = taskActivityService.saveAnswer(paraMap);
        call.enqueue(callback);
    }

    /**
     * Builds a three-part multipart request: the file under uploadFile with its own name as the
     * filename, a fixed imageFolder value of attachment, and the token. It then sends the request
     * asynchronously through the upload service.
     */
    private void uploadSingleFile(File file, String token, CommonCallback<UploadFileVO> callback){
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("uploadFile", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file)));
        parts.add(MultipartBody.Part.createFormData("imageFolder", "attachment"));
        parts.add(MultipartBody.Part.createFormData("token", token));

        ApiServiceManager.getUploadService(ITaskActivityService.class).uploadFile(parts).enqueue(callback);
    }

}
