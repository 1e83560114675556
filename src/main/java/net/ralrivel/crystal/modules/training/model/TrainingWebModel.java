package net.ralrivel.crystal.modules.training.model;

/**
 * description:网页Model
 */

public class TrainingWebModel implements ITrainingWebModel {
}
