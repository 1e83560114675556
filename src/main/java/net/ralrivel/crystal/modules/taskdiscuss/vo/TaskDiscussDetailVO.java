/*
 * Response body for the sub-reply request of IHttpTaskDiscussMoreService. On top of the fields of
 * BaseResponseObj, it carries one ReplyListEntity in object and a list of ReplyListEntity in list,
 * both null until set.
 */
package net.ralrivel.crystal.modules.taskdiscuss.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.taskdiscuss.entity.ReplyListEntity;

public class TaskDiscussDetailVO extends BaseResponseObj {
    private ReplyListEntity object;

    private List<ReplyListEntity> list;

    public ReplyListEntity getObject() {
        return object;
    }

    public void setObject(ReplyListEntity object) {
        this.object = object;
    }

    public List<ReplyListEntity> getList() {
        return list;
    }

    public void setList(List<ReplyListEntity> list) {
        this.list = list;
    }
}
