/*
 * Model contract that adds no calls of its own beyond IAeduMvpModel.
 */
package net.ralrivel.crystal.modules.exercise.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IExerciseMakeworkModel extends IAeduMvpModel {

}
