/*
 * Presenter contract for the image viewer, tying its view type to its model type and adding no
 * methods.
 */
package net.ralrivel.crystal.common.imageviewer.presenter;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.common.imageviewer.model.IImageviewerModel;
import net.ralrivel.crystal.common.imageviewer.view.IImageviewerView;

public interface IImageviewerPresenter extends IAeduMvpPresenter<IImageviewerView, IImageviewerModel> {
}
