/*
 * Model contract for requesting report details; the server reply goes to the callback.
 */
package net.ralrivel.crystal.modules.training.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

/**
 * description:培训测试结果Model
 */

public interface ITrainingTestModel extends IAeduMvpModel {
    void lookReportDetails(Map<String,String> map, Callback callback);
}
