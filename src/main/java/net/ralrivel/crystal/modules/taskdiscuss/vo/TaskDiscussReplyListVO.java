/*
 * Response body for the paged reply request, adding one TaskDiscussReplyListEntity payload in
 * object to the fields of BaseResponseObj.
 */
package net.ralrivel.crystal.modules.taskdiscuss.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.taskdiscuss.entity.TaskDiscussReplyListEntity;

public class TaskDiscussReplyListVO extends BaseResponseObj {

    private TaskDiscussReplyListEntity object;

    public TaskDiscussReplyListEntity getObject() {
        return object;
    }

    public void setObject(TaskDiscussReplyListEntity object) {
        this.object = object;
    }
}
