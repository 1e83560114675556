/*
 * Presenter for the image viewer that passes the context and view to the base presenter and
 * supplies an empty ImageviewerModel as its model. It adds no behaviour of its own.
 */
package net.ralrivel.crystal.common.imageviewer.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.imageviewer.model.IImageviewerModel;
import net.ralrivel.crystal.common.imageviewer.model.ImageviewerModel;
import net.ralrivel.crystal.common.imageviewer.view.IImageviewerView;

public class ImageviewerPresenter extends AeduBasePresenter<IImageviewerView, IImageviewerModel> implements IImageviewerPresenter {

    public ImageviewerPresenter(Context context, IImageviewerView v) {
        super(context, v);
    }

    @Override
    public IImageviewerModel createModel() {
        return new ImageviewerModel();
    }
}
