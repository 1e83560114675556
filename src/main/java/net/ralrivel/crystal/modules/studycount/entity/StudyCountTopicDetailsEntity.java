/*
 * Declares an empty type; it carries no fields or behavior at all.
 */
package net.ralrivel.crystal.modules.studycount.entity;

public class StudyCountTopicDetailsEntity {
}
