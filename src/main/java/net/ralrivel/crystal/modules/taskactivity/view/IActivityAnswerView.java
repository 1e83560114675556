package net.ralrivel.crystal.modules.taskactivity.view;

import android.net.Uri;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.entity.AttachmentEntity;

/**
 * Callbacks for the answer screen: token fetch for files, token fetch for videos, file upload and
 * answer submission. Each has a success and a failure path.
 */
public interface IActivityAnswerView extends IAeduMvpView {
	/**
	 * 获取上传文件的token失败
	 * @param msg
	 */
	void onFetchUploadFilesTokenFailure(String msg);

	/**
	 * 获取上传文件的token成功
	 * @param fileUriList
	 * @param fetchTokenVo
	 */
	void onFetchUploadFilesTokenSuccess(List<Uri> fileUriList, FetchTokenVo fetchTokenVo);

	/**
	 * 获取上传视频的token失败
	 * @param msg
	 */
	void onFetchUploadVideosTokenFailure(String msg);

	/**
	 * 获取上传视频的token成功
	 * @param videoUIObjs
	 * @param tmpDir
	 * @param fetchTokenVo
	 */
	void onFetchUploadVideosTokenSuccess(List<ActivityAnswerActivity.VideoUIObj> videoUIObjs,
										String tmpDir, FetchTokenVo fetchTokenVo);

	/**
	 * 上传文件失败
	 */
	void onUploadFilesFailed();

	/**
	 * 上传文件成功
	 */
	void onUploadFilesSuccess(List<AttachmentEntity> attachmentEntityList);

	/**
	 * 提交答案失败
	 * @param errMsg
	 */
	void onAnswerSubmitFail(String errMsg);

	/**
	 * 提交答案成功
	 */
	void onAnswerSubmitSuccess();
}
