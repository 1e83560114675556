/*
 * Reply holding the upload token string, exposed only through getToken.
 */
package net.ralrivel.crystal.modules.mine.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 上传文件用的token
 */
public class FetchTokenVo extends BaseResponseObj {
    private String token;

    public String getToken() {
        return token;
    }
}
