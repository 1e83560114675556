/*
 * Callbacks the version presenter invokes: the result body on success, the Throwable on a request
 * error, and a separate signal when there is no network.
 */
package net.ralrivel.crystal.modules.version.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.version.vo.VersionCheckerVO;

public interface IVersionView extends IAeduMvpView
{
    void onFindMaxVersionSuccess(VersionCheckerVO response);

    void onFindMaxVersionFailed(Throwable e);

    void onNetworkFailure();
}
