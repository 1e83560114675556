/*
 * Asks the server for the newest app version by sending the current version code as a string
 * parameter and passing the asynchronous answer to the given callback.
 */
package net.ralrivel.crystal.modules.version.model;

import com.squareup.retrofit2.ApiServiceManager;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.version.service.VersionService;
import net.ralrivel.crystal.modules.version.vo.VersionCheckerVO;

/**
 * 查询服务器上的最新版本
 */
public class VersionModel implements IVersionModel {

    @Override
    public void findMaxVersion(int appVersion, CommonCallback<VersionCheckerVO> callback) {
        Map<String, String> params = new HashMap<>();
        // The app's own version code, so the server can answer with a newer one.
        params.put("versionCode", String.valueOf(appVersion));
        // Retrofit's enqueue runs the request off the calling thread and reports through the
        // callback, so this method returns before any answer arrives.
        ApiServiceManager.getService(VersionService.class).findMaxVersion(params).enqueue(callback);
    }
}
