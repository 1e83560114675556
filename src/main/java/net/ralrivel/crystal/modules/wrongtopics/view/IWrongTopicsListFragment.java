/*
 * Plain interface that does not extend the MVP view, with one method to apply an academic year and
 * one to reload.
 */
package net.ralrivel.crystal.modules.wrongtopics.view;

import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsSchoolAcademicYearEntity;

public interface IWrongTopicsListFragment {
    void onUpdate(WrongTopicsSchoolAcademicYearEntity academicYear);
    void refresh();
}
