/*
 * Fetches a practice record by passing the caller's map to IHttpLearnPracticeRecord from
 * ApiServiceManager and enqueuing the call; the record reaches the caller only through the
 * callback.
 */
package net.ralrivel.crystal.modules.learn.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.learn.service.IHttpLearnPracticeRecord;

public class LearnPracticeRecordModel implements ILearnPracticeRecordModel {
    @Override
    public void getLearnPracticeRecord(Map<String, String> practiceRecordMap, CommonCallback modelCallBack) {
        IHttpLearnPracticeRecord iHttpLearnPracticeRecord = ApiServiceManager.getService(IHttpLearnPracticeRecord.class);
        iHttpLearnPracticeRecord.getLearnPracticeRecord(practiceRecordMap).enqueue(modelCallBack);
    }
}
