package net.ralrivel.crystal.modules.mine.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.vo.MineFindTeachingClassListVO;

/**
 * MineAdjustClassActivity
 * 班级调整Activity View
 */
public interface IMineAdjustClassView extends IAeduMvpView {

    /**
     * 获取当前用户所在班级信息成功
     *
     * @param myClassList 班级信息
     */
    void onFindTeachingClassListSuccess(MineFindTeachingClassListVO myClassList);

    /**
     * 获取当前用户所在班级信息失败
     *
     * @param ex
     */
    void onFindTeachingClassListFailed(Throwable ex);

    /**
     * 加入班级成功
     */
    void onJoinClassSuccess();

    /**
     * 加入班级失败
     */
    void onJoinClassFailed(Throwable e);

    /**
     * 退出班级失败
     */
    void onQuitClassFailed();

    /**
     * 退出班级成功
     */
    void onQuitClassSuccess();
}
