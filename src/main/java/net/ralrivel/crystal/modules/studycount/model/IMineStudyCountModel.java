package net.ralrivel.crystal.modules.studycount.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

/**
 * 学情分析
 */
public interface IMineStudyCountModel extends IAeduMvpModel {

    /**
     * 学情分析首页
     */
    void getStudyCountInfo(Map<String, String> map, CommonCallback commonCallback);

    /**
     * 学生年级
     */
    void getUserGrandes(CommonCallback commonCallback);
}
