package net.ralrivel.crystal.modules.askandanswer.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

/**
 * @Title: IAskAndAnswerHomeModel
 * @Package net.ralrivel.crystal.modules.askandanswer.model
 * @Description: 问答首页的模型接口
 */

public interface IAskAndAnswerHomeModel extends IAeduMvpModel {
    /**
     * 查询学年课程列表
     * @param commonCallback
     */
    void queryAcademicYearList(CommonCallback commonCallback);

    /**
     * 查询全部提问
     * @param requestData
     * @param commonCallback
     */
    void querySpecialtyIssueList(Map requestData, CommonCallback commonCallback);

    /**
     * 获取提问列表
     * @param requestData
     * @param commonCallback
     */
    void queryIssueList(Map requestData, CommonCallback commonCallback);

    /**
     * 删除问题
     * @param requestData
     * @param commonCallback
     */
    void deleteIssue(Map requestData, CommonCallback commonCallback);

    /**
     * 获取提问详情
     * @param requestData
     * @param commonCallback
     */
    void queryIssue(Map requestData, CommonCallback commonCallback);
}
