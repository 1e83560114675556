/*
 * Response holding an int total and a list of MineFlowerRecordEntity. Gson reads them from the
 * keys "totleScore" and "list", and that spelling must stay as it is to match the JSON.
 */
package net.ralrivel.crystal.modules.mine.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.mine.entity.MineFlowerRecordEntity;

public class MineGetFlowerRecordsListVO extends BaseResponseObj {

    @SerializedName("totleScore")
    private int totleScore;
    @SerializedName("list")
    private List<MineFlowerRecordEntity> list;

    public int getTotleScore() {
        return totleScore;
    }

    public void setTotleScore(int totleScore) {
        this.totleScore = totleScore;
    }

    public List<MineFlowerRecordEntity> getList() {
        return list;
    }

    public void setList(List<MineFlowerRecordEntity> list) {
        this.list = list;
    }

}
