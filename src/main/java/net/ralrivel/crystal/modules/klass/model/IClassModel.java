/*
 * Declares the model calls behind the class page: a student profile lookup typed to
 * MineFindStudentByIdVO, plus page-info and class-list requests driven by a parameter map.
 */
package net.ralrivel.crystal.modules.klass.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;
import net.ralrivel.crystal.modules.mine.vo.MineFindStudentByIdVO;

public interface IClassModel extends IAeduMvpModel {
    void findStudentById(CommonCallback<MineFindStudentByIdVO> commonCallback);
    void getKlassPageInfo(Map<String, String> stringMap, CommonCallback commonCallback);
    void getSelectKlass(Map<String, String> stringMap, CommonCallback commonCallback);
}
