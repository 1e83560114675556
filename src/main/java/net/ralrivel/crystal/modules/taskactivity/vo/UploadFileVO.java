/*
 * Holds the result of a file upload as a response object: the uploaded file's name and relative
 * path, plus a thumbnail relative path that, unlike the other two fields, callers can also set
 * after it is filled.
 */
package net.ralrivel.crystal.modules.taskactivity.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 文件上传结果
 */
public class UploadFileVO extends BaseResponseObj {
    /**
     * 文件名称
     */
    private String fileName;
    /**
     * 文件相对路径
     */
    private String filePath;
    /**
     * 缩略图相对路径
     */
    private String thumbnailPath;

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public void setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
    }
}
