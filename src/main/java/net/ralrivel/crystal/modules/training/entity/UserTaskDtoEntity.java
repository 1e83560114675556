/*
 * Holds one user task record: ids for the task, the user task, the action log and the library
 * activity, plus a specialty code, a name, a video length and several int status codes. It has
 * only plain getters and setters with no checks, so every value is whatever the source supplied.
 * Unset ints read as 0.
 */
package net.ralrivel.crystal.modules.training.entity;

import java.io.Serializable;

public class UserTaskDtoEntity implements Serializable {
    private String taskId;
    private String specialtyCode;
    private String userActionLogId;
    /**
     * Stored as an int rather than a boolean, so the getter is getIsSyncTest; the accepted values
     * are not defined here.
     */
    private int isSyncTest;
    private String libActivityId;
    private String name;
    /**
     * state, syncTestState and videoState are separate int codes with no constants or range checks
     * in this class.
     */
    private int state;
    private int syncTestState;
    private String userTaskId;
    /**
     * Kept apart from the videoLength in ResoruceEntity; nothing here links the two.
     */
    private int videoLength;
    private int videoState;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public void setSpecialtyCode(String specialtyCode) {
        this.specialtyCode = specialtyCode;
    }

    public String getUserActionLogId() {
        return userActionLogId;
    }

    public void setUserActionLogId(String userActionLogId) {
        this.userActionLogId = userActionLogId;
    }

    public int getIsSyncTest() {
        return isSyncTest;
    }

    public void setIsSyncTest(int isSyncTest) {
        this.isSyncTest = isSyncTest;
    }

    public String getLibActivityId() {
        return libActivityId;
    }

    public void setLibActivityId(String libActivityId) {
        this.libActivityId = libActivityId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getSyncTestState() {
        return syncTestState;
    }

    public void setSyncTestState(int syncTestState) {
        this.syncTestState = syncTestState;
    }

    public String getUserTaskId() {
        return userTaskId;
    }

    public void setUserTaskId(String userTaskId) {
        this.userTaskId = userTaskId;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public void setVideoLength(int videoLength) {
        this.videoLength = videoLength;
    }

    public int getVideoState() {
        return videoState;
    }

    public void setVideoState(int videoState) {
        this.videoState = videoState;
    }
}
