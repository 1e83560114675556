/*
 * Empty model that satisfies the practice web screen's contract; it sends no requests.
 */
package net.ralrivel.crystal.modules.learn.model;

public class LearnClassPracticeWebActivityModel implements ILearnClassPracticeWebActivityModel {
}
