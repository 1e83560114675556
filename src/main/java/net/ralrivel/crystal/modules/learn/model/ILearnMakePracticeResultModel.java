/*
 * Contract with one sign-card request built from a string parameter map, answered through a raw
 * CommonCallback.
 */
package net.ralrivel.crystal.modules.learn.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface ILearnMakePracticeResultModel extends IAeduMvpModel {
    void signCard(Map<String, String> signCardMap, CommonCallback modelCallBack);
}
