/*
 * A grade with its code, display name and the subjects offered under it. Every field has a public
 * setter as well as a getter. The subject list is stored as given, so changes made through
 * getSpecialtyList are seen by every holder of this Grade.
 */
package net.ralrivel.crystal.modules.learn.entity;

import java.util.List;

/**
 * 年级及其学科
 * The list screen hands the grades to the chooser as a fastjson string, and fastjson reads them
 * back through the setters.
 */
public class Grade {

    private String gradeCode;
    private String gradeName;
    private List<Specialty> specialtyList;

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public List<Specialty> getSpecialtyList() {
        return specialtyList;
    }

    public void setSpecialtyList(List<Specialty> specialtyList) {
        this.specialtyList = specialtyList;
    }
}
