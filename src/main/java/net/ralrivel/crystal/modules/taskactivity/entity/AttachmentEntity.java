/*
 * Describes one file that has already been uploaded, for the answer payload. It has setters but no
 * getters, so its values leave only through serialization, as when ActivityAnswerActivity turns
 * the list into JSON with Gson.
 */
package net.ralrivel.crystal.modules.taskactivity.entity;

/**
 * 已上传的附件，提交答案/回复时以 JSON 数组形式发送
 */
public class AttachmentEntity {
    /**
     * 文件名称
     */
    private String name;
    /**
     * 文件相对路径
     */
    private String filePath;
    /**
     * 缩略图相对路径（视频）
     */
    private String thumbnailPath;

    public void setName(String name) {
        this.name = name;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
