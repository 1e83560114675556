/*
 * Callbacks for loading the base data and for removing a question.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IWrongTopicsOtsDetailView extends IAeduMvpView {
    /**
     * Base data arrives as a raw String rather than a parsed VO.
     */
    void onGetErrorQuestionBaseDataSuccess(String data);
    void onGetErrorQuestionBaseDataFailed(Throwable e);

    void onRemoveOtsTopicSuccess();
    void onRemoveOtsTopicFailed(Throwable e);

}
