package net.ralrivel.crystal.modules.notice.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.notice.model.INoticeInfoModel;
import net.ralrivel.crystal.modules.notice.view.INoticeInfoView;

/**
 * 通知消息
 */
public interface INoticeInfoPresenter extends IAeduMvpPresenter<INoticeInfoView, INoticeInfoModel> {
    /**
     * 查询班级消息详情
     */
    void queryKlassDetail(Map param);

    /**
     * 查询校园消息详情
     */
    void querySchoolDetail(Map param);

    /**
     * 查询系统消息详情
     */
    void querySystemDetail(Map param);

}
