/*
 * Presenter contract for the class home screen: student profile, class page counts and selectable
 * classes. Only findStudentById takes no parameter map.
 */
package net.ralrivel.crystal.modules.klass.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.klass.model.IClassModel;
import net.ralrivel.crystal.modules.klass.view.IClassView;

public interface IClassPresenter extends IAeduMvpPresenter<IClassView, IClassModel> {
    void findStudentById();

    void getKlassPageInfo(Map klassPageInfoMap);

    void getKlassSelectClass(Map getKlassSelectClassMap);
}
