/*
 * Fetches a grade by passing the caller's map to IHttpLearnGrade from ApiServiceManager and
 * enqueuing the call, so getGrade returns before any result reaches the callback.
 */
package net.ralrivel.crystal.modules.learn.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.learn.service.IHttpLearnGrade;

public class LearnGradeModel implements ILearnGradeModel {
    @Override
    public void getGrade(Map<String, String> getGradeMap, CommonCallback modelCallBack) {
        IHttpLearnGrade iHttpLearnGrade = ApiServiceManager.getService(IHttpLearnGrade.class);
        iHttpLearnGrade.getGrade(getGradeMap).enqueue(modelCallBack);
    }
}
