/*
 * Response body for a page of questions. It holds the IssueBean list, its LoginPageEntity paging
 * data, and a flag for whether the default term applies.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;

public class IssueListVO extends BaseResponseObj {

    /**
     * 是否默认学期
     */
    private boolean isDefaultYear;

    private LoginPageEntity page;
    private List<IssueBean> issueList;

    /**
     * Field isDefaultYear pairs with setter setDefaultYear, so accessor-based mapping sees the
     * property defaultYear.
     */
    public boolean isDefaultYear() {
        return isDefaultYear;
    }

    public void setDefaultYear(boolean defaultYear) {
        isDefaultYear = defaultYear;
    }

    public LoginPageEntity getPage() {
        return page;
    }

    public void setPage(LoginPageEntity page) {
        this.page = page;
    }

    /**
     * Returns the stored list itself, and it is null until set.
     */
    public List<IssueBean> getIssueList() {
        return issueList;
    }

    public void setIssueList(List<IssueBean> issueList) {
        this.issueList = issueList;
    }

}
