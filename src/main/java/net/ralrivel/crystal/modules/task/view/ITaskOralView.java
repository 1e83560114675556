package net.ralrivel.crystal.modules.task.view;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.task.vo.TaskOralVO;

/**
 * 口语详情视图接口
 */

public interface ITaskOralView extends IAeduMvpView{
    /**
     * 加载口语详情
     */
    void loadTaskData(final TaskOralVO taskOralVO);
}
