/*
 * Presenter for a detail screen that lists class teachers, all students and students by team. Each
 * of the three request methods passes its map to the model and forwards the body's list to the
 * matching IClassStuAndTeaDetailNameActivityView method. Request errors are ignored, and
 * onComplete adds nothing beyond the base behaviour. showDetailName is a synchronous pass-through
 * that lets the model fill a GridView directly, outside the callback path.
 */
package net.ralrivel.crystal.modules.klass.presenter;

import android.content.Context;
import android.widget.GridView;

import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentAllVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentTeamVO;
import net.ralrivel.crystal.modules.klass.klassvo.KlassTeacherDetailNameVO;
import net.ralrivel.crystal.modules.klass.model.ClassStuAndTeaDetailNameActivityModel;
import net.ralrivel.crystal.modules.klass.model.IClassStuAndTeaDetailNameActivityModel;
import net.ralrivel.crystal.modules.klass.view.IClassStuAndTeaDetailNameActivityView;

import retrofit2.Response;

public class ClassStuAndTeaDetailNameActivityPresenter extends AeduBasePresenter<IClassStuAndTeaDetailNameActivityView, IClassStuAndTeaDetailNameActivityModel> implements IClassStuAndTeaDetailNameActivityPresenter {
    /**
     * This is the same view that is given to the base constructor. The methods below reach the
     * view through getView() instead of this field.
     */
    private IClassStuAndTeaDetailNameActivityView view;

    public ClassStuAndTeaDetailNameActivityPresenter(Context context, IClassStuAndTeaDetailNameActivityView view) {
        super(context, view);
        this.view=view;
    }

    @Override
    public IClassStuAndTeaDetailNameActivityModel createModel() {
        return new ClassStuAndTeaDetailNameActivityModel();
    }

    /**
     * This method is not part of the presenter interface, so callers need the concrete type. The
     * context, grid, list and flag go to the model unchanged.
     */
    public void showDetailName(Context context, GridView gridView, List detais,String flag){
        getModel().showDetailName(context,gridView,detais,flag);
    }

    @Override
    public void getTeacherDetailName(Map getTeacherDetailNameMap) {
        getModel().showTeacherDetailName(getTeacherDetailNameMap, new CommonCallback<KlassTeacherDetailNameVO>() {
            @Override
            public void onResponse(Response<KlassTeacherDetailNameVO> response) {
                KlassTeacherDetailNameVO bo = response.body();
                // The list is forwarded as returned, and handling of a null or empty list is left
                // to showTeacherList.
                getView().showTeacherList(bo.getList());
            }

            @Override
            protected void onComplete() {
                super.onComplete();

            }

            @Override
            public void onRequestDataError(Throwable e) {

            }
        });
    }

    @Override
    public void getStudentNameAll(Map getStudentNameAllMap) {
        getModel().showStudentAll(getStudentNameAllMap, new CommonCallback<KlassStudentAllVO>() {
            @Override
            public void onResponse(Response<KlassStudentAllVO> response) {
                KlassStudentAllVO bo = response.body();
                // Same pattern as the teacher list: the whole list goes to showStudentAll.
                getView().showStudentAll(bo.getList());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }

            @Override
            public void onRequestDataError(Throwable e) {

            }
        });
    }

    @Override
    public void getStudentNameTeamDetail(Map getStudentNameTeamDetailMap) {
        getModel().showStudentTeam(getStudentNameTeamDetailMap, new CommonCallback<KlassStudentTeamVO>() {
            @Override
            public void onResponse(Response<KlassStudentTeamVO> response) {
                KlassStudentTeamVO bo = response.body();
                // The team detail list goes straight to showStudentTeamDetail, with no filtering.
                getView().showStudentTeamDetail(bo.getList());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }

            @Override
            public void onRequestDataError(Throwable e) {

            }
        });
    }

}
