/*
 * Presenter contract over IMineModel that reads the current user and replaces the portrait by
 * fetching a token, uploading the file with it, then saving the upload result.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import java.io.File;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMineView;
import net.ralrivel.crystal.modules.mine.vo.MineImageUploadVO;

public interface IMinePresenter extends IAeduMvpPresenter<IMineView, IMineModel> {

    void getCurrentUser();

    void fetchToken(File file);

    void uploadImage(File file, String token);

    void modifyPortrait(MineImageUploadVO uploadFile);

}
