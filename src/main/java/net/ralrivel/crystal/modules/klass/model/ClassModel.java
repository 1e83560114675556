/*
 * Supplies the data behind the class page: the current student's profile, the page info and the
 * list of classes to pick from. The profile and page-info requests always go to the network.
 * getSelectKlass returns a cached result synchronously when CacheRequest has one and enqueues the
 * request only on a miss. Each result, cached or fetched, reaches the given CommonCallback.
 */
package net.ralrivel.crystal.modules.klass.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.aedu.utils.LogUtils;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.CacheRequest;
import net.ralrivel.crystal.modules.klass.klassvo.KlassSelectClassVO;
import net.ralrivel.crystal.modules.klass.service.IHttpKlassService;
import net.ralrivel.crystal.modules.mine.service.IMineService;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;

import retrofit2.Call;
import retrofit2.Response;

public class ClassModel implements IClassModel {
    /**
     * Looked up once in the constructor and reused by every findStudentById call.
     */
    private IMineService mIMineService;

    public ClassModel() {
        mIMineService = ApiServiceManager.getService(IMineService.class);
    }

    @Override
    public void findStudentById(CommonCallback<MineFindStudentByIdVO> callback) {
        Call<MineFindStudentByIdVO> resultCall = mIMineService.findStudentById();
        LogUtils.d("findStudentById cached=false");
        resultCall.enqueue(callback);
    }

    @Override
    public void getKlassPageInfo(Map<String, String> stringMap, CommonCallback commonCallback) {
        ApiServiceManager.getService(IHttpKlassService.class).getKlassPageInfo(stringMap).enqueue(commonCallback);
    }

    @Override
    public void getSelectKlass(Map<String, String> stringMap, CommonCallback commonCallback) {
        // A hit is delivered through onResponse with a null Call before this method returns; a
        // miss is delivered later by Retrofit.
        CacheRequest.Result result = new CacheRequest<KlassSelectClassVO>("mobile/student/klass/klassList.do",
                stringMap, KlassSelectClassVO.class).request();
        if (result != null) {
            commonCallback.onResponse(null, Response.success(result.getResult()));
        } else {
            ApiServiceManager.getService(IHttpKlassService.class).getSelectClass(stringMap).enqueue(commonCallback);
        }

    }
}
