/*
 * Submits the user's feedback text through MineModel and tells the view whether it went through.
 * No no-network handling is overridden here.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.model.MineModel;
import net.ralrivel.crystal.modules.mine.view.IMineFeedBackView;
import net.ralrivel.crystal.modules.mine.vo.MineCommitFeedBackVO;

import retrofit2.Response;

/**
 * 意见反馈Presenter
 */
public class MineFeedBackPresenter extends AeduBasePresenter<IMineFeedBackView, IMineModel> implements IMineFeedBackPresenter
{

    public MineFeedBackPresenter(Context context, IMineFeedBackView mineFeedBackView)
    {
        super(context, mineFeedBackView);
    }

    @Override
    public IMineModel createModel()
    {
        return new MineModel();
    }

    @Override
    public void commitFeedBack(String feedBackMsg)
    {
        // There is no length or empty check here; the text goes to the model as given.
        getModel().commitFeedBack(feedBackMsg, new CommonCallback<MineCommitFeedBackVO>() {
            @Override
            public void onResponse(Response<MineCommitFeedBackVO> response)
            {
                // The MineCommitFeedBackVO body is not read, so reaching onResponse is success.
                getView().onCommitFeedBackSuccess();
            }

            @Override
            public void onRequestDataError(Throwable throwable)
            {
                // The throwable is dropped, so the view learns only that submission failed.
                getView().onCommitFeedBackFailed();
            }
        });
    }
}
