/*
 * Single-callback view contract that hands a loaded ResourceClassVO to the resource course screen.
 */
package net.ralrivel.crystal.modules.task.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.task.vo.ResourceClassVO;

/**
 * 资源课程视图接口
 */

public interface IResourceView extends IAeduMvpView{
    void refreshSourceDetail(final ResourceClassVO resourceClassVO);
}
