/*
 * Response body for the request made before entering a listen course, carrying one AboutLesson
 * under the "object" field.
 */
package net.ralrivel.crystal.modules.learn.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.learn.entity.AboutLesson;

public class BeforIntoListenCourseVO extends BaseResponseObj {

    private AboutLesson object;


    public AboutLesson getObject() {
        return object;
    }

    public void setObject(AboutLesson object) {
        this.object = object;
    }
}
