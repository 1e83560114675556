/*
 * Implements the class practice web presenter without request methods: it passes context and view
 * to AeduBasePresenter and returns a new LearnClassPracticeWebActivityModel from createModel.
 */
package net.ralrivel.crystal.modules.learn.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.modules.learn.model.ILearnClassPracticeWebActivityModel;
import net.ralrivel.crystal.modules.learn.model.LearnClassPracticeWebActivityModel;
import net.ralrivel.crystal.modules.learn.view.ILearnClassPracticeWebActivityView;

public class LearnClassPracticeWebActivityPresenter extends AeduBasePresenter<ILearnClassPracticeWebActivityView, ILearnClassPracticeWebActivityModel> implements  ILearnClassPracticeWebActivityPresenter{

    /**
     * Keeps no state of its own; both arguments go straight to the base presenter.
     */
    public LearnClassPracticeWebActivityPresenter(Context context, ILearnClassPracticeWebActivityView view) {
        super(context, view);
    }

    @Override
    public ILearnClassPracticeWebActivityModel createModel() {
        return new LearnClassPracticeWebActivityModel();
    }
}
