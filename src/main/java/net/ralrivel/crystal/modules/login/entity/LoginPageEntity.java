/*
 * Paging info reused by several list responses. It carries only page numbers, no item counts, and
 * both default to 0.
 */
package net.ralrivel.crystal.modules.login.entity;

/**
 * 分页信息
 */
public class LoginPageEntity {
    /**
     * 当前页码
     */
    private int pageNo;
    /**
     * 总页数
     */
    private int totalPages;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
