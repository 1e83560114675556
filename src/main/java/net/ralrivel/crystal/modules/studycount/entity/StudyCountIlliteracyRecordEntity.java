/*
 * Declares an empty entity type that has no fields or methods.
 */
package net.ralrivel.crystal.modules.studycount.entity;

public class StudyCountIlliteracyRecordEntity {
}
