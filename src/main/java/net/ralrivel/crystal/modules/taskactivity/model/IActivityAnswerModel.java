/*
 * Contract for the answer-screen model, in which every operation is asynchronous and reports
 * through a CommonCallback. Both upload methods expect the token obtained from fetchToken, and
 * video uploads also need a temporary directory where thumbnail images are written before upload.
 */
package net.ralrivel.crystal.modules.taskactivity.model;

import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.http.EmptyVO;
import net.ralrivel.crystal.modules.mine.vo.FetchTokenVo;
import net.ralrivel.crystal.modules.taskactivity.view.ActivityAnswerActivity;
import net.ralrivel.crystal.modules.taskactivity.vo.ActivityAnswerVO;

public interface IActivityAnswerModel extends IAeduMvpModel {
    void  fetchToken(CommonCallback<FetchTokenVo> callback);

    void uploadFiles(final String[] filePaths, String token, CommonCallback<ActivityAnswerVO> callback);

    void saveAnswer(Map<String, String> paraMap, CommonCallback<EmptyVO> callback);

    void uploadVideoFiles(List<ActivityAnswerActivity.VideoUIObj> videoUIObjs,
                          String tmpDir,
                          String token,
                          CommonCallback<ActivityAnswerVO> callback);
}
