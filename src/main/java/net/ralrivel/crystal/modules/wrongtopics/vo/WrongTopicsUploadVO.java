/*
 * Holds the uploaded image paths as one comma-joined string, for example a,b,c for three images.
 * The setter lets the value be filled in after construction.
 */
package net.ralrivel.crystal.modules.wrongtopics.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 错题图片上传结果，由 WrongTopicsMainModel 在所有图片上传完成后在本地生成
 */
public class WrongTopicsUploadVO extends BaseResponseObj {

    /**
     * 上传后的图片路径，以逗号分隔
     */
    private String imagePaths;

    public String getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(String imagePaths) {
        this.imagePaths = imagePaths;
    }
}
