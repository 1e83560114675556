/*
 * Response object that adds one student entity, read by Gson from the JSON key "object", to
 * whatever BaseResponseObj carries.
 */
package net.ralrivel.crystal.modules.launcher.vo;

import com.google.gson.annotations.SerializedName;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.mine.entity.MineStudentEntity;

public class GetCurrentUserVO extends BaseResponseObj {

    @SerializedName("object")
    private MineStudentEntity object;

    public MineStudentEntity getObject() {
        return object;
    }

    public void setObject(MineStudentEntity object) {
        this.object = object;
    }
}
