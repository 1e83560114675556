/*
 * Callbacks the notice home presenter drives: data arrives through initData, errors through
 * initDataFailture, and the end of a request through initDataComplete.
 */
package net.ralrivel.crystal.modules.notice.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.notice.entity.NoticeEntity;

public interface INoticeView extends IAeduMvpView{
    /**
     * 初始化数据
     */
    void initData(List<NoticeEntity> list);

    /**
     * 初始化数据失败回调
     */
    void initDataFailture(String msg);

    /**
     * 初始化数据执行完毕
     */
    void initDataComplete();

    void request();
}
