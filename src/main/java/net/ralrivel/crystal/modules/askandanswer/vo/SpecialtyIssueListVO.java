/*
 * Response object, extending BaseResponseObj, that carries the state of one specialty's question
 * list: whether asking is allowed, the academic year, a new-activity flag and the class list. It
 * is plain getters and setters, with no checks and no copying.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * Description:获取专业的问题列表
 */
public class SpecialtyIssueListVO extends BaseResponseObj {
    /**
     * 是否可以提问
     */
    private boolean canAsk;

    public boolean isCanAsk() {
        return canAsk;
    }

    public void setCanAsk(boolean canAsk) {
        this.canAsk = canAsk;
    }

    /**
     * 学年
     */
    private int currAcademicYear=-1;

    /**
     * Returns -1 until setCurrAcademicYear is called, because the field starts at -1, not at 0.
     */
    public int getCurrAcademicYear() {
        return currAcademicYear;
    }

    public void setCurrAcademicYear(int currAcademicYear) {
        this.currAcademicYear = currAcademicYear;
    }

    /**
     * 是否有新动态
     */
    private boolean hasNewAction;

    public boolean isHasNewAction() {
        return hasNewAction;
    }

    public void setHasNewAction(boolean hasNewAction) {
        this.hasNewAction = hasNewAction;
    }
    /**
     * 班级列表
     */
    private List<MobileSpecialtyKlass> mobileSpecialtyKlassList;

    /**
     * Returns the stored list reference itself, or null if the setter was never called.
     */
    public List<MobileSpecialtyKlass> getMobileSpecialtyKlassList() {
        return mobileSpecialtyKlassList;
    }

    public void setMobileSpecialtyKlassList(List<MobileSpecialtyKlass> mobileSpecialtyKlassList) {
        this.mobileSpecialtyKlassList = mobileSpecialtyKlassList;
    }
}
