/*
 * Holds a parsed grade-list response: Gson fills list from the JSON "list" array, one
 * LoginGradeEntity per element, alongside the fields inherited from BaseResponseObj.
 */
package net.ralrivel.crystal.modules.login.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.login.entity.LoginGradeEntity;

public class LoginGetGradeListVO extends BaseResponseObj {

    @SerializedName("list")
    private List<LoginGradeEntity> list;

    public List<LoginGradeEntity> getList() {
        return list;
    }

    public void setList(List<LoginGradeEntity> list) {
        this.list = list;
    }
}
