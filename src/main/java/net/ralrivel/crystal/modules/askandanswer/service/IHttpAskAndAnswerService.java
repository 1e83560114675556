/*
 * Declares the Retrofit HTTP API for the question-and-answer feature: listing, viewing, replying
 * to, marking as good, peeking at and deleting issues, plus the teacher and academic-year lists,
 * an upload token and file upload. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. The response body is converted into the VO type named in the
 * Call. Paths are relative and resolve against the base URL of whichever Retrofit instance creates
 * this interface. Both saveIssue and uploadQuestion post to the same saveIssue.do path and differ
 * only in name.
 */
package net.ralrivel.crystal.modules.askandanswer.service;

import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.askandanswer.vo.AcademicYearListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueActionLogListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueBeanVo;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueDetailVO;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.PeekIssueListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.SaveIssueVO;
import net.ralrivel.crystal.modules.askandanswer.vo.SpecialtyIssueListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.TeacherListVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.vo.UploadFileVO;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface IHttpAskAndAnswerService {
    /**
     * 查询问题列表
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/issueList.do")
    Call<IssueListVO> queryIssueList(@FieldMap Map<String, String> params);

    /**
     * 听课围观
     * fm="{userId: '',gradeId:'',stageId:'',pageId:'',rows:''}"
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/peekIssueList.do")
    Call<PeekIssueListVO> queryPeekIssueList(@FieldMap Map<String, String> params);

    /**
     * 精品专业问题列表
     * fm="{userId: '',gradeId:'',subjectId:'',specialtyId:'',isGood:'',pageId:'',rows:''}"
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/specialtyIssueList.do")
    Call<SpecialtyIssueListVO> querySpecialtyIssueList(@FieldMap Map<String, String> params);

    /**
     * 问题回复列表
     * fm="{issueId: '',userId:'',roleType:''}"
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/issueReplyList.do")
    Call<IssueDetailVO> refreshIssueReplyList(@FieldMap Map<String, String> params);

    /**
     * 听课围观操作提交
     * fm="{userId: '',issueId:'',resolve:'',peek:'',diversion:''}"
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/savePeekIssue.do")
    Call<EmptyVO> savePeekIssue(@FieldMap Map<String, String> params);

    /**
     * 问题回复操作提交
     * fm="{userId: '',diversion:'',content:'',files:'',issueId:'',resolve:''}"
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/saveIssueReply.do")
    Call<EmptyVO> saveIssueReply(@FieldMap Map<String, String> params);

    /**
     * 优质问题操作提交
     * fm="{issueId: '',userId:'',isGood:''}"
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/updateGoodIssue.do")
    Call<EmptyVO> updateGoodIssue(@FieldMap Map<String, String> params);

    /**
     * 删除问题操作提交
     * fm="{issueId: '',userId:''}"
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/deleteIssue.do")
    Call<EmptyVO> deleteIssue(@FieldMap Map<String, String> params);

    /**
     * mine的问题列表
     * fm="{userId: '',gradeId:'',stageId:'',pageId:'',rows:''}"
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/findIssue.do")
    Call<IssueBeanVo> queryIssue(@FieldMap Map<String, String> params);

    /**
     * 问题详情
     * fm="{userId: '',issueId:'',roleType:''}"
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/issueDetail.do")
    Call<IssueDetailVO> queryIssueDetail(@FieldMap Map<String, String> params);

    /**
     * 保存问题
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/saveIssue.do")
    Call<SaveIssueVO> saveIssue(@FieldMap Map<String, String> params);

    /**
     * 提交问题
     * fm="{subjectId:'',specialtyId:'',classId:'',gradeId:'',stageId:'',userId:'',
     * diversion:'limitClass',teacherId:'',title:'',content:'',files:''}"
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/saveIssue.do")
    Call<SaveIssueVO> uploadQuestion(@FieldMap Map<String, String> params);

    /**
     * 问题日志
     * fm="{issueId: '',userId:'',roleType:''}"
     */
    @FormUrlEncoded
    @POST("mobile/student/issue/issueActionLogList.do")
    Call<IssueActionLogListVO> queryIssueActionLogList(@FieldMap Map<String, String> params);

    /**
     * 查询教师列表
     * 提问界面列表
     */
    @POST("mobile/student/issue/teacherList.do")
    Call<TeacherListVO> queryTeacherList();

    /**
     * 查询学年列表
     */
    @POST("mobile/student/issue/academicYearList.do")
    Call<AcademicYearListVO> queryAcademicYearList();



    /**
     * 获取图片上传的token
     */
    @POST("mobile/common/fetchToken.do")
    Call<FetchTokenVo> fetchToken();


    /**
     * 上传文件
     */
    @Multipart
    @POST("picture/submitFile.do")
    Call<UploadFileVO> uploadFile(@Part List<MultipartBody.Part> body);


}
