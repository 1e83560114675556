/*
 * One lesson within a course: its id, its name, the video resource it plays, and its length as raw
 * seconds and as a display string. The two length fields are stored separately and neither is
 * derived from the other here.
 */
package net.ralrivel.crystal.modules.learn.entity;

/**
 * 课程中的一节课
 */
public class ActivityInfo {

    private String id;
    private String name;
    /**
     * 视频资源id
     */
    private String resourceId;
    /**
     * 视频时长（秒）
     */
    private int videoLength;
    /**
     * 格式化后的视频时长，如 12:30
     */
    private String formatVideoLength;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getResourceId() {
        return resourceId;
    }

    public int getVideoLength() {
        return videoLength;
    }

    public String getFormatVideoLength() {
        return formatVideoLength;
    }
}
