/*
 * Response wrapper whose payload, an UnReadEntity, sits in the object field next to the fields
 * inherited from BaseResponseObj.
 */
package net.ralrivel.crystal.main.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.main.entity.UnReadEntity;

/**
 * 消息未读数
 */
public class UnReadVO extends BaseResponseObj {
    private UnReadEntity object;

    public UnReadEntity getObject() {
        return object;
    }

    public void setObject(UnReadEntity object) {
        this.object = object;
    }
}
