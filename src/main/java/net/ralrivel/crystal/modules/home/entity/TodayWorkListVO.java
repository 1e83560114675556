/*
 * One day's group of homework in the today-work response: the day, how many tasks were assigned
 * and done, and the task entries. TodayWorkVO holds a list of these, and HomePresenter passes that
 * list to the view as it is.
 */
package net.ralrivel.crystal.modules.home.entity;

import java.util.List;

/**
 * 今日作业
 */

public class TodayWorkListVO {

    private int doneTaskCount;// 已完成作业个数

    private String taskDay;// 作业日期

     private int totalTaskCount;// 作业布置总数

    /**
     * The entries are set separately from the two counts, so nothing keeps totalTaskCount equal to
     * the list size; an absent list stays null.
     */
    private List<TodayWorkTaskVO> userTasks;

    public int getDoneTaskCount() {
        return doneTaskCount;
    }

    public void setDoneTaskCount(int doneTaskCount) {
        this.doneTaskCount = doneTaskCount;
    }

    public String getTaskDay() {
        return taskDay;
    }

    public void setTaskDay(String taskDay) {
        this.taskDay = taskDay;
    }

    public int getTotalTaskCount() {
        return totalTaskCount;
    }

    public void setTotalTaskCount(int totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }

    public List<TodayWorkTaskVO> getUserTasks() {
        return userTasks;
    }

    public void setUserTasks(List<TodayWorkTaskVO> userTasks) {
        this.userTasks = userTasks;
    }
}
