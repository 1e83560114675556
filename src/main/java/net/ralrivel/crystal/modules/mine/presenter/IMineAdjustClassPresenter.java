/*
 * Presenter contract for class membership over IMineModel: join, quit or move between
 * organizations by id, and list teaching classes for a specialty code.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineAdjustClassView;

public interface IMineAdjustClassPresenter extends IAeduMvpPresenter<IMineAdjustClassView, IMineModel>{

    void joinClass(String organizationId);

    void quitClass(String organizationId);

    /**
     * Takes the current and the target organization id; MineModel sends both in a single request.
     */
    void adjustClass(String oldOrganizationId, String newOrganizationId);

    void findTeachingClassList(String specialtyCode);
}
