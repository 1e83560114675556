/*
 * A model implementation with no members; the presenter creates it in createModel.
 */
package net.ralrivel.crystal.common.imageviewer.model;

public class ImageviewerModel implements IImageviewerModel {
}
