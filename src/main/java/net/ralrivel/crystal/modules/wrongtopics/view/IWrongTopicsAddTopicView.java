/*
 * Callbacks that a presenter invokes on the add-question screen for loading specialties and base
 * data, fetching an upload token, uploading images and saving the question.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import android.net.Uri;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsFindSpecialtyListVO;
import net.ralrivel.crystal.modules.wrongtopics.vo.WrongTopicsGetErrorQuestionBaseDataVO;

public interface IWrongTopicsAddTopicView extends IAeduMvpView {

    void onFindSpecialtyListSuccess(WrongTopicsFindSpecialtyListVO wrongTopicsFindSpecialtyListVO);
    void onFindSpecialtyListFailed(Throwable e);
    void onGetErrorQuestionBaseDataSuccess(WrongTopicsGetErrorQuestionBaseDataVO wrongTopicsGetErrorQuestionBaseDataVO);
    void onGetErrorQuestionBaseDataFailed(Throwable e);

    /**
     * Passes the selected image URIs along with the token, so the view receives both the token and
     * the images it applies to.
     */
    void onFetchTokenSuccess(List<Uri> mSelectedImagePaths, FetchTokenVo fetchTokenVo);
    /**
     * Token failure arrives as a message string, whereas the load and upload failures pass a
     * Throwable.
     */
    void onFetchTokenFailure(String errorMessageDesc);

    void onUploadImagesSuccess(String path);
    void onUploadImagesFailed(Throwable t);

    void onSaveErrorQuestionSuccess();
    /**
     * Save failure carries no error detail.
     */
    void onSaveErrorQuestionFailed();
}
