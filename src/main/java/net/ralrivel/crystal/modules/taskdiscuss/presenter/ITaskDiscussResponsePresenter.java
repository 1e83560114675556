package net.ralrivel.crystal.modules.taskdiscuss.presenter;

import android.net.Uri;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.taskdiscuss.model.ITaskDiscussResponseModel;
import net.ralrivel.crystal.modules.taskdiscuss.view.ITaskDiscussResponseView;

/**
 * Presenter for writing a reply. It stores the target reply, content, position and final flags
 * used when submitting. fetchToken receives the attachment list. uploadFiles takes the token, which the
 * model sends as the upload's token form field.
 */
public interface ITaskDiscussResponsePresenter extends IAeduMvpPresenter<ITaskDiscussResponseView, ITaskDiscussResponseModel> {

    /**
     * 获取 ReplyModelYype
     */
    int getReplyModelYype();

    /**
     * 设置ReplyModelYype
     */
    void setReplyModelYype(int replyModelYype);

    /**
     * 获取Position
     */

    int getPosision();
    /**
     * 设置Position
     */
    void setPosition(int position);

    /**
     * 设置 是否上传是否成功
     */

    void setIsSub(int isSub);

    /**
     * 获取Token
     * @param mAddfiles
     */
     void fetchToken(List<Uri> mAddfiles);

    /**
     *获取replyToSb的值
     * @return
     */
    String getReplyToSb();

    /**
     * 设置replyToSb
     * @param replyToSb
     */
    void setReplyToSb(String replyToSb);

    /**
     * 获取ReplyId的值
     * @return
     */
    String getReplyId();

    /**
     * 设置ReplyId
     * @param replyId
     */
    void setReplyId(String replyId);

    /**
     * 获取content的值
     * @return
     */
    String getContent();

    /**
     * 设置Content
     * @param Content
     */
    void setContent(String Content);

    /**
     * 设置hasFinal
     * @param hasFinal
     */
    void setHasFinal(int hasFinal);

    /**
     * 获取hasFinal
     * @return
     */
    int getHasFinal();

    /**
     * 获取isFinal
     * @return
     */
    int getIsFinal();

    /**
     * 设置isFinal
     */
    void setIsFinal(int isFinal);

    /**
     * 上传文件
     */
    void uploadFiles(final List<Uri> uris, final String token);

    /**
     * 提交回复
     * @param academicYear
     */
    void submitReply(int academicYear);

    /**
     * 设置DiscussTopicId
     */
    void setDiscussTopicId(String discussTopicId);

    /**
     * 设置userTaskId
     * @param userTaskId
     */
    void setUserTaskId(String userTaskId);
}
