/*
 * Loads a class's student list with team data. getStudentTeamList returns a cached CacheRequest
 * result at once through onResponse with a null Call when one exists, and otherwise enqueues the
 * Retrofit call. getStudentTeamListRefresh always enqueues it and skips the cache.
 */
package net.ralrivel.crystal.modules.klass.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentTeamListVO;
import net.ralrivel.crystal.modules.klass.service.IHttpKlassService;

import retrofit2.Response;

public class ClassStudentNameTeamModel implements IClassStudentNameTeamModel {
    @Override
    public void getStudentTeamList(Map<String, String> stringMap, CommonCallback commonCallback) {
        CacheRequest.Result result = new CacheRequest<>("mobile/student/klass/findKlassStuentIndex.do",
                stringMap, KlassStudentTeamListVO.class).request();
        if (result != null) {
            commonCallback.onResponse(null, Response.success(result.getResult()));
        } else {
            ApiServiceManager.getService(IHttpKlassService.class).getStudentNameTeamList(stringMap).enqueue(commonCallback);
        }
    }

    @Override
    public void getStudentTeamListRefresh(Map<String, String> stringMap, CommonCallback commonCallback) {
        // Uses the same service method as the cache-miss path, so both methods deliver the same
        // response type to the callback.
        ApiServiceManager.getService(IHttpKlassService.class).getStudentNameTeamList(stringMap).enqueue(commonCallback);
    }
}
