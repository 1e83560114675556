package net.ralrivel.crystal.main.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.main.model.IMainModel;
import net.ralrivel.crystal.main.view.IMainView;

public interface IMainPresenter extends IAeduMvpPresenter<IMainView, IMainModel> {
    /**
     * 查询未读消息数
     */
    void queryUnRead();
}
