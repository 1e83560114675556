/*
 * Wraps a single MineStudentEntity, which Gson reads from the JSON key "object". The no-argument
 * constructor leaves it null until it is set or deserialized.
 */
package net.ralrivel.crystal.modules.mine.vo;

import com.google.gson.annotations.SerializedName;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.mine.entity.MineStudentEntity;

public class MineFindStudentByIdVO extends BaseResponseObj {

    @SerializedName("object")
    private MineStudentEntity object;

    public MineFindStudentByIdVO() {
    }

    public MineFindStudentByIdVO(MineStudentEntity object) {
        this.object = object;
    }

    public MineStudentEntity getObject() {
        return object;
    }

    public void setObject(MineStudentEntity object) {
        this.object = object;
    }
}
