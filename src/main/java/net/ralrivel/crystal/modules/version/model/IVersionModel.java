/*
 * Model contract for the version check: findMaxVersion takes the app version and reports the
 * outcome asynchronously through the callback.
 */
package net.ralrivel.crystal.modules.version.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.version.vo.VersionCheckerVO;

public interface IVersionModel extends IAeduMvpModel
{
    void findMaxVersion(int appVersion, CommonCallback<VersionCheckerVO> callback);
}
