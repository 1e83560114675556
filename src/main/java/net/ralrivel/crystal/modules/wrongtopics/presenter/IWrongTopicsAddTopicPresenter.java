/*
 * Declares the add-wrong-topic presenter: it loads the error-type base data and the user's
 * specialties, gets an upload token, uploads the picked image Uris with that token, and saves the
 * question.
 */
package net.ralrivel.crystal.modules.wrongtopics.presenter;

import android.net.Uri;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.wrongtopics.model.IWrongTopicsMainModel;
import net.ralrivel.crystal.modules.wrongtopics.view.IWrongTopicsAddTopicView;

/**
 * 添加错题
 *
 */

public interface IWrongTopicsAddTopicPresenter extends IAeduMvpPresenter<IWrongTopicsAddTopicView, IWrongTopicsMainModel> {

    /**
     * 获取错题基础数据--错误类型
     */
    void getErrorQuestionBaseData();

    /**
     * 根据用户查询专业
     */
    void findSpecialtyList();

    /**
     * errorCode may be negative; the implementation then saves the question without any error
     * type.
     */
    void saveErrorQuestion(String specialtyCode, int errorCode, String imagePaths);

    /**
     * 获取token
     */
    void fetchToken(List<Uri> fileUris);

    /**
     * 上传图片
     */
    void uploadImages(List<Uri> uri, String token);
}
