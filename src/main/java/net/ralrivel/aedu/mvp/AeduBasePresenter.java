/*
 * Holds the context, view and model for one page. The model is built once in the constructor, and
 * the view can be dropped by detachView.
 */
package net.ralrivel.aedu.mvp;

import android.content.Context;

/**
 * Presenter 基类：保存 context 和 view，model 在构造时由 createModel() 提供。
 *
 * @param <V> View 类型
 * @param <M> Model 类型
 */
public abstract class AeduBasePresenter<V extends IAeduMvpView, M extends IAeduMvpModel> implements IAeduMvpPresenter<V, M> {

    protected Context mContext;
    private V mView;
    private M mModel;

    /**
     * Because createModel runs here, subclass fields and constructor arguments are still
     * unassigned when it runs, so the model can only depend on the context or on constants.
     */
    public AeduBasePresenter(Context context, V view) {
        this.mContext = context;
        this.mView = view;
        // createModel runs inside this constructor, before the subclass constructor body.
        this.mModel = createModel();
    }

    /**
     * 创建 Model，在基类构造方法里调用一次。
     */
    public abstract M createModel();

    /**
     * detachView 之后返回 null。
     */
    public V getView() {
        return mView;
    }

    public M getModel() {
        return mModel;
    }

    @Override
    public void detachView() {
        // Only the view is dropped; the context and model remain.
        mView = null;
    }
}
