package net.ralrivel.crystal.modules.askandanswer.presenter;

import java.util.ArrayList;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.askandanswer.model.IAskQuestionModel;
import net.ralrivel.crystal.modules.askandanswer.view.IAskQuestionView;

/**
 * 提问页面presenter接口
 *
 */
public interface IAskQuestionPresenter extends IAeduMvpPresenter<IAskQuestionView, IAskQuestionModel> {
    /**
     * 查询教师列表
     */
    void queryTeacherList();


    /**
     * 获取图片上传的token
     */
    void fetchToken(ArrayList<String> compressImgList);


    /**
     * 上传图片到服务器
     */
    void uploadFiles(ArrayList<String> compressImgList, String token);

    /**
     * 提问题
     *
     * @param params
     */
    void uploadQuestion(Map params);

    /**
     * 提交回复
     */
    void uploadReply(Map params);


}
