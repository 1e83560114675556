/*
 * Loads the detail of a class, school or system message and tells the view whether it has
 * attachments. Each query passes the caller's parameter map straight to the model together with an
 * anonymous callback. When a response arrives, the callback reads the attachment flag from the
 * body's object and forwards it to the view. Nothing else from the response reaches the view.
 */
package net.ralrivel.crystal.modules.notice.presenter;

import android.content.Context;
import android.text.TextUtils;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.notice.model.INoticeInfoModel;
import net.ralrivel.crystal.modules.notice.model.NoticeInfoModel;
import net.ralrivel.crystal.modules.notice.view.INoticeInfoView;
import net.ralrivel.crystal.modules.notice.vo.MobileKlassMessageVO;
import net.ralrivel.crystal.modules.notice.vo.MobileSchoolMessageVO;
import net.ralrivel.crystal.modules.notice.vo.MobileSystemMessageVO;

import retrofit2.Response;

/**
 * 通知消息
 */
public class NoticeInfoPresenter extends AeduBasePresenter<INoticeInfoView, INoticeInfoModel>
        implements INoticeInfoPresenter {

    public NoticeInfoPresenter(Context context, INoticeInfoView iView) {
        super(context, iView);
    }

    /**
     * Builds the model whose detail queries the methods below call through getModel.
     */
    @Override
    public INoticeInfoModel createModel() {
        return new NoticeInfoModel();
    }

    @Override
    public void queryKlassDetail(final Map param) {
        getModel().queryKlassDetail(param, new CommonCallback<MobileKlassMessageVO>() {

            // Only a non-empty flag reaches the view; TextUtils.isEmpty treats null and a
            // zero-length string alike, so a missing flag leaves the view's current state
            // unchanged.
            @Override
            public void onResponse(Response<MobileKlassMessageVO> response) {
                MobileKlassMessageVO vo = response.body();
                if (!TextUtils.isEmpty(vo.getObject().getAttachmentExist())) {
                    getView().updateAttachmentExist(vo.getObject().getAttachmentExist());
                }
            }
        });
    }

    @Override
    public void querySchoolDetail(Map param) {
        getModel().querySchoolDetail(param, new CommonCallback<MobileSchoolMessageVO>() {

            // Same rule as the class detail: the view is updated only when the attachment flag is
            // non-empty.
            @Override
            public void onResponse(Response<MobileSchoolMessageVO> response) {
                MobileSchoolMessageVO vo = response.body();
                if (!TextUtils.isEmpty(vo.getObject().getAttachmentExist())) {
                    getView().updateAttachmentExist(vo.getObject().getAttachmentExist());
                }
            }
        });
    }

    @Override
    public void querySystemDetail(Map param) {
        getModel().querySystemDetail(param, new CommonCallback<MobileSystemMessageVO>() {

            // Same flag check for system messages, with MobileSystemMessageVO as the body type.
            @Override
            public void onResponse(Response<MobileSystemMessageVO> response) {
                MobileSystemMessageVO vo = response.body();
                if (!TextUtils.isEmpty(vo.getObject().getAttachmentExist())) {
                    getView().updateAttachmentExist(vo.getObject().getAttachmentExist());
                }
            }
        });
    }
}
