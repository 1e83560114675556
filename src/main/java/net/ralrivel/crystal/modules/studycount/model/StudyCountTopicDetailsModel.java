/*
 * Empty model that exists only to satisfy StudyCountTopicDetailsPresenter's createModel.
 */
package net.ralrivel.crystal.modules.studycount.model;

public class StudyCountTopicDetailsModel implements IStudyCountTopicDetailsModel {
}
