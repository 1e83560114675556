/*
 * Implements the wrong-topics model on a Retrofit service: nearly every method builds one Call and
 * enqueues it with the caller's callback, so results arrive asynchronously.
 * getErrorQuestionBaseData first tries a CacheRequest and answers synchronously on a hit.
 * uploadImages is the only method with state. It uploads files one after another through
 * uploadSingleImage, which uses a separate upload service, and builds a comma-joined path list in
 * two fields that each call resets.
 */
package net.ralrivel.crystal.modules.wrongtopics.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.home.entity.TodayWrongTopicVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.mine.vo.MineImageUploadVO;
import net.ralrivel.crystal.modules.wrongtopics.service.IWrongTopicsService;
import net.ralrivel.crystal.modules.wrongtopics.vo.MakeCardVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindClearAnswerCardVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindClearResultVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsBlindListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindErrorQuestionListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindNewestWrongTopicListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindSpecialtyListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionDetailsVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsUploadVO;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 错题库主界面
 */

public class WrongTopicsMainModel implements IWrongTopicsMainModel {

    /**
     * Obtained once per model instance and shared by all calls except the image upload.
     */
    private IWrongTopicsService mWrongTopicsService = ApiServiceManager.getService(IWrongTopicsService.class);

    /**
     * Index of the file now being uploaded; uploadImages resets it to 0, and it advances after
     * each success.
     */
    private int currentPosition = 0;
    /**
     * Accumulates the returned file paths, each followed by a comma, for the current uploadImages
     * run.
     */
    private String imagePaths = "";

    @Override
    public void findSpecialtyList(CommonCallback<WrongTopicsFindSpecialtyListVO> callback) {
        Call<WrongTopicsFindSpecialtyListVO> call = mWrongTopicsService.findSpecialtyList();
        call.enqueue(callback);
    }

    @Override
    public void getErrorQuestionBaseData(CommonCallback<WrongTopicsGetErrorQuestionBaseDataVO> callback) {

        CacheRequest cacheRequest = new CacheRequest("mobile/errorquestion/errorQuestionBaseData.do", new HashMap<>(),
                WrongTopicsGetErrorQuestionBaseDataVO.class);

        CacheRequest.Result r = cacheRequest.request();
        if(r != null) {
            // On a cache hit the result is cast to the base-data type and handed to the
            // two-argument onResponse with a null Call. The callback therefore runs on this thread
            // before the method returns, and no network request is made.
            callback.onResponse(null, Response.success((WrongTopicsGetErrorQuestionBaseDataVO)r.getResult()));
        } else {
            // A null result from request() is the only case that goes to the network.
            Call<WrongTopicsGetErrorQuestionBaseDataVO> call = mWrongTopicsService.getErrorQuestionBaseData();
            call.enqueue(callback);
        }
    }

    @Override
    public void saveErrorQuestion(String errorQuestionId, int errorTypeValue, String errorQuestionNotes, CommonCallback<EmptyVO> callback) {
        Call<EmptyVO> call = mWrongTopicsService.saveErrorQuestion(errorQuestionId, errorTypeValue, errorQuestionNotes);
        call.enqueue(callback);
    }

    @Override
    public void saveErrorQuestion(String imageFile, String fileFormat, CommonCallback<EmptyVO> callback) {
        Call<EmptyVO> call = mWrongTopicsService.saveErrorQuestion(imageFile, fileFormat);
        call.enqueue(callback);
    }

    @Override
    public void fetchToken(CommonCallback<FetchTokenVo> callback) {
        Call<FetchTokenVo> call = mWrongTopicsService.fetchToken();
        call.enqueue(callback);
    }

    @Override
    public void uploadImages(final String[] files, final String token, final CommonCallback<WrongTopicsUploadVO> callback) {
        // Each path is wrapped as a File without checking that it exists. files must hold at least
        // one entry, because the first element is fetched before any check.
        final List<File> fileList = new ArrayList();
        for (int i = 0; i < files.length; i++) {
            String file = files[i];
            fileList.add(new File(file));
        }
        // Resets the run state so the chain starts at the first file with no paths; these fields
        // hold one run at a time.
        currentPosition = 0;
        imagePaths = "";
        // The same anonymous callback is reused for every file, so uploads run strictly one after
        // another, each starting only when the previous one succeeds.
        uploadSingleImage(fileList.get(currentPosition), token, new CommonCallback<MineImageUploadVO>() {
            @Override
            public void onResponse(Response<MineImageUploadVO> response) {
                // Advanced before the body is read, so it counts finished uploads.
                currentPosition++;
                // Example: returned paths p1 then p2 give imagePaths the value "p1,p2," after the
                // second success.
                imagePaths = imagePaths + response.body().getFilePath() + ",";
                // Example with two files: the first success moves currentPosition to 1 and starts
                // the second file; the second success moves it to 2, which ends the chain.
                if (currentPosition < fileList.size()) {
                    uploadSingleImage(fileList.get(currentPosition), token,this);
                    return;
                } else {
                    if(imagePaths.length() > 0) {
                        WrongTopicsUploadVO data = new WrongTopicsUploadVO();
                        // Drops the trailing comma, so "p1,p2," becomes "p1,p2", and the caller
                        // receives a newly built result through the one-argument onResponse.
                        String paths = imagePaths.substring(0, imagePaths.length() - 1);
                        data.setImagePaths(paths);
                        callback.onResponse(Response.success(data));
                        return;
                    } else {
                        onRequestDataError(new Throwable("文件上传失败"));
                        return;
                    }
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                // A failure at any file ends the chain, and paths already uploaded in this run are
                // not passed to the caller.
                callback.onRequestDataError(t);
            }

            @Override
            public void onNoNetwork() {
                // No network is passed straight through, which also ends the chain.
                callback.onNoNetwork();
            }
        });
    }

    @Override
    public void findErrorQuestionList(String specialtyCode, int academicYear, int totalCount, CommonCallback<WrongTopicsFindErrorQuestionListVO> callback) {
        // totalCount is forwarded unchanged as the paging position.
        Call<WrongTopicsFindErrorQuestionListVO> call = mWrongTopicsService.findErrorQuestionList(specialtyCode, academicYear, totalCount);
        call.enqueue(callback);
    }

    @Override
    public void getErrorQuestionDetails(String errorQuestionId, CommonCallback<WrongTopicsGetErrorQuestionDetailsVO> callback) {
        Call<WrongTopicsGetErrorQuestionDetailsVO> call = mWrongTopicsService.getErrorQuestionDetails(errorQuestionId);
        call.enqueue(callback);
    }

    @Override
    public void deleteErrorQuestion(String errorQuestionId, CommonCallback<EmptyVO> callback) {
        Call<EmptyVO> call = mWrongTopicsService.deleteErrorQuestion(errorQuestionId);
        call.enqueue(callback);
    }

    @Override
    public void modifyQuestionErrorType(String errorQuestionId, int errorType, CommonCallback<EmptyVO> callback) {
        Call<EmptyVO> call = mWrongTopicsService.modifyQuestionErrorType(errorQuestionId, errorType);
        call.enqueue(callback);
    }

    /**
     * 错题库-最新错题
     * @param academicYear  学年
     * @param specialtyCode 专业代码
     * @param pageSize  每页数量
     * @param pageNo    页码
     * @param callback 回调
     */
    @Override
    public void findNewestWrongTopicList(int academicYear, String specialtyCode, int pageSize, int pageNo, CommonCallback<WrongTopicsFindNewestWrongTopicListVO> callback) {
        Call<WrongTopicsFindNewestWrongTopicListVO> call = mWrongTopicsService.findNewestWrongTopicList(academicYear, specialtyCode, pageSize, pageNo);
        call.enqueue(callback);
    }

    /**
     * 移除错题
     * @param questionId    错题id
     * @param callback   回调
     */
    @Override
    public void removeOtsTopic(String questionId, CommonCallback<EmptyVO> callback) {
        Call<EmptyVO> call = mWrongTopicsService.removeOtsTopic(questionId);
        call.enqueue(callback);
    }

    @Override
    public void findWeekBlindSpotList(String specialtyId, CommonCallback<WrongTopicsBlindListVO> callback) {
        Call<WrongTopicsBlindListVO> call = mWrongTopicsService.findWeekBlindSpotList(specialtyId);
        call.enqueue(callback);
    }

    /**
     * 上传每一张图片
     * @param f         文件
     * @param token     token
     * @param callback  回调
     */
    private void uploadSingleImage(final File f, String token,
                             final CommonCallback<MineImageUploadVO> callback) {

        // Builds a three-part multipart body: the file itself under "uploadFile" with its own
        // name, the fixed value "userimage" under "imageFolder", and the token.
        final List<MultipartBody.Part> uploadImageParts = new ArrayList<>();
        MultipartBody.Part photoBody = MultipartBody.Part.createFormData(
                "uploadFile",
                f.getName(),
                RequestBody.create(MediaType.parse("multipart/form-data"), f));
        uploadImageParts.add(photoBody);
        MultipartBody.Part imageFolderBody = MultipartBody.Part.createFormData("imageFolder", "userimage");
        uploadImageParts.add(imageFolderBody);
        MultipartBody.Part uploadTokenBody = MultipartBody.Part.createFormData("token", token);
        uploadImageParts.add(uploadTokenBody);
        // Fetched on each upload from getUploadService rather than taken from mWrongTopicsService.
        IWrongTopicsService mService = ApiServiceManager.getUploadService(IWrongTopicsService.class);
        Call<MineImageUploadVO> call = mService.uploadImage(uploadImageParts);
        call.enqueue(callback);
    }

    /**
     * 盲点巩固 -所有题目作答完毕后评分 -提交答卷，生成报告（解析）
     */
    @Override
    public void getBlindClearResult(Map<String, String> params,CommonCallback<WrongTopicsBlindClearResultVO> callback) {
        // params goes to the service unchanged, so the caller supplies every field.
        Call<WrongTopicsBlindClearResultVO> call = mWrongTopicsService.getBlindClearResult(params);
        call.enqueue(callback);
    }

    /**
     * 盲点巩固  解析跳转，显示错误题目的答题卡
     */
    @Override
    public void getBlindClearAnswerCard(Map<String, String> params, CommonCallback<WrongTopicsBlindClearAnswerCardVO> callback) {
        Call<WrongTopicsBlindClearAnswerCardVO> call = mWrongTopicsService.getBlindClearAnswerCard(params);
        call.enqueue(callback);
    }

    /**
     * 错题库首页 -一键制卡
     */
    @Override
    public void makeCard(CommonCallback<MakeCardVO> callback) {
        // Delegates to the service method named markCard.
        Call<MakeCardVO> call = mWrongTopicsService.markCard();
        call.enqueue(callback);
    }

    /**
     * 获取待完成任务数据
     */
    @Override
    public void findWaitToReviewData(CommonCallback<TodayWrongTopicVO> callback) {
        // Plain enqueue with no cache step, unlike getErrorQuestionBaseData.
        Call<TodayWrongTopicVO> call = mWrongTopicsService.findWaitToReviewData();
        call.enqueue(callback);
    }
}
