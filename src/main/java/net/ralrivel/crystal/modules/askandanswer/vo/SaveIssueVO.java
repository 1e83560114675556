package net.ralrivel.crystal.modules.askandanswer.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 提问结果
 */
public class SaveIssueVO extends BaseResponseObj {
    /**
     * 提问获得的奖励
     */
    private String score;

    public String getScore() {
        return score;
    }
}
