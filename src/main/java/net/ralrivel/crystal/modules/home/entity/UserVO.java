/*
 * Response body wrapping the user profile object that UserInfoCallBack forwards to initUserData.
 */
package net.ralrivel.crystal.modules.home.entity;

import net.ralrivel.crystal.http.BaseResponseObj;

public class UserVO extends BaseResponseObj {
    private UserInfoVO object;

    public UserInfoVO getObject() {
        return object;
    }

    public void setObject(UserInfoVO object) {
        this.object = object;
    }
}
