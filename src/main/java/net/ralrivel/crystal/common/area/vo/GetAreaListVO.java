/*
 * A server reply that carries the area list alongside the status inherited from BaseResponseObj,
 * so CommonCallback can route it by that status.
 */
package net.ralrivel.crystal.common.area.vo;

import java.util.List;

import net.ralrivel.crystal.common.area.entity.AreaEntity;
import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 根据上级id获取的地区列表
 */
public class GetAreaListVO extends BaseResponseObj {
    private List<AreaEntity> list;

    public List<AreaEntity> getList() {
        return list;
    }

    public void setList(List<AreaEntity> list) {
        this.list = list;
    }
}
