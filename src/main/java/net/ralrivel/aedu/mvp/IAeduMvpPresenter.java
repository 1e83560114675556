package net.ralrivel.aedu.mvp;

/**
 * MVP 中 Presenter 层接口。
 *
 * @param <V> View 类型
 * @param <M> Model 类型
 */
public interface IAeduMvpPresenter<V extends IAeduMvpView, M extends IAeduMvpModel> {

    /**
     * 与 View 解除关联，之后 getView() 返回 null。页面销毁时调用。
     */
    void detachView();
}
