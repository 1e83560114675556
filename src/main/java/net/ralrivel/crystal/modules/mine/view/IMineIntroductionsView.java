package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.vo.MineIntrductionsVO;

/**
 * 平台介绍View接口
 */
public interface IMineIntroductionsView extends IAeduMvpView {
    /**
     * 获取平台介绍，关于我们，学习计划链接成功
     *
     * @param introductionVO 平台介绍实体
     */
    void onGetIntroductionsSuccess(MineIntrductionsVO introductionVO);

    /**
     * 获取平台介绍，关于我们，学习计划链接失败
     *
     */
    void onGetIntroductionsFailed(Throwable e);
}
