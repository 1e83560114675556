package net.ralrivel.crystal.main.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.main.model.IMainModel;
import net.ralrivel.crystal.main.model.MainModel;
import net.ralrivel.crystal.main.view.IMainView;
import net.ralrivel.crystal.main.vo.UnReadVO;

import retrofit2.Response;

public class MainPresenter extends AeduBasePresenter<IMainView, IMainModel> implements IMainPresenter {

    public MainPresenter(Context context, IMainView view) {
        super(context, view);
    }

    @Override
    public IMainModel createModel() {
        return new MainModel();
    }

    @Override
    public void queryUnRead() {
        getModel().findNoReadCount(new CommonCallback<UnReadVO>() {
            @Override
            public void onResponse(Response<UnReadVO> response) {
                // 查询失败时角标保持原样
                if (response.body().getStatus() == 0 && response.body().getObject() != null) {
                    getView().onQueryUnReadSuccess(response.body().getObject());
                }
            }
        });
    }
}
