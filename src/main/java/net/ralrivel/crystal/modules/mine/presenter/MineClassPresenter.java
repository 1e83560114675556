/*
 * Loads the student's own classes through MineModel and reports them to the view, toggling the
 * no-network screen around the request. The view must implement INoNetworkUI, since each callback
 * casts it.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IMineClassView;
import net.ralrivel.crystal.modules.mine.vo.MineFindMyKlassVO;

import retrofit2.Response;

/**
 * 我的班级Presenter
 */
public class MineClassPresenter extends AeduBasePresenter<IMineClassView, IMineModel> implements IMineClassPresenter
{

    public MineClassPresenter(Context context, IMineClassView mineClassView)
    {
        super(context, mineClassView);
    }

    @Override
    public IMineModel createModel()
    {
        return new MineModel();
    }

    @Override
    public void findMyKlass()
    {
        getModel().findMyKlass(new CommonCallback<MineFindMyKlassVO>() {
            @Override
            public void onResponse(Response<MineFindMyKlassVO> response)
            {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                // Hiding the no-network screen before delivering data clears it if an earlier
                // attempt had shown it.
                getView().onFindMyKlassSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                getView().onFindMyKlassFailed(throwable);
            }

            // Only this path shows the no-network screen. Success and error both hide it, so a
            // retry that reaches the server removes it.
            @Override
            public void onNoNetwork()
            {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }
        });
    }
}
