/*
 * Holds a parsed class-list response: Gson fills list from the JSON "list" array, one
 * LoginClassEntity per element, alongside the fields inherited from BaseResponseObj.
 */
package net.ralrivel.crystal.modules.login.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.login.entity.LoginClassEntity;

public class LoginGetClassListVO extends BaseResponseObj {

    @SerializedName("list")
    private List<LoginClassEntity> list;

    public List<LoginClassEntity> getList() {
        return list;
    }

    public void setList(List<LoginClassEntity> list) {
        this.list = list;
    }
}
