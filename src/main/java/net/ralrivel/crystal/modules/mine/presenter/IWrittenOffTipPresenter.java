package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IWrittenOffTipView;

/**
 * 注销提示页面
 */
public interface IWrittenOffTipPresenter extends IAeduMvpPresenter<IWrittenOffTipView, IMineModel> {

    /**
     * 获取当前用户绑定的手机号
     */
    public void getBindMobileByUserId();
}
