/*
 * Response body for the topic request, adding one TaskDiscussTopicEntity payload in object to the
 * fields inherited from BaseResponseObj.
 */
package net.ralrivel.crystal.modules.taskdiscuss.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.taskdiscuss.entity.TaskDiscussTopicEntity;

public class TaskDiscussTopicVO extends BaseResponseObj {

    private TaskDiscussTopicEntity object;



    public TaskDiscussTopicEntity getObject() {
        return object;
    }

    public void setObject(TaskDiscussTopicEntity object) {
        this.object = object;
    }
}
