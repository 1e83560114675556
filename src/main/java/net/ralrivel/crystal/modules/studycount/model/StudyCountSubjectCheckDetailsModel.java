/*
 * Empty model that exists only so the presenter's createModel has an object to return.
 */
package net.ralrivel.crystal.modules.studycount.model;

public class StudyCountSubjectCheckDetailsModel implements IStudyCountSubjectCheckDetailsModel {
}
