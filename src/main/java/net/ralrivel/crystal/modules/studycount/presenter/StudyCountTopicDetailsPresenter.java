/*
 * Presenter for the topic details screen that issues no requests; it only pairs the view with an
 * empty model.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountTopicDetailsModel;
import net.ralrivel.crystal.modules.studycount.model.StudyCountTopicDetailsModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountTopicDetailsView;

public class StudyCountTopicDetailsPresenter extends AeduBasePresenter<IStudyCountTopicDetailsView, IStudyCountTopicDetailsModel> implements IStudyCountTopicDetailsPresenter {

    public StudyCountTopicDetailsPresenter(Context context, IStudyCountTopicDetailsView view) {
        super(context, view);
    }

    /**
     * Returns the empty StudyCountTopicDetailsModel, which offers no request methods to call.
     */
    @Override
    public IStudyCountTopicDetailsModel createModel() {
        return new StudyCountTopicDetailsModel();
    }

}
