/*
 * Model contract for the image viewer, adding nothing to the base model.
 */
package net.ralrivel.crystal.common.imageviewer.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface IImageviewerModel extends IAeduMvpModel {
}
