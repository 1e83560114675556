/*
 * Presenter for the timed-rest reminder screen. It binds its view and creates no model.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.modules.mine.model.IMineTimingRestTipModel;
import net.ralrivel.crystal.modules.mine.view.IMineTimingRestTipView;

public class MineTimingRestTipPresenter extends AeduBasePresenter<IMineTimingRestTipView, IMineTimingRestTipModel> implements IMineTimingRestTipPresenter {

    public MineTimingRestTipPresenter(Context context, IMineTimingRestTipView view) {
        super(context, view);
    }

    @Override
    public IMineTimingRestTipModel createModel() {
        // Returning null means the presenter has no model to issue requests through.
        return null;
    }
}
