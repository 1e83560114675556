/*
 * Response body for the grade and tag selectors. It carries the list of academic years, the list
 * of issue origins and one default year, and it inherits the common response fields from
 * BaseResponseObj.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

public class AcademicYearListVO extends BaseResponseObj{

    private List<AcademicYear> academicYearList;
    private List<IssueOrigin> issueOriginList;
    /**
     * Stored separately from academicYearList, and nothing here checks that it matches one of that
     * list's entries; it stays null unless set.
     */
    private AcademicYear defaultAcademicYear;

    public List<AcademicYear> getAcademicYearList() {
        return academicYearList;
    }

    public void setAcademicYearList(List<AcademicYear> academicYearList) {
        this.academicYearList = academicYearList;
    }

    public List<IssueOrigin> getIssueOriginList() {
        return issueOriginList;
    }

    public void setIssueOriginList(List<IssueOrigin> issueOriginList) {
        this.issueOriginList = issueOriginList;
    }

    public AcademicYear getDefaultAcademicYear() {
        return defaultAcademicYear;
    }

    public void setDefaultAcademicYear(AcademicYear defaultAcademicYear) {
        this.defaultAcademicYear = defaultAcademicYear;
    }
}
