/*
 * An empty entity class for the image viewer; it declares no fields.
 */
package net.ralrivel.crystal.common.imageviewer.entity;

public class ImageviewerEntity  {
}
