package net.ralrivel.crystal.modules.klass.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * Class home page: profile details, ranking and member counts, and the class selector.
 */
public interface IClassView extends IAeduMvpView {

    /**
     * 展示基础数据
     * @param avatar
     * @param realName
     * @param flowerNum
     * @param klassId
     * @param klassName
     */
    void showBaseInfo(String avatar, String realName, String flowerNum, String klassId, String klassName);

    /**
     * 展示首页数据
     * @param myScoreRanking
     * @param studentNum
     * @param teacherNum
     */
    void showFirstPage(int myScoreRanking, int studentNum, int teacherNum);

    /**
     * 选择班级框
     * @param klassNames
     * @param klassIds
     */
    void setSelectKlass(List<String> klassNames,List<String> klassIds);

}
