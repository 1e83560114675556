/*
 * Declares the reply-writing data calls: getting an upload token, uploading attachment files with
 * that token, and submitting the reply parameters. Each call reports back through a CommonCallback
 * instead of returning a value.
 */
package net.ralrivel.crystal.modules.taskdiscuss.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityAnswerVO;

public interface ITaskDiscussResponseModel extends IAeduMvpModel {

    /**
     * 上传文件
     */
    void uploadFiles(final String[] fileList, final String token,final CommonCallback<ActivityAnswerVO> commonCallback);

    /**
     * 获取Token
     */
    void fetchToken(CommonCallback<FetchTokenVo> commonCallback);

    /**
     * 提交回复
     */
    void submitReply(Map<String,String> params,CommonCallback<EmptyVO> commonCallback);
}
