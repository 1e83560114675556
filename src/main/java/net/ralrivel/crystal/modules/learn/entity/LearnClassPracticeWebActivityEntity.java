/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package net.ralrivel.crystal.modules.learn.entity;

public class LearnClassPracticeWebActivityEntity {
}
