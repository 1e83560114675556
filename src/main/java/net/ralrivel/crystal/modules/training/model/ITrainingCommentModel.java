/*
 * Model contract for sending a comment; the caller's Retrofit callback receives the server reply.
 */
package net.ralrivel.crystal.modules.training.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

/**
 * description:诚信展示评论Model
 */

public interface ITrainingCommentModel extends IAeduMvpModel {
    void saveComment(Map<String, String> param, Callback callback);
}
