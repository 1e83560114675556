/*
 * Sends a sign-card request: the caller's map goes unchanged to IHttpLearnSignCardService, and the
 * enqueued call reports to the caller's callback after signCard has returned.
 */
package net.ralrivel.crystal.modules.learn.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.learn.service.IHttpLearnSignCardService;

public class LearnMakePracticeResultModel implements ILearnMakePracticeResultModel {
    @Override
    public void signCard(Map<String, String> signCardMap, CommonCallback modelCallBack) {
        IHttpLearnSignCardService iHttpLearnSignCardService = ApiServiceManager.getService(IHttpLearnSignCardService.class);
        iHttpLearnSignCardService.signCard(signCardMap).enqueue(modelCallBack);
    }
}
