/*
 * View contract for a class ranking screen. The presenter passes the current student's entry
 * together with the full ranking list, and signals when a refresh ends or more data is loading.
 */
package net.ralrivel.crystal.modules.klass.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.crystal.modules.klass.klassvo.KlassRankingVO;

public interface IBestStudentListView extends IAeduMvpView{

    /**
     * 展示数据
     * @param currentStudent
     * @param allList
     */
    void showRanking(KlassRankingVO.CurrentUser currentStudent,List<KlassRankingVO.KlassAllBean> allList);

    /***
     * 刷新停止
     */
    void setRefreshing();

    /**
     * 加载更多中。。。
     */
    void setLoadeingMore();
}
