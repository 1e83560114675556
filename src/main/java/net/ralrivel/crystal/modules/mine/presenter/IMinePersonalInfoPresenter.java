/*
 * Presenter contract for editing personal info over IMineModel: read the current user, change sex,
 * birthday and area, and replace the portrait. Its signatures chain: a fetched token feeds
 * uploadImage, whose upload result feeds modifyPortrait.
 */
package net.ralrivel.crystal.modules.mine.presenter;

import java.io.File;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.mine.model.IMineModel;
import net.ralrivel.crystal.modules.mine.view.IMinePersonalInfoView;
import net.ralrivel.crystal.modules.mine.vo.MineImageUploadVO;

public interface IMinePersonalInfoPresenter extends IAeduMvpPresenter<IMinePersonalInfoView, IMineModel> {

    void getCurrentUser();

    void modifySex(int sex);

    void modifyBirthday(String time);

    void fetchToken(File file);

    void uploadImage(File file, String token);

    void modifyPortrait(MineImageUploadVO uploadFile);

    /**
     * Takes code and address arrays, while MineModel.updateArea expects separate province, city
     * and district strings.
     */
    void updateArea(String[] code, String[] address);
}
