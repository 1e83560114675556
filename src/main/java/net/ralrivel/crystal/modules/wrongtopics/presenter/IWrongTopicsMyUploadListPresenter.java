package net.ralrivel.crystal.modules.wrongtopics.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsMyUploadListView;

/**
 * Presenter for my uploaded wrong topics. It serves a paged list filtered by specialty and academic
 * year, and the error type base data.
 */
public interface IWrongTopicsMyUploadListPresenter extends
        IAeduMvpPresenter<IWrongTopicsMyUploadListView, IWrongTopicsMainModel> {
    /**
     * 已上传类型的错题列表
     */
    void findErrorQuestionList(final int pageNo, String specialtyCode, final int academicYear, final int totalCount);

    /**
     * 获取错题基础数据--错误类型
     */
    void getErrorQuestionBaseData();

}
