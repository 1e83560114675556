/*
 * Response holding a list of MineAdjustClassEntity read from the JSON key "list". The list has no
 * default and stays null if the key is absent.
 */
package net.ralrivel.crystal.modules.mine.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.mine.entity.MineAdjustClassEntity;

public class MineFindTeachingClassListVO extends BaseResponseObj {
    @SerializedName("list")
    private List<MineAdjustClassEntity> list;

    public List<MineAdjustClassEntity> getList() {
        return list;
    }

    public void setList(List<MineAdjustClassEntity> list) {
        this.list = list;
    }

}
