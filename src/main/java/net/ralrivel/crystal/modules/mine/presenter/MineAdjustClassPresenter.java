/*
 * Drives the class adjustment center. It loads the teaching classes for a specialty and sends
 * join, quit and adjust requests through MineModel, passing each outcome to the view. Only
 * findTeachingClassList toggles the no-network screen, so the view must implement INoNetworkUI for
 * that call's casts to succeed. The three write calls leave that screen alone and override no
 * onNoNetwork.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IMineAdjustClassView;
import net.ralrivel.crystal.modules.mine.vo.MineFindTeachingClassListVO;

import retrofit2.Response;

/**
 * 网院调班中心Presenter
 */
public class MineAdjustClassPresenter extends AeduBasePresenter<IMineAdjustClassView, IMineModel> implements IMineAdjustClassPresenter
{

    public MineAdjustClassPresenter(Context context, IMineAdjustClassView view)
    {
        super(context, view);
    }

    @Override
    public IMineModel createModel()
    {
        return new MineModel();
    }

    @Override
    public void findTeachingClassList(String specialtyCode)
    {
        getModel().findTeachingClassList(specialtyCode, new CommonCallback<MineFindTeachingClassListVO>() {
            @Override
            public void onResponse(Response<MineFindTeachingClassListVO> response)
            {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                // The whole response body goes to the view, with no filtering or null check here.
                getView().onFindTeachingClassListSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onFindTeachingClassListFailed(throwable);
            }

            @Override
            public void onNoNetwork()
            {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }

    @Override
    public void joinClass(String auditKlassId)
    {
        // Joining sends the audit class id. The EmptyVO body is ignored, so only the arrival of a
        // response counts as success.
        getModel().joinClass(auditKlassId, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response)
            {
                getView().onJoinClassSuccess();
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                getView().onJoinClassFailed(throwable);
            }
        });
    }

    @Override
    public void quitClass(final String quitKlassId)
    {
        getModel().quitClass(quitKlassId, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response)
            {
                getView().onQuitClassSuccess();
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                // The throwable is dropped here, unlike joinClass, so the view learns only that
                // quitting failed.
                getView().onQuitClassFailed();
            }
        });
    }

    /**
     * Quits one class and joins another in a single model call, for example quitKlassId A and
     * auditKlassId B. Success and failure reuse the join callbacks, so the view cannot tell an
     * adjustment from a plain join by the callback alone.
     */
    @Override
    public void adjustClass(String quitKlassId, String auditKlassId) {
        getModel().adjustClass(quitKlassId, auditKlassId, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response)
            {
                getView().onJoinClassSuccess();
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                getView().onJoinClassFailed(throwable);
            }
        });
    }
}
