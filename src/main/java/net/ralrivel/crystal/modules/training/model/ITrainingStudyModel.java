/*
 * Model contract for the openXueAnOrLianXi request, with the server reply delivered to the given
 * callback.
 */
package net.ralrivel.crystal.modules.training.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

/**
 * description:开启学案（和练习）Model
 */

public interface ITrainingStudyModel extends IAeduMvpModel {
    void openXueAnOrLianXi(Map<String,String> map, Callback callback);
}
