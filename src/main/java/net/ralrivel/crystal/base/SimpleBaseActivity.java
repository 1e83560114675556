/*
 * Concrete BaseActivity for screens with no presenter logic: it acts as its own view and builds an
 * anonymous presenter around an empty model.
 */
package net.ralrivel.crystal.base;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

public class SimpleBaseActivity extends BaseActivity<IAeduMvpView, IAeduMvpPresenter> implements IAeduMvpView {

    @Override
    protected IAeduMvpPresenter createPresenter() {
        return new AeduBasePresenter<IAeduMvpView, IAeduMvpModel>(this, this) {
            @Override
            public IAeduMvpModel createModel() {
                return new IAeduMvpModel() {

                };
            }
        };
    }

    @Override
    protected IAeduMvpView createView() {
        // Returns the activity itself, the same object handed to the presenter as its view.
        return this;
    }

}
