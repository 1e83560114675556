/*
 * View contract for the team list screen: the presenter delivers the teams with the class's total
 * student count, then calls setRefreshing to end a pull-to-refresh.
 */
package net.ralrivel.crystal.modules.klass.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.klass.klassvo.KlassStudentTeamListVO;

public interface IClassStudentNameTeamView extends IAeduMvpView {

    void showStudentTeamList(List<KlassStudentTeamListVO.StudentTeam> studentTeamVOList, int studentNum);

    void setRefreshing();
}
