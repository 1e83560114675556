/*
 * Image upload result holding two separate values, a path for later requests and a URL for
 * display, which are not interchangeable.
 */
package net.ralrivel.crystal.modules.mine.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 上传图片的结果
 */
public class MineImageUploadVO extends BaseResponseObj {
    /**
     * 文件在服务器上的路径，提交给业务接口
     */
    private String filePath;
    /**
     * 文件的访问地址，用于显示
     */
    private String fileUrl;

    public String getFilePath() {
        return filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
