/*
 * Fetches the ranking by getting IStudyCountService from ApiServiceManager and enqueuing
 * getRanking with the caller's map unchanged, so the callback receives the reply asynchronously.
 */
package net.ralrivel.crystal.modules.studycount.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.studycount.server.IStudyCountService;

public class StudyCountRankingModel implements IStudyCountRankingModel{
    @Override
    public void getRanking(Map<String,String> map, CommonCallback commonCallback) {
        IStudyCountService service = ApiServiceManager.getService(IStudyCountService.class);
        service.getRanking(map).enqueue(commonCallback);
    }
}
