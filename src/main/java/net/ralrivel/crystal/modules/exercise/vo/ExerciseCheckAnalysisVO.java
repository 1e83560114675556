/*
 * Adds no fields to BaseResponseObj, so parsing keeps only what that base declares.
 */
package net.ralrivel.crystal.modules.exercise.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

public class ExerciseCheckAnalysisVO extends BaseResponseObj {

}
