/*
 * Model contract for the test-report screen: report details plus a paged test log.
 */
package net.ralrivel.crystal.modules.training.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

import retrofit2.Callback;

/**
 * description:培训测试结果Model
 */

public interface ITrainingTestReportModel extends IAeduMvpModel {
    void lookReportDetails(Map<String,String> map, Callback callback);
    /**
     * The caller's map is handed to the service unchanged.
     */
    void listTrainTestLog(Map<String,String> map, Callback callback);
}
