/*
 * Carries the web play address returned when a study plan or exercise is opened; being
 * Serializable lets it travel to the web activity as an intent extra.
 */
package net.ralrivel.crystal.modules.training.vo;

import java.io.Serializable;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 打开学案或练习的结果，作为 Serializable extra 传给 TrainingWebActivity
 */
public class TrainingOpenStudyAnswerVo extends BaseResponseObj implements Serializable {

    /**
     * 学案/练习的网页播放地址
     */
    private String pptPlayPath;

    public String getPptPlayPath() {
        return pptPlayPath;
    }
}
