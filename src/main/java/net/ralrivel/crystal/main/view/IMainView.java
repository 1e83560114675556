package net.ralrivel.crystal.main.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.main.entity.UnReadEntity;

public interface IMainView extends IAeduMvpView {
    /**
     * 未读消息数查询成功
     */
    void onQueryUnReadSuccess(UnReadEntity unRead);
}
