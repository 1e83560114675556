/*
 * Fetches exam statistics by asking ApiServiceManager for the IHttpTaskScoreAnalyzeService
 * interface and enqueuing its call. The caller's CommonCallback receives the result asynchronously
 * instead of the method returning it.
 */
package net.ralrivel.crystal.modules.task.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.task.service.IHttpTaskScoreAnalyzeService;

public class AnalyzeModel implements IAnalyzeModel {
    @Override
    public void queryAnalyze(Map map,CommonCallback modelCallBack) {
        IHttpTaskScoreAnalyzeService analyzeService = ApiServiceManager.getService(IHttpTaskScoreAnalyzeService.class);
        analyzeService.queryExamStatistics(map).enqueue(modelCallBack);
    }
}
