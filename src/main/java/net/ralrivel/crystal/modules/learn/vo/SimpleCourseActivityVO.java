/*
 * Response body that wraps one SimpleCourseActivity under the JSON field "object".
 */
package net.ralrivel.crystal.modules.learn.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.learn.entity.SimpleCourseActivity;

public class SimpleCourseActivityVO extends BaseResponseObj {
    private SimpleCourseActivity object;

    public SimpleCourseActivity getObject() {
        return object;
    }

    public void setObject(SimpleCourseActivity object) {
        this.object = object;
    }
}
