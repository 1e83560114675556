/*
 * Fixed base addresses for requests, uploads and images; CacheRequest forms its URL by plain
 * concatenation of baseUrl and a relative path.
 */
package net.ralrivel.crystal.http;

/**
 * http相关配置
 *
 */

public class HttpConfig {

    private static final boolean isLocalDebug = false;
    public static final String baseUrl = "https://school.learning.example/sunrisestudentapi/";
    public static final String baseUploadUrl = "https://files.learning.example/nutfile/";
    public static final String imagePrefix = "https://static.classroom.example/ots/jiaoxuenew/";

    public static final String WebuploadUrl= "https://files.learning.example/nutfile";

}
