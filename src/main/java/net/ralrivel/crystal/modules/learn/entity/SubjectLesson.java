/*
 * Course header data: the course name and its short introduction, both read-only.
 */
package net.ralrivel.crystal.modules.learn.entity;

/**
 * 课程（列表头部显示名称和简介）
 */
public class SubjectLesson {

    private String name;
    /**
     * 课程简介
     */
    private String advertisement;

    public String getName() {
        return name;
    }

    public String getAdvertisement() {
        return advertisement;
    }
}
