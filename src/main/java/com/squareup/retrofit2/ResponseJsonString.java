/*
 * Carries the raw response text next to the status and message fields parsed from it, and
 * ResponseJsonStringConverterFactory fills both.
 */
package com.squareup.retrofit2;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 以原始 JSON 文本返回的接口结果：status、message 照常解析，jsonString 为整个响应体。
 * 由 ResponseJsonStringConverterFactory 生成。
 */
public class ResponseJsonString extends BaseResponseObj {

    private String jsonString;

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }
}
