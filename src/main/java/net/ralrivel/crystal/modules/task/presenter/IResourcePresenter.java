/*
 * Presenter contract for the resource task screen, pairing IResourceView with IResourceModel and
 * fetching one resource's detail by id and year.
 */
package net.ralrivel.crystal.modules.task.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.task.model.IResourceModel;
import net.ralrivel.crystal.modules.task.view.IResourceView;

public interface IResourcePresenter extends IAeduMvpPresenter<IResourceView, IResourceModel> {
    //查看资源任务
    public void getResourceDetail(String resourceId, int academicYear);
}
