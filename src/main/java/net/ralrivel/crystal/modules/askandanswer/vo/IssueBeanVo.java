/*
 * Response body that wraps a single IssueBean in the field named object, with the common response
 * fields inherited from BaseResponseObj.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

public class IssueBeanVo extends BaseResponseObj {
    private IssueBean object;

    public IssueBean getObject() {
        return object;
    }

    public void setObject(IssueBean object) {
        this.object = object;
    }
}
