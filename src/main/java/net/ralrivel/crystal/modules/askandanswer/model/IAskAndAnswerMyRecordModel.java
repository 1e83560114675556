package net.ralrivel.crystal.modules.askandanswer.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueActionLogListVO;
import net.ralrivel.crystal.modules.askandanswer.vo.PeekIssueListVO;

/**
 * @Title: IAskAndAnswerMyRecordModel
 * @Package net.ralrivel.crystal.modules.askandanswer.model
 * @Description: 我的问答记录的模型接口
 */

public interface IAskAndAnswerMyRecordModel extends IAeduMvpModel {
    /**
     * 获取查看过的提问列表
     * @param map
     * @param callback
     */
    void queryPeekIssueList(Map map, CommonCallback<PeekIssueListVO> callback);

    /**
     * 查询日志
     * @param map
     * @param callback
     */
    void queryIssueActionLogList(Map map, CommonCallback<IssueActionLogListVO> callback);
}
