/*
 * Marker contract for the class practice web screen's model; it declares no requests.
 */
package net.ralrivel.crystal.modules.learn.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ILearnClassPracticeWebActivityModel extends IAeduMvpModel {
}
