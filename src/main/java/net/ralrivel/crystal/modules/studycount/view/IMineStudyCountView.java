/*
 * MVP view contract through which the loaded study statistics home data reaches the screen.
 */
package net.ralrivel.crystal.modules.studycount.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.studycount.entity.MineStudyCountHomeEntity;

public interface IMineStudyCountView extends IAeduMvpView {

    void initStudyCountHomeData(MineStudyCountHomeEntity mMineStudyCountHomeEntity);
}
