/*
 * Binds teacher or student detail items to a GridView and starts the network requests that load
 * them. showDetailName builds a fresh adapter on every call, hands it the list and flag, and
 * attaches it to the grid. This replaces the previous adapter and context stored in the fields.
 * The three request methods look up the Retrofit service on each call and only enqueue, so results
 * arrive later through the given callback; none of them reads a cache.
 */
package net.ralrivel.crystal.modules.klass.model;

import android.content.Context;
import android.widget.GridView;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.List;
import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.klass.classadapter.ClassDetailnameAdapter;
import net.ralrivel.crystal.modules.klass.service.IHttpKlassService;

public class ClassStuAndTeaDetailNameActivityModel implements IClassStuAndTeaDetailNameActivityModel {
    private Context context;
    /**
     * Holds only the adapter from the latest showDetailName call.
     */
    private ClassDetailnameAdapter adapter;


    @Override
    public void showDetailName(Context context, GridView gridView, List details, String flag) {
        this.context = context;
        adapter = new ClassDetailnameAdapter(context);
        adapter.setDetails(details,flag);
        gridView.setAdapter(adapter);
    }

    // 获取教师信息
    @Override
    public void showTeacherDetailName(Map<String, String> detailNameMap, CommonCallback modelCallBack) {
        IHttpKlassService iHttpKlassService = ApiServiceManager.getService(IHttpKlassService.class); // 调用接口中的方法
        iHttpKlassService.getTeacherDetailName(detailNameMap).enqueue(modelCallBack);  // 回调onResponse
    }


    // 全部学生信息(无班组)
    @Override
    public void showStudentAll(Map<String, String> studentAddMap, CommonCallback modelCallBack) {
        IHttpKlassService iHttpKlassService = ApiServiceManager.getService(IHttpKlassService.class);
        iHttpKlassService.getStudentNameAll(studentAddMap).enqueue(modelCallBack);
    }

    // 全部学生信息(有班组含班长、组长)
    @Override
    public void showStudentTeam(Map<String, String> studentTeamMap, CommonCallback modelCallBack) {
        IHttpKlassService iHttpKlassService = ApiServiceManager.getService(IHttpKlassService.class);
        iHttpKlassService.getStudentNameTeamDetail(studentTeamMap).enqueue(modelCallBack);
    }

}
