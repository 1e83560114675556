/*
 * Response body for one question's detail page. It holds the question, a list of replies with
 * paging data, and five flags about the current user's relation to the question and about the
 * term. Each value is stored and returned as given.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;

public class IssueDetailVO extends BaseResponseObj{
    /**
     * 是否是他的问题
     */
    private boolean isMine;
    /**
     * 是否赞过
     */
    private boolean isGood;
    /**
     * 是否浏览过
     */
    private boolean isPeeked;
    /**
     * 是否回复过
     */
    private boolean isReplied;

    /**
     * 是否默认学期
     */
    private boolean isDefaultYear;

    /**
     * Null until set, so readers must check it before dereferencing it.
     */
    private IssueBean issue;
    private List<IssueReply> issueReplyList;

    /**
     * Paging data kept alongside issueReplyList; the two are set independently.
     */
    private LoginPageEntity page;

    public LoginPageEntity getPage() {
        return page;
    }

    public void setPage(LoginPageEntity page) {
        this.page = page;
    }

    /**
     * The boolean fields use the is-prefix while their accessors drop it on the setter side, so a
     * library that maps by accessor name sees mine, good, peeked, replied and defaultYear.
     */
    public boolean isMine() {
        return isMine;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public boolean isGood() {
        return isGood;
    }

    public void setGood(boolean good) {
        isGood = good;
    }

    public boolean isPeeked() {
        return isPeeked;
    }

    public void setPeeked(boolean peeked) {
        isPeeked = peeked;
    }

    public boolean isReplied() {
        return isReplied;
    }

    public void setReplied(boolean replied) {
        isReplied = replied;
    }

    public boolean isDefaultYear() {
        return isDefaultYear;
    }

    public void setDefaultYear(boolean defaultYear) {
        isDefaultYear = defaultYear;
    }

    public IssueBean getIssue() {
        return issue;
    }

    public void setIssue(IssueBean issue) {
        this.issue = issue;
    }

    /**
     * Returns the stored list itself, and it is null until set.
     */
    public List<IssueReply> getIssueReplyList() {
        return issueReplyList;
    }

    public void setIssueReplyList(List<IssueReply> issueReplyList) {
        this.issueReplyList = issueReplyList;
    }
}
