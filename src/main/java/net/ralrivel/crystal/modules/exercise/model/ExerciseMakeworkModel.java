/*
 * Model class with no members of its own.
 */
package net.ralrivel.crystal.modules.exercise.model;

public class ExerciseMakeworkModel implements IExerciseMakeworkModel  {
}
