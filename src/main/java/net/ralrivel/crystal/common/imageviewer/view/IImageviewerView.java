/*
 * Marker view contract for the image viewer, adding nothing beyond IAeduMvpView.
 */
package net.ralrivel.crystal.common.imageviewer.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IImageviewerView extends IAeduMvpView{

}
