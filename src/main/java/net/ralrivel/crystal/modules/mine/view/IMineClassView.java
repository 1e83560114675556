package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.vo.MineFindMyKlassVO;

/**
 * MineClassActivity
 * 我的班级Activity View
 */
public interface IMineClassView extends IAeduMvpView {

    /**
     * 获取学生所在班级信息成功
     */
    void onFindMyKlassSuccess(MineFindMyKlassVO myKlass);

    /**
     * 获取学生所在班级信息失败
     *
     * @param ex
     */
    void onFindMyKlassFailed(Throwable ex);
}
