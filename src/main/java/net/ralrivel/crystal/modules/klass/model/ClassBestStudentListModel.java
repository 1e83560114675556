/*
 * Serves the ranking and like requests for a class's best-student list. getRanking and setGoodInfo
 * first ask CacheRequest for a stored result for the endpoint path and parameters. On a hit they
 * call onResponse at once, on the calling thread, with a null Call and a successful Response
 * wrapping that result. Only on a miss do they enqueue the Retrofit call. getRankingRefresh always
 * goes to the network and skips the cache.
 */
package net.ralrivel.crystal.modules.klass.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.modules.klass.klassvo.KlassGoodInfoVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassRankingVO;
import net.ralrivel.crystal.modules.klass.service.IHttpKlassService;

import retrofit2.Response;

public class ClassBestStudentListModel implements IBestStudentListModel {
    @Override
    public void getRanking(Map<String, String> stringMap, CommonCallback commonCallback) {
        CacheRequest.Result result = new CacheRequest<>("mobile/student/klass/findKlassStuentRank.do", stringMap, KlassRankingVO.class).request();
        if (result != null) {
            // A null Call reaches the callback here, so the callback must not dereference it.
            commonCallback.onResponse(null, Response.success(result.getResult()));
        } else {
            ApiServiceManager.getService(IHttpKlassService.class).getKlassRanking(stringMap).enqueue(commonCallback);
        }
    }

    @Override
    public void setGoodInfo(Map<String, String> stringMap, CommonCallback commonCallback) {
        CacheRequest.Result result = new CacheRequest<>("mobile/student/klass/updateStudentGoodCount.do", stringMap, KlassGoodInfoVO.class).request();
        if (result != null) {
            commonCallback.onResponse(null, Response.success(result.getResult()));
        } else {
            ApiServiceManager.getService(IHttpKlassService.class).sendGoodInfo(stringMap).enqueue(commonCallback);
        }
    }

    @Override
    public void getRankingRefresh(Map<String, String> stringMap, CommonCallback commonCallback) {
        ApiServiceManager.getService(IHttpKlassService.class).getKlassRanking(stringMap).enqueue(commonCallback);
    }
}
