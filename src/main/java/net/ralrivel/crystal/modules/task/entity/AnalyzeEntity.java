/*
 * Declares an empty public class in the task entity package, with no members.
 */
package net.ralrivel.crystal.modules.task.entity;

public class AnalyzeEntity {
}
