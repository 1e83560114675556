package net.ralrivel.crystal.modules.askandanswer.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueDetailVO;

/**
 * @Title: IAskAndAnswerQuestionDetailModel
 * @Package net.ralrivel.crystal.modules.askandanswer.model
 * @Description: 问答详情的模型接口
 */

public interface IAskAndAnswerQuestionDetailModel extends IAeduMvpModel {
    /**
     * 查询问答详情
     * @param map
     * @param callback
     */
    void queryIssueDetail(Map map, CommonCallback<IssueDetailVO> callback);

    /**
     * 更新为好问题
     * @param map
     * @param callback
     */
    void updateGoodIssue(Map map, CommonCallback<EmptyVO> callback);

    /**
     * 刷新回复列表
     * @param map
     * @param callback
     */
    void refreshIssueReplyList(Map map, CommonCallback<IssueDetailVO> callback);

    /**
     * 保存查看记录
     * @param map
     * @param callback
     */
    void savePeekIssue(Map map, CommonCallback<EmptyVO> callback);

    /**
     * 删除问题
     * @param requestdata
     * @param commonCallback
     */
    void deleteIssue(Map requestdata, CommonCallback<EmptyVO> commonCallback);
}
