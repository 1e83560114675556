package net.ralrivel.crystal.modules.studycount.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.studycount.entity.StudyCountRankListEntity;

/**
 * Gson-mapped ranking response with the current user's own entry in myRank next to the full
 * rankList. Both use StudyCountRankListEntity, so one row type can display either. A key missing
 * from the JSON leaves its field null.
 */
public class StudyCountRankingVo extends BaseResponseObj {

    @SerializedName("myRank")
    private StudyCountRankListEntity myRank;

    @SerializedName("rankList")
    private List<StudyCountRankListEntity> rankList;

    public StudyCountRankListEntity getMyRank() {
        return myRank;
    }

    public void setMyRank(StudyCountRankListEntity myRank) {
        this.myRank = myRank;
    }

    public List<StudyCountRankListEntity> getRankList() {
        return rankList;
    }

    public void setRankList(List<StudyCountRankListEntity> rankList) {
        this.rankList = rankList;
    }

}
