/*
 * Response body for a page of activity-record entries. It holds the entries in order plus a
 * LoginPageEntity with the paging data, and it inherits the common response fields from
 * BaseResponseObj.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;

public class IssueActionLogListVO extends BaseResponseObj {

    private LoginPageEntity page;
    /**
     * Null until set, and there is no check that its size agrees with page.
     */
    private List<IssueActionLog> issueActionLogList;

    public LoginPageEntity getPage() {
        return page;
    }

    public void setPage(LoginPageEntity page) {
        this.page = page;
    }

    public List<IssueActionLog> getIssueActionLogList() {
        return issueActionLogList;
    }

    public void setIssueActionLogList(List<IssueActionLog> issueActionLogList) {
        this.issueActionLogList = issueActionLogList;
    }

}
