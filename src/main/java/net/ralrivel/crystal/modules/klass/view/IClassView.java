package net.ralrivel.crystal.modules.klass.view;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * Class home page: profile details, question totals and the class selector.
 */
public interface IClassView extends IAeduMvpView {

    /**
     * 展示基础数据
     * @param avatar
     * @param nameStr
     * @param schoolStr
     * @param gradeStr
     * @param klassStr
     */
    void showBaseInfo(String avatar, String nameStr, String schoolStr, String gradeStr, String klassStr);

    /**
     * 展示首页数据
     * @param questionTotal
     * @param wrongQustionTotal
     * @param percentage
     */
    void showFirstPage(int questionTotal, int wrongQustionTotal, int percentage);

    /**
     * 选择班级框
     * @param selectKlassIds
     * @param selectKlassNames
     */
    void setSelectKlass(List<String> selectKlassIds,List<String> selectKlassNames);

}
