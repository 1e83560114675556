/*
 * Serializable wrapper around a single map from leaf ids to HappyPoinBeen entries.
 */
package net.ralrivel.crystal.modules.exercise.entity;

import java.io.Serializable;
import java.util.Map;

import net.ralrivel.crystal.modules.exercise.vo.ExerciseHappypointVO;

/**
 * 叶子id和幸福点的map
 */
public class ExerciseLeafMapEntity implements Serializable{
    /**
     * Serialization succeeds only if the map set here and its HappyPoinBeen values are themselves
     * serializable.
     */
    private Map<String,ExerciseHappypointVO.HappyPoinBeen> leafHappypointVoMap;

    public Map<String, ExerciseHappypointVO.HappyPoinBeen> getLeafHappypointVoMap() {
        return leafHappypointVoMap;
    }

    public void setLeafHappypointVoMap(Map<String, ExerciseHappypointVO.HappyPoinBeen> leafHappypointVoMap) {
        this.leafHappypointVoMap = leafHappypointVoMap;
    }
}
