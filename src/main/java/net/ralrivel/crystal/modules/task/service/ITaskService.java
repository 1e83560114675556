package net.ralrivel.crystal.modules.task.service;

import com.squareup.retrofit2.ResponseJsonString;

import java.util.Map;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.task.vo.MicroClassDetailVO;
import net.ralrivel.crystal.modules.task.vo.MicroClassRefreshVO;
import net.ralrivel.crystal.modules.task.vo.ResourceClassVO;
import net.ralrivel.crystal.modules.task.vo.SubjectListVO;
import net.ralrivel.crystal.modules.task.vo.TaskDetailVO;
import net.ralrivel.crystal.modules.task.vo.TaskListVO;
import net.ralrivel.crystal.modules.task.vo.TaskOralVO;
import net.ralrivel.crystal.modules.task.vo.YearListVO;
import net.ralrivel.crystal.modules.training.vo.TrainingDiaryLogVo;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenStudyAnswerVo;
import net.ralrivel.crystal.modules.training.vo.TrainingOpenTaskVo;
import net.ralrivel.crystal.modules.training.vo.TrainingQuestionVo;
import net.ralrivel.crystal.modules.training.vo.TrainingReportDetailsVo;
import net.ralrivel.crystal.modules.training.vo.TrainingReportVo;
import net.ralrivel.crystal.modules.training.vo.TrainingUpDataTimeVo;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ClassName: ITaskService
 * @Description:任务相关服务接口
 */
public interface ITaskService{

    /**
     * 获取学年列表
     *
     * @return
     */
    @POST("mobile/student/task/findAcademicYearList.do")
    Call<YearListVO> findYearList();


    /**
     * 获取专业列表
     *
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/task/findSpecialtyList.do")
    Call<SubjectListVO> findSubjectList(@FieldMap Map<String, String> param);


    /**
     * 获取任务列表
     *
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/task/findTaskList.do")
    Call<TaskListVO> findTaskList(@FieldMap Map<String, String> param);


    /**
     * 查看任务通知的练习
     *
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/task/viewTaskNotify.do")
    Call<TaskDetailVO> queryPracticeDetailFromNotice(@FieldMap Map<String, String> param);



    /**
     * 查看任务的练习
     *
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/task/viewTask.do")
    Call<TaskDetailVO> queryTaskDetail(@FieldMap Map<String, String> param);


    /**
     * 查看资源详情
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/task/studyResource.do")
    Call<ResourceClassVO> queryResourceDetail(@FieldMap Map<String, String> param);


    /**
     * 查看微课详情
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/task/studyWeike.do")
    Call<MicroClassDetailVO> queryMicroDetail(@FieldMap Map<String, String> param);


    /**
     * 刷新微课详情数据
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/task/updateTaskTimeConsume.do")
    Call<MicroClassRefreshVO> updateMicroTime(@FieldMap Map<String, String> param);

    /**
     * 查看口语任务详情
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/task/studyOralHomework.do")
    Call<TaskOralVO> queryOralDetail(@FieldMap Map<String, String> param);


    /**
     * 开始考试接口
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/task/startExam.do")
    Call<ResponseJsonString> startExam(@FieldMap Map<String, String> param);

    /**
     * 开始测验测试
     * @param param
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/task/studyTrainTest.do")
    Call<BaseResponseObj> openTest(@FieldMap Map<String, String> param);


    /**
     * 获取该用户正在学习的训练信息以及可以训练的阶段列表
     */
    @FormUrlEncoded
    @POST("mobile/student/train/openTask.do")
    Call<TrainingOpenTaskVo> openTask(@FieldMap Map<String, String> param);


    /**
     * 获取子训练阶段和日志信息
     */
    @FormUrlEncoded
    @POST("mobile/student/train/listLogByUserTaskId.do")
    Call<TrainingDiaryLogVo> getTrainingStudyLog(@FieldMap Map<String, String> param);



    /**
     * 获取学习或者练习信息
     */
    @FormUrlEncoded
    @POST("mobile/student/train/openXueAnOrLianXi.do")
    Call<TrainingOpenStudyAnswerVo> openXueAnOrLianXi(@FieldMap Map<String, String> param);


    /**
     * 给问题进行点赞和点踩操作
     */
    @FormUrlEncoded
    @POST("mobile/student/train/submitQuestion.do")
    Call<BaseResponseObj> submitQuestion(@FieldMap Map<String, String> param);

    /**
     * 查询评语和分数
     */
    @FormUrlEncoded
    @POST("mobile/student/train/getQuestion.do")
    Call<TrainingQuestionVo> getQuestion(@FieldMap Map<String, String> param);

    /**
     * 保存训练页面的评语和评分
     */
    @FormUrlEncoded
    @POST("mobile/student/train/saveComment.do")
    Call<BaseResponseObj> saveComment(@FieldMap Map<String, String> param);

    /**
     * 更新训练的时间
     */
    @FormUrlEncoded
    @POST("mobile/student/train/updateTimeConsume.do")
    Call<TrainingUpDataTimeVo> updateTimeConsume(@FieldMap Map<String, String> param);

    /**
     * 获取测验列表
     */
    @FormUrlEncoded
    @POST("mobile/student/task/listTrainTestLog.do")
    Call<TrainingReportVo> listTrainTestLog(@FieldMap Map<String, String> param);

    /**
     * 查看训练测验报告
     */
    @FormUrlEncoded
    @POST("mobile/student/task/viewTrainTest.do")
    Call<TrainingReportDetailsVo> lookReportDetails(@FieldMap Map<String, String> param);
}
