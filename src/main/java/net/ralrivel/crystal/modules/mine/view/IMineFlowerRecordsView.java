package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.vo.MineGetFlowerRecordsListVO;

/**
 * MineFlowerRecordsActivity
 * 鲜花记录Activity View
 */
public interface IMineFlowerRecordsView extends IAeduMvpView {
    /**
     * 拉取鲜花记录列表成功
     *
     * @param listVO 鲜花记录VO
     */
    void onGetFlowerRecordsListSuccess(int page, MineGetFlowerRecordsListVO listVO);

    /**
     * 拉取鲜花记录列表失败
     *
     * @param ex 异常
     */
    void onGetFlowerRecordsListFailed(int page, Throwable ex);
}
