/*
 * Requests the notice messages once per call and hands the resulting list, failure message or
 * completion to the view. Each request gets a fresh inner callback that reads the view through the
 * outer presenter. The view must also implement INoNetworkUI for the casts there.
 */
package net.ralrivel.crystal.modules.notice.presenter;

import android.content.Context;

import java.util.List;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.common.INoNetworkUI;
import net.ralrivel.crystal.modules.notice.entity.NoticeEntity;
import net.ralrivel.crystal.modules.notice.model.INoticeModel;
import net.ralrivel.crystal.modules.notice.model.NoticeModel;
import net.ralrivel.crystal.modules.notice.view.INoticeView;
import net.ralrivel.crystal.modules.notice.vo.NoticeVO;

import retrofit2.Response;

public class NoticePresenter extends AeduBasePresenter<INoticeView, INoticeModel> implements INoticePresenter {

    private static String TAG = "NoticePresenter";

    public NoticePresenter(Context context, INoticeView noticeView) {
        super(context, noticeView);
    }

    @Override
    public INoticeModel createModel() {
        return new NoticeModel();
    }

    @Override
    public void requestNoticeMsg() {
        getModel().requestNoticeNotice(new NoticeCallBack());
    }

    private class NoticeCallBack extends CommonCallback<NoticeVO> {

        /**
         * Only status 0 hides the no-network UI and passes the body's list to initData as
         * returned, without a null or empty check.
         */
        @Override
        public void onResponse(Response<NoticeVO> response) {
            if (response.body().getStatus() == 0) {
                ((INoNetworkUI) getView()).hideNoNetworkUI();
                List<NoticeEntity> data = response.body().getList();
                getView().initData(data);
            }
        }

        @Override
        public void onRequestDataError(Throwable e) {
            // The view receives only the exception's message text, not the exception.
            getView().initDataFailture(e.getMessage());
        }

        /**
         * Unlike the list presenter, this handler does not call super.onComplete before
         * initDataComplete.
         */
        @Override
        public void onComplete() {
            getView().initDataComplete();
        }

        @Override
        public void onNoNetwork() {
            ((INoNetworkUI) getView()).showNoNetworkUI();
        }
    }


}
