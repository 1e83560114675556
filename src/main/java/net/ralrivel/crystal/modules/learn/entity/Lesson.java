/*
 * A listening course entry with id, name, cover image path and the number of its lessons already
 * released; releaseActivityCount reads 0 when unset.
 */
package net.ralrivel.crystal.modules.learn.entity;

/**
 * 听课课程
 */
public class Lesson {

    private String id;
    private String name;
    /**
     * 封面图片
     */
    private String absImagePath;
    /**
     * 已发布的课时数
     */
    private int releaseActivityCount;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAbsImagePath() {
        return absImagePath;
    }

    public int getReleaseActivityCount() {
        return releaseActivityCount;
    }
}
