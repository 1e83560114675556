/*
 * Describes one image or video attachment of a discussion: the target it belongs to, its name, its
 * relative path, its absolute file and thumbnail paths, and flags for image and video. Only the
 * absolute file path and the image flag have setters, so those two are the only fields that can be
 * adjusted after the object is filled.
 */
package net.ralrivel.crystal.modules.taskdiscuss.entity;

/**
 * 讨论中的图片/视频附件
 */
public class ImageAttachmentListEntity {
    /**
     * 目标Id
     */
    private String targetId;
    /**
     * 文件名称
     */
    private String name;
    /**
     * 相对路径
     */
    private String filePath;
    /**
     * 文件绝对路径
     */
    private String absFilePath;
    /**
     * 缩略图绝对路径
     */
    private String absThumbnailPath;
    /**
     * 是否是图片
     */
    private boolean image;
    /**
     * 是否是视频
     */
    private boolean androidVideo;

    public String getTargetId() {
        return targetId;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getAbsFilePath() {
        return absFilePath;
    }

    public void setAbsFilePath(String absFilePath) {
        this.absFilePath = absFilePath;
    }

    public String getAbsThumbnailPath() {
        return absThumbnailPath;
    }

    public boolean isImage() {
        return image;
    }

    public void setImage(boolean image) {
        this.image = image;
    }

    /**
     * The video flag is read through isAndroidVideo and has no setter, unlike the image flag.
     */
    public boolean isAndroidVideo() {
        return androidVideo;
    }
}
