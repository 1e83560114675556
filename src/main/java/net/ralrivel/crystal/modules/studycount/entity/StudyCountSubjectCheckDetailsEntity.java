/*
 * Declares an empty entity type with no fields, methods or supertype.
 */
package net.ralrivel.crystal.modules.studycount.entity;

public class StudyCountSubjectCheckDetailsEntity {
}
