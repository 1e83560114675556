/*
 * Sends the data-PK request by getting IStudyCountService from ApiServiceManager and enqueuing
 * getDataPkDetails with the caller's map, so the callback receives the reply asynchronously.
 */
package net.ralrivel.crystal.modules.studycount.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.studycount.server.IStudyCountService;

public class StudyCountDataPkModel implements IStudyCountDataPkModel {

    @Override
    public void getDataPk(Map<String, String> map, CommonCallback call) {
        IStudyCountService service = ApiServiceManager.getService(IStudyCountService.class);
        service.getDataPkDetails(map).enqueue(call);
    }
}
