/*
 * Response body for a page of viewed questions. It holds the PeekIssueBean list with its
 * LoginPageEntity paging data and inherits the common response fields from BaseResponseObj.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;

public class PeekIssueListVO extends BaseResponseObj {

    private LoginPageEntity page;
    private List<PeekIssueBean> peekIssueList;

    public LoginPageEntity getPage() {
        return page;
    }

    public void setPage(LoginPageEntity page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself, and it is null until set.
     */
    public List<PeekIssueBean> getPeekIssueList() {
        return peekIssueList;
    }

    public void setPeekIssueList(List<PeekIssueBean> peekIssueList) {
        this.peekIssueList = peekIssueList;
    }

}
