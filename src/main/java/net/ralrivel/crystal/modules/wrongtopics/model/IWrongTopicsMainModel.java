/*
 * Asynchronous model contract for the wrong-topics module: every method reports back only through
 * its CommonCallback, which carries a response, a request error or a no-network signal. Ids and
 * filters are passed as plain strings or ints, and the two blind-clear calls take a ready-made
 * parameter map instead.
 */
package net.ralrivel.crystal.modules.wrongtopics.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.home.entity.TodayWrongTopicVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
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

/**
 * 错题库-model
 */
public interface IWrongTopicsMainModel extends IAeduMvpModel {

    void findSpecialtyList(CommonCallback<WrongTopicsFindSpecialtyListVO> callback);

    /**
     * The implementation may answer from a local cache, in which case the callback fires before
     * the call returns.
     */
    void getErrorQuestionBaseData(CommonCallback<WrongTopicsGetErrorQuestionBaseDataVO> callback);

    /**
     * Overload that saves a question by id with an int error type and notes; the other overload
     * saves an image file and its format instead.
     */
    void saveErrorQuestion(String errorQuestionId, int errorTypeValue, String errorQuestionNotes,
                           CommonCallback<EmptyVO> callback);

    void saveErrorQuestion(String imageFile, String fileFormat, CommonCallback<EmptyVO> callback);

    void fetchToken(CommonCallback<FetchTokenVo> callback);

    /**
     * The callback receives one result holding the uploaded paths joined by commas, in the order
     * of fileList. The token is sent with every image.
     */
    void uploadImages(String[] fileList, String token, CommonCallback<WrongTopicsUploadVO> callback);

    /**
     * academicYear narrows the list of one specialty; totalCount is how many items the caller
     * already holds (0 for the first page).
     */
    void findErrorQuestionList(String specialtyCode, int academicYear, int totalCount, CommonCallback<WrongTopicsFindErrorQuestionListVO> callback);

    void getErrorQuestionDetails(String errorQuestionId, CommonCallback<WrongTopicsGetErrorQuestionDetailsVO> callback);

    void deleteErrorQuestion(String errorQuestionId, CommonCallback<EmptyVO> callback);

    /**
     * errorType is an int, like errorTypeValue in saveErrorQuestion.
     */
    void modifyQuestionErrorType(String errorQuestionId, int errorType, CommonCallback<EmptyVO> callback);

    /**
     * pageSize and pageNo page through the list of one specialty in one academic year.
     */
    void findNewestWrongTopicList(int academicYear, String specialtyCode, int pageSize, int pageNo, CommonCallback<WrongTopicsFindNewestWrongTopicListVO> callback);

    void removeOtsTopic(String questionId, CommonCallback<EmptyVO> callback);

    void findWeekBlindSpotList(String specialtyId, CommonCallback<WrongTopicsBlindListVO> callback);

    /**
     * Both blind-clear calls pass the map to the service as given, so the caller builds every
     * parameter.
     */
    void getBlindClearResult(Map<String, String> params, CommonCallback<WrongTopicsBlindClearResultVO> callback);

    void getBlindClearAnswerCard(Map<String, String> params, CommonCallback<WrongTopicsBlindClearAnswerCardVO> callback);

    void makeCard(CommonCallback<MakeCardVO> callback);

    void findWaitToReviewData(CommonCallback<TodayWrongTopicVO> callback);
}
