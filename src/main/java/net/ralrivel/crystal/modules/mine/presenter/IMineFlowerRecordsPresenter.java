/*
 * Presenter contract for loading flower record lists over IMineModel, fetching one page for each
 * call to getFlowerRecordsList.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineFlowerRecordsView;

public interface IMineFlowerRecordsPresenter extends IAeduMvpPresenter<IMineFlowerRecordsView,IMineModel> {
    /**
     * The model sends pageNo to the server unchanged.
     */
    void getFlowerRecordsList(int pageNo);


}
