/*
 * Declares the Retrofit endpoints behind the study statistics screens: the student's grades, the
 * home summary, blind-spot redo records, class ranking, knowledge-dimension mastery and class PK
 * statistics. Each method returns an unexecuted Call, which the caller must enqueue or execute,
 * and the response body is converted into the named entity or VO type. Every method except the
 * grade query sends its parameters as a form-encoded POST body built from the given map.
 */
package net.ralrivel.crystal.modules.studycount.server;

import java.util.Map;

import net.ralrivel.crystal.modules.studycount.entity.MineStudyCountGradesEntity;
import net.ralrivel.crystal.modules.studycount.entity.MineStudyCountHomeEntity;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountDataPkVo;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountOtsDetailsVo;
import net.ralrivel.crystal.modules.studycount.vo.StudyCountRankingVo;
import net.ralrivel.crystal.modules.studycount.vo.StudycountRecordVo;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface IStudyCountService {
    /**
     * 查询学生年级
     * @return
     */
    @POST("mobile/student/statistics/findStudentGrades.do")
    Call<MineStudyCountGradesEntity> getUserGrandes();

    /**
     * 获取学习数据主页信息
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/statistics/findStudentStatisticsByGradeCode.do")
    Call<MineStudyCountHomeEntity> getStudyCount(@FieldMap Map<String, String> params);

    /**
     * 获取扫盲记录
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/errorquestion/listBlindspotErrorRedoLog.do")
    Call<StudycountRecordVo> getBlindRecord(@FieldMap Map<String,String> params);

    /**
     * 排名
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/statistics/findKlassRankList.do")
    Call<StudyCountRankingVo> getRanking(@FieldMap Map<String,String> params);

    /**
     * 科目-知识维度掌握率查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/statistics/findOtsSpecialtyStatistics.do")
    Call<StudyCountOtsDetailsVo> getOtsDetails(@FieldMap Map<String,String> params);

    /**
     * 科目-数据PK统计查询
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("mobile/student/statistics/findStudentKlassStatistics.do")
    Call<StudyCountDataPkVo> getDataPkDetails(@FieldMap Map<String,String> params);


}
