package net.ralrivel.crystal.modules.task.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.task.vo.MicroClassDetailVO;

/**
 * 微课详情视图接口
 */

public interface IMicroclassView extends IAeduMvpView{
    /**
     * 刷新微课详情页面
     */
    void refreshMicroDetail(final MicroClassDetailVO microClassDetailVO);

    /**
     * 刷新微课详情页面成功
     */
    void refreshMicroDetailSuccess();
}
