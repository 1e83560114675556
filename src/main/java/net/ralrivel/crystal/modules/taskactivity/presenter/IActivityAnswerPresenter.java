/*
 * Presenter contract for the answer screen, covering the answer fields and two kinds of upload,
 * plain file Uris and video objects. Each upload is a token fetch followed by an upload call that
 * uses that token.
 */
package net.ralrivel.crystal.modules.taskactivity.presenter;

import android.net.Uri;

import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.taskactivity.model.IActivityAnswerModel;
import net.ralrivel.crystal.modules.taskactivity.view.ActivityAnswerActivity;
import net.ralrivel.crystal.modules.taskactivity.view.IActivityAnswerView;

public interface IActivityAnswerPresenter extends IAeduMvpPresenter<IActivityAnswerView, IActivityAnswerModel> {
    public void fetchUploadFilesToken(List<Uri> uriList);

    public void uploadFiles(List<Uri> uriList, String token);

    public void saveAnswer(Map<String, String> paraMap);

    void fetchUploadVideoFiles(List<ActivityAnswerActivity.VideoUIObj> videoUIObjs, String tmpDir);

    /**
     * tmpDir is the directory where video thumbnails are written as JPEG files before they are
     * uploaded.
     */
    void uploadVideoFiles(List<ActivityAnswerActivity.VideoUIObj> videoUIObjs,
                          String tmpDir,
                          String token);
}
