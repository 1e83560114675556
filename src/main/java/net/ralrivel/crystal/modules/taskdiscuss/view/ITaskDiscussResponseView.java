/*
 * Callbacks a presenter uses to report the outcomes of reply submission, file upload and token
 * fetch to the screen. onSubmitReplyComplete is separate from the success and failure calls, and a
 * fetched token arrives together with a list of file Uris.
 */
package net.ralrivel.crystal.modules.taskdiscuss.view;

import android.net.Uri;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.entity.AttachmentEntity;

public interface ITaskDiscussResponseView extends IAeduMvpView {


    void onSubmitReplyComplete();

    void onSubmitReplySuccess();

    void onSubmitReplyFailture(int errCode, String errMsg);

    void onUploadFilesSuccess(List<AttachmentEntity> list);

    void onUploadFilesFailed();

    void onFetchTokenFailure(String errMsg);

    void onFetchTokenSuccess(List<Uri> files, FetchTokenVo vo);
}
