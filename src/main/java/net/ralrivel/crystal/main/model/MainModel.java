package net.ralrivel.crystal.main.model;

import com.squareup.retrofit2.ApiServiceManager;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.main.service.IHttpMainService;
import net.ralrivel.crystal.main.vo.UnReadVO;

public class MainModel implements IMainModel {
    @Override
    public void findNoReadCount(CommonCallback<UnReadVO> callback) {
        ApiServiceManager.getService(IHttpMainService.class).findNoReadCount().enqueue(callback);
    }
}
