/*
 * Presenter for a team list screen that loads the list either normally or as a pull-to-refresh.
 * Both paths pass the map to the model and show the body's list together with the student count.
 * Only the refresh path calls setRefreshing, on success and on error, and only it tells the user
 * about a failure with a short toast. mContext comes from the base presenter.
 */
package net.ralrivel.crystal.modules.klass.presenter;

import android.content.Context;
import android.widget.Toast;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentTeamListVO;
import net.ralrivel.crystal.modules.klass.model.ClassStudentNameTeamModel;
import net.ralrivel.crystal.modules.klass.model.IClassStudentNameTeamModel;
import net.ralrivel.crystal.modules.klass.view.IClassStudentNameTeamView;

import retrofit2.Response;

public class ClassStudentNameTeamPresenter extends AeduBasePresenter<IClassStudentNameTeamView, IClassStudentNameTeamModel> implements IClassStudentNameTeamPresenter {
    public ClassStudentNameTeamPresenter(Context context, IClassStudentNameTeamView view) {
        super(context, view);
    }

    @Override
    public IClassStudentNameTeamModel createModel() {
        return new ClassStudentNameTeamModel();
    }

    @Override
    public void getStudentTeamList(Map studentTeamListMap) {
        getModel().getStudentTeamList(studentTeamListMap, new CommonCallback<KlassStudentTeamListVO>() {
            @Override
            public void onResponse(Response<KlassStudentTeamListVO> response) {
                KlassStudentTeamListVO bo = response.body();
                // On a normal load, errors are ignored and the view stays as it was.
                getView().showStudentTeamList(bo.getList(), bo.getStudentCount());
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
    public void getStudentTeamListRefresh(Map studentTeamListMap) {
        getModel().getStudentTeamListRefresh(studentTeamListMap, new CommonCallback<KlassStudentTeamListVO>() {
            @Override
            public void onResponse(Response<KlassStudentTeamListVO> response) {
                KlassStudentTeamListVO bo = response.body();
                getView().showStudentTeamList(bo.getList(), bo.getStudentCount());
                // The list is shown first, and the refresh state is ended after it.
                getView().setRefreshing();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // The refresh state is cleared before the toast, so the indicator stops even
                // though no data arrived. The message comes from the refresh_fail string resource.
                getView().setRefreshing();
                Toast.makeText(mContext, mContext.getString(R.string.refresh_fail), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
