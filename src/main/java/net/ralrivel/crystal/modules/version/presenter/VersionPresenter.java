/*
 * Runs the version check. findMaxVersion hands the app version to the model that createModel
 * supplies, and turns each of the three callback outcomes into one matching view call. The view
 * given to the constructor is kept in a field and returned by getView, so every outcome reaches
 * that same view.
 */
package net.ralrivel.crystal.modules.version.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.version.model.IVersionModel;
import net.ralrivel.crystal.modules.version.model.VersionModel;
import net.ralrivel.crystal.modules.version.view.IVersionView;
import net.ralrivel.crystal.modules.version.vo.VersionCheckerVO;

import retrofit2.Response;

public class VersionPresenter extends AeduBasePresenter<IVersionView, IVersionModel> implements IVersionPresenter
{

    /**
     * Kept here so getView returns exactly the view passed to the constructor.
     */
    private final IVersionView view;

    public VersionPresenter(Context context, IVersionView iView)
    {
        super(context, iView);
        this.view = iView;
    }

    @Override
    public IVersionView getView()
    {
        return view;
    }

    @Override
    public IVersionModel createModel()
    {
        return new VersionModel();
    }

    @Override
    public void findMaxVersion(int appVersion)
    {
        getModel().findMaxVersion(appVersion, new CommonCallback<VersionCheckerVO>()
        {
            @Override
            public void onResponse(Response<VersionCheckerVO> response)
            {
                // The body is passed on unchecked, so the view must handle whatever
                // response.body() returns for this response.
                getView().onFindMaxVersionSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable t)
            {
                getView().onFindMaxVersionFailed(t);
            }

            @Override
            public void onNoNetwork()
            {
                getView().onNetworkFailure();
            }
        });
    }
}
