package net.ralrivel.crystal.modules.notice.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.notice.model.INoticeListModel;
import net.ralrivel.crystal.modules.notice.view.INoticeListView;

/**
 * 通知消息
 */
public interface INoticeListPresenter extends IAeduMvpPresenter<INoticeListView, INoticeListModel> {
    /**
     * 查询班级消息列表
     */
    void queryKlassNoticeList(Map param);

    /**
     * 查询校园消息列表
     */
    void querySchoolNoticeList(Map param);

    /**
     * 查询系统消息列表
     */
    void querySystemNoticeList(Map param);

    /**
     * 查询作业提醒列表
     */
    void queryTaskNoticeList(Map param);
}
