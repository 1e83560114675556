/*
 * Details of one uploaded error question: its cause type, upload time and image paths. The type is
 * matched against an error-cause value to find a label, and only getters are offered, so the
 * detail is read-only here.
 */
package net.ralrivel.crystal.modules.wrongtopics.entity;

import java.util.List;

/**
 * 已上传错题的详情
 */
public class WrongTopicsUploadedErrorQuestionDetailEntity {

    /**
     * 错因类型值，对应 WrongTopicsErrorTypeEntity 的 value
     */
    private int type;

    /**
     * 上传时间
     */
    private String createTime;

    /**
     * 错题图片的绝对路径，按上传顺序
     */
    private List<String> absImagePaths;

    public int getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public List<String> getAbsImagePaths() {
        return absImagePaths;
    }
}
