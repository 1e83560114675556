/*
 * Retrofit declaration of the version check: a form-encoded POST to a path relative to the base
 * URL, with each map entry sent as one form field.
 */
package net.ralrivel.crystal.modules.version.service;

import java.util.Map;

import net.ralrivel.crystal.modules.version.vo.VersionCheckerVO;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VersionService
{
    @FormUrlEncoded
    @POST("mobile/student/checkupdate/findMaxVersion.do")
    Call<VersionCheckerVO> findMaxVersion(@FieldMap Map<String, String> params);

}
