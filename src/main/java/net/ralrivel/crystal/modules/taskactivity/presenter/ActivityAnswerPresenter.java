/*
 * Connects the answer screen to ActivityAnswerModel and turns model results into view calls.
 * Uploads run in two stages: a fetch method obtains a token and passes it back to the view
 * together with the items to upload, and the matching upload method then sends them with that
 * token. Upload results are mapped from UploadFileVO to AttachmentEntity before the view sees
 * them. Answer submission treats a status of 0 as success and any other status as failure with the
 * server message.
 */
package net.ralrivel.crystal.modules.taskactivity.presenter;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.entity.AttachmentEntity;
import net.ralrivel.crystal.modules.taskactivity.model.ActivityAnswerModel;
import net.ralrivel.crystal.modules.taskactivity.model.IActivityAnswerModel;
import net.ralrivel.crystal.modules.taskactivity.view.ActivityAnswerActivity;
import net.ralrivel.crystal.modules.taskactivity.view.IActivityAnswerView;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityAnswerVO;
import net.ralrivel.crystal.modules.taskactivity.vo.UploadFileVO;

import retrofit2.Response;

public class ActivityAnswerPresenter extends AeduBasePresenter<IActivityAnswerView, IActivityAnswerModel> implements IActivityAnswerPresenter {

    public ActivityAnswerPresenter(Context ctx, IActivityAnswerView view) {
        super(ctx, view);
    }

    @Override
    public IActivityAnswerModel createModel() {
        return new ActivityAnswerModel();
    }

    /**
     * Hands the Uri list back unchanged with the token VO, so the view has both when it starts the
     * upload.
     */
    @Override
    public void fetchUploadFilesToken(final List<Uri> uriList) {
        getModel().fetchToken(new CommonCallback<FetchTokenVo>() {
            @Override
            public void onResponse(Response<FetchTokenVo> response) {
                getView().onFetchUploadFilesTokenSuccess(uriList, response.body());
            }

            @Override
            public void onRequestDataError(Throwable t) {
                getView().onFetchUploadFilesTokenFailure(t.getMessage());
            }
        });
    }

    @Override
    public void uploadFiles(List<Uri> uriList, String token) {
        String[] filePaths = new String[uriList.size()];
        for (int i = 0; i < filePaths.length; i++) {
            filePaths[i] = uriList.get(i).getPath();
        }
        getModel().uploadFiles(filePaths, token, new CommonCallback<ActivityAnswerVO>() {
            @Override
            public void onResponse(Response<ActivityAnswerVO> response) {
                ActivityAnswerVO avo = response.body();
                List<UploadFileVO> uploadFileVOs = avo.getUploadFileVOs();
                List<AttachmentEntity> attachList = convertToAttach(uploadFileVOs);
                getView().onUploadFilesSuccess(attachList);
            }

            @Override
            public void onRequestDataError(Throwable t) {
                getView().onUploadFilesFailed();
            }
        });
    }

    /**
     * Only fetches a token; the video list and the temporary directory are passed through to the
     * view for the later uploadVideoFiles call.
     */
    @Override
    public void fetchUploadVideoFiles(final List<ActivityAnswerActivity.VideoUIObj> videoUIObjs, final String tmpDir) {
        getModel().fetchToken(new CommonCallback<FetchTokenVo>() {
            @Override
            public void onResponse(Response<FetchTokenVo> response) {
                getView().onFetchUploadVideosTokenSuccess(videoUIObjs, tmpDir, response.body());
            }

            @Override
            public void onRequestDataError(Throwable t) {
                getView().onFetchUploadVideosTokenFailure(t.getMessage());
            }
        });
    }

    @Override
    public void uploadVideoFiles(final List<ActivityAnswerActivity.VideoUIObj> videoUIObjs, String tmpDir, String token) {
        // A null or empty list returns without contacting the model or the view, because the model
        // reads the first item without checking.
        if (videoUIObjs == null || videoUIObjs.isEmpty()) {
            return;
        }
        getModel().uploadVideoFiles(videoUIObjs, tmpDir, token, new CommonCallback<ActivityAnswerVO>() {
            @Override
            public void onResponse(Response<ActivityAnswerVO> response) {
                ActivityAnswerVO avo = response.body();
                List<UploadFileVO> uploadFileVOs = avo.getUploadFileVOs();
                List<AttachmentEntity> attachList = convertToAttach(uploadFileVOs);
                // Video results go to the same success callback as plain files, and each
                // attachment also carries its thumbnail path.
                getView().onUploadFilesSuccess(attachList);
            }

            @Override
            public void onRequestDataError(Throwable t) {
                getView().onUploadFilesFailed();
            }
        });

    }

    /**
     * Copies the name, the path and, when present, the thumbnail path into a new AttachmentEntity
     * for each VO, keeping the order. Returns null rather than an empty list when the input is
     * null or empty.
     */
    private List<AttachmentEntity> convertToAttach(List<UploadFileVO> uploadFileVOs) {
        List<AttachmentEntity> attachList = null;
        if (uploadFileVOs != null && !uploadFileVOs.isEmpty()) {
            attachList = new ArrayList<>(uploadFileVOs.size());
            for (UploadFileVO uploadFileVO : uploadFileVOs) {
                AttachmentEntity attach = new AttachmentEntity();
                attach.setName(uploadFileVO.getFileName());
                attach.setFilePath(uploadFileVO.getFilePath());

                String thumbnailPath = uploadFileVO.getThumbnailPath();
                if (thumbnailPath != null) {
                    attach.setThumbnailPath(uploadFileVO.getThumbnailPath());
                }
                attachList.add(attach);
            }
        }
        return attachList;
    }

    @Override
    public void saveAnswer(Map<String, String> paraMap) {
        getModel().saveAnswer(paraMap, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO vo = response.body();
                // Status 0 means the answer was accepted; any other status is rerouted through
                // onRequestDataError, so the view gets the server's message as failure text.
                if (vo.getStatus() == 0) {
                    getView().onAnswerSubmitSuccess();
                } else {
                    onRequestDataError(new Throwable(vo.getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                getView().onAnswerSubmitFail(t.getMessage());
            }
        });
    }
}
