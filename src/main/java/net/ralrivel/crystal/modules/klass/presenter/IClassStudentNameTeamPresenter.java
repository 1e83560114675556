/*
 * Presenter contract for the team list screen. Both methods take the same map, and the refresh
 * variant's implementation also ends the view's refreshing state.
 */
package net.ralrivel.crystal.modules.klass.presenter;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.crystal.modules.klass.model.IClassStudentNameTeamModel;
import net.ralrivel.crystal.modules.klass.view.IClassStudentNameTeamView;

public interface IClassStudentNameTeamPresenter extends IAeduMvpPresenter<IClassStudentNameTeamView, IClassStudentNameTeamModel> {
    void getStudentTeamList(Map studentTeamListMap);

    void getStudentTeamListRefresh(Map studentTeamListMap);
}
