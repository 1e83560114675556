package net.ralrivel.crystal.modules.askandanswer.model;

import java.util.ArrayList;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;

/**
 * @Title: IAskQuestionModel
 * @Package net.ralrivel.crystal.modules.askandanswer.model
 * @Description: 提问的模型接口
 */

public interface IAskQuestionModel extends IAeduMvpModel{
    /**
     * 获取教师列表
     * @param callback
     */
    void queryTeacherList(CommonCallback callback);

    /**
     * 获取上传文件的token
     */
    void fetchToken(CommonCallback<FetchTokenVo> callback);

    /**
     * 上传文件
     * @param list
     * @param token
     * @param callback
     */
    void uploadFiles(ArrayList<String> list, String token, CommonCallback callback);

    /**
     * 提交问题
     * @param map
     * @param callback
     */
    void uploadQuestion(Map map, CommonCallback callback);

    /**
     * 保存提问
     * @param map
     * @param callback
     */
    void saveIssue(Map map, CommonCallback callback);

    /**
     * 回答
     * @param map
     * @param callback
     */
    void saveIssueReply(Map map, CommonCallback<EmptyVO> callback);
}
