/*
 * Issues the study-overview and student-grade requests for MineStudyCountPresenter through
 * IStudyCountService and hands each reply to the caller's CommonCallback. The overview request
 * always goes to the network through Retrofit's asynchronous enqueue. The grade request first
 * consults CacheRequest and goes to the network only when request() returns null.
 */
package net.ralrivel.crystal.modules.studycount.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.modules.studycount.entity.MineStudyCountGradesEntity;
import net.ralrivel.crystal.modules.studycount.server.IStudyCountService;

import retrofit2.Response;

public class MineStudyCountModel implements IMineStudyCountModel {

    @Override
    public void getStudyCountInfo(Map<String, String> map, CommonCallback commonCallback) {
        IStudyCountService service = ApiServiceManager.getService(IStudyCountService.class);
        service.getStudyCount(map).enqueue(commonCallback);
    }

    @Override
    public void getUserGrandes(CommonCallback commonCallback) {
        // Serve cached grades if available, otherwise fetch from the server
        CacheRequest.Result result = new CacheRequest<>("mobile/student/statistics/findStudentGrades.do", null,
                MineStudyCountGradesEntity.class).request();

        // A cache hit calls the two-argument onResponse synchronously on the current thread, with
        // a null Call and a Response.success wrapper around the cached result, so callback code on
        // this path must not use the Call.
        if (result != null) {
            commonCallback.onResponse(null, Response.success(result.getResult()));
        } else {
            IStudyCountService service = ApiServiceManager.getService(IStudyCountService.class);
            service.getUserGrandes().enqueue(commonCallback);
        }
    }
}
