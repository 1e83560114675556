/*
 * Describes one of the other attachments of a discussion: its name and absolute path, a separate
 * play path used for PPT files, and flags for image, video and WebOffice display. Every field is
 * read-only through getters.
 */
package net.ralrivel.crystal.modules.taskdiscuss.entity;

/**
 * 讨论中的其他附件
 */
public class OtherAttachmentListEntity {
    /**
     * 文件名称
     */
    private String name;
    /**
     * 文件绝对路径
     */
    private String absFilePath;
    /**
     * ppt文件的播放路径
     */
    private String pptPlayPath;
    /**
     * 是否是图片
     */
    private boolean image;
    /**
     * 是否是视频
     */
    private boolean video;
    /**
     * 是否使用WebOffice
     */
    private boolean webOffice;

    public String getName() {
        return name;
    }

    public String getAbsFilePath() {
        return absFilePath;
    }

    public String getPptPlayPath() {
        return pptPlayPath;
    }

    public boolean isImage() {
        return image;
    }

    public boolean isVideo() {
        return video;
    }

    public boolean isWebOffice() {
        return webOffice;
    }
}
