/*
 * Presenter for the subject check details screen that issues no requests; it only ties the view to
 * an empty model, so any data loading has to be added here and in the model.
 */
package net.ralrivel.crystal.modules.studycount.presenter;

import android.content.Context;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.modules.studycount.model.IStudyCountSubjectCheckDetailsModel;
import net.ralrivel.crystal.modules.studycount.model.StudyCountSubjectCheckDetailsModel;
import net.ralrivel.crystal.modules.studycount.view.IStudyCountSubjectCheckDetailsView;

public class StudyCountSubjectCheckDetailsPresenter extends AeduBasePresenter<IStudyCountSubjectCheckDetailsView, IStudyCountSubjectCheckDetailsModel> implements IStudyCountSubjectCheckDetailsPresenter {

    public StudyCountSubjectCheckDetailsPresenter(Context context, IStudyCountSubjectCheckDetailsView view) {
        super(context, view);
    }

    /**
     * Returns the empty StudyCountSubjectCheckDetailsModel, which offers no request methods.
     */
    @Override
    public IStudyCountSubjectCheckDetailsModel createModel() {
        return new StudyCountSubjectCheckDetailsModel();
    }

}
