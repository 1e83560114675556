/*
 * Declares the Retrofit endpoints of the student class module. Each method posts a form-encoded
 * map of fields to a fixed relative path. It returns a Call whose body is converted into the named
 * view object. Nothing is sent until the caller executes or enqueues that Call. The field names in
 * each map are chosen by the caller, not checked here.
 */
package net.ralrivel.crystal.modules.klass.service;

import java.util.Map;

import net.ralrivel.crystal.modules.klass.klassvo.KlassGoodInfoVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassPageInfoVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassRankingVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassSelectClassVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentAllVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentTeamListVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentTeamVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassTeacherDetailNameVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 班级模块接口
 */
public interface IHttpKlassService {
    /**
     * Loads the class home page data for one class; ClassFragment builds this map with a single
     * "klassId" entry.
     */
    @FormUrlEncoded
    @POST("mobile/student/klass/klassIndex.do")
    public Call<KlassPageInfoVO> getKlassPageInfo(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mobile/student/klass/klassList.do")
    public Call<KlassSelectClassVO> getSelectClass(@FieldMap Map<String, String> params);

    /**
     * Returns the class ranking, which includes the current user and the full student list shown
     * by ClassBestStudentListActivity.
     */
    @FormUrlEncoded
    @POST("mobile/student/klass/findKlassStuentRank.do")
    public Call<KlassRankingVO> getKlassRanking(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mobile/student/klass/findKlassStuent.do")
    Call<KlassStudentAllVO> getStudentNameAll(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mobile/student/klass/findKlassStuentIndex.do")
    Call<KlassStudentTeamListVO> getStudentNameTeamList(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mobile/student/klass/findKlassGroupStuent.do")
    Call<KlassStudentTeamVO> getStudentNameTeamDetail(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("mobile/student/klass/findKlassTeacher.do")
    Call<KlassTeacherDetailNameVO> getTeacherDetailName(@FieldMap Map<String, String> params);

    /**
     * The only endpoint here that changes server state; the rest read class, student or teacher
     * data.
     */
    @FormUrlEncoded
    @POST("mobile/student/klass/updateStudentGoodCount.do")
    Call<KlassGoodInfoVO> sendGoodInfo(@FieldMap Map<String, String> params);

}
