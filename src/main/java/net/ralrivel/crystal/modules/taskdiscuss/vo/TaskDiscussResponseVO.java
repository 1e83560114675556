/*
 * Declares no fields or methods and has no supertype besides Object.
 */
package net.ralrivel.crystal.modules.taskdiscuss.vo;

public class TaskDiscussResponseVO {
}
