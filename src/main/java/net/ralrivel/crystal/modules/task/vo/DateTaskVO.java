/*
 * Holds one day's task summary: the day as a string, a done count, a total count and the
 * UserTaskVO entries for that day, all read and written through plain accessors.
 */
package net.ralrivel.crystal.modules.task.vo;

import java.util.List;

public class DateTaskVO {
    private String taskDay;
    /**
     * The two counts are stored apart from userTasks, and nothing here recomputes them from the
     * list, so whoever fills this object keeps them consistent.
     */
    private int    doneTaskCount;
    private int    totalTaskCount;
    private List<UserTaskVO> userTasks;
    
    public String getTaskDay() {
        return taskDay;
    }
    public void setTaskDay(String taskDay) {
        this.taskDay = taskDay;
    }
    public int getDoneTaskCount() {
        return doneTaskCount;
    }
    public void setDoneTaskCount(int doneTaskCount) {
        this.doneTaskCount = doneTaskCount;
    }
    public int getTotalTaskCount() {
        return totalTaskCount;
    }
    public void setTotalTaskCount(int totalTaskCount) {
        this.totalTaskCount = totalTaskCount;
    }
    public List<UserTaskVO> getUserTasks() {
        return userTasks;
    }
    public void setUserTasks(List<UserTaskVO> userTasks) {
        this.userTasks = userTasks;
    }
}
