package net.ralrivel.crystal.modules.training.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * description:网页Model
 */

public interface ITrainingWebModel extends IAeduMvpModel {
}
