/*
 * Declares the presenter that fetches the newest wrong topics page by page for one specialty and
 * academic year, with the caller choosing pageSize and pageNo on every call.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsNewestListView;

public interface IWrongTopicsNewestListPresenter extends
        IAeduMvpPresenter<IWrongTopicsNewestListView, IWrongTopicsMainModel> {
    /**
     * 根据专业分页查询最新错题列表
     */
    void findNewestWrongTopicList(final int academicYear, String specialtyCode, final int pageSize, final int pageNo);



}
