/*
 * Fetches the record by getting IStudyCountService from ApiServiceManager and enqueuing
 * getBlindRecord with the caller's map; the interface method and the service method have different
 * names, and the reply arrives asynchronously.
 */
package net.ralrivel.crystal.modules.studycount.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.studycount.server.IStudyCountService;

public class StudyCountIlliteracyRecordModel implements IStudyCountIlliteracyRecordModel{
    @Override
    public void getIlliteracyRecord(Map<String,String> map, CommonCallback commonCallback) {
        IStudyCountService service = ApiServiceManager.getService(IStudyCountService.class);
        service.getBlindRecord(map).enqueue(commonCallback);
    }
}
