/*
 * Contract for the video player's data: loading and refreshing comments, logging a study record
 * and reporting a stop, each answered through a raw CommonCallback.
 */
package net.ralrivel.crystal.modules.learn.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface ILearnPlayVideoModel extends IAeduMvpModel {
    void queryCommentList(Map<String, String> requestParams, CommonCallback callback);

    void refreshCommentList(Map<String, String> requestParams, CommonCallback callback);

    void logStudyRecord(Map<String, String> requestParams, CommonCallback callback);

    void listenCourseStop(Map<String, String> requestParams, CommonCallback callback);
}
