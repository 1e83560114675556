/*
 * Hands out Retrofit service proxies. Interface-address services come from getRetrofit and upload
 * services from getUploadRetrofit, and CrystalRetrofitFactory builds both on first use.
 */
package com.squareup.retrofit2;

/**
 * 取得 Retrofit 接口实例。
 */
public class ApiServiceManager {

    /**
     * 基于接口地址（baseUrl）的服务
     */
    public static <T> T getService(Class<T> service) {
        return CrystalRetrofitFactory.getRetrofit().create(service);
    }

    /**
     * 基于上传地址（baseUploadUrl）的服务
     */
    public static <T> T getUploadService(Class<T> service) {
        return CrystalRetrofitFactory.getUploadRetrofit().create(service);
    }
}
