package net.ralrivel.crystal.main.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.main.vo.UnReadVO;

public interface IMainModel extends IAeduMvpModel {
    /**
     * 查询未读消息数
     */
    void findNoReadCount(CommonCallback<UnReadVO> callback);
}
