/*
 * Turns a response body into a ResponseJsonString by reading the whole body once, parsing it with
 * the shared Gson, and storing the same text in jsonString.
 */
package com.squareup.retrofit2;

import com.google.gson.Gson;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 只处理返回类型为 ResponseJsonString 的接口：读出整个响应体作为 jsonString，并从中解析 status 和 message。
 * 其它类型交给后面的转换器。
 */
public class ResponseJsonStringConverterFactory extends Converter.Factory {

    private final Gson gson;

    public static ResponseJsonStringConverterFactory create(Gson gson) {
        return new ResponseJsonStringConverterFactory(gson);
    }

    private ResponseJsonStringConverterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // This is an identity check, so only the exact class matches. Subclasses or generic types
        // get null here and fall through to the next factory.
        if (type != ResponseJsonString.class) {
            return null;
        }
        return new Converter<ResponseBody, ResponseJsonString>() {
            @Override
            public ResponseJsonString convert(ResponseBody value) throws IOException {
                try {
                    // string() loads the whole body into memory and can be read only once, so
                    // parsing and setJsonString share this single read.
                    String json = value.string();
                    ResponseJsonString result = gson.fromJson(json, ResponseJsonString.class);
                    // Gson yields null for an empty body. A blank object is made instead, so
                    // callers still get an object whose jsonString is the empty text.
                    if (result == null) {
                        result = new ResponseJsonString();
                    }
                    result.setJsonString(json);
                    return result;
                } finally {
                    // This runs even when Gson throws on malformed JSON, so the body is always
                    // released.
                    value.close();
                }
            }
        };
    }
}
