/*
 * Declares an empty type with no fields, methods or declared supertype.
 */
package net.ralrivel.crystal.modules.studycount.entity;

public class StudyCountDataPkEntity {
}
