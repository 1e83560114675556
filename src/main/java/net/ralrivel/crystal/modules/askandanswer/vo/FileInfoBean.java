package net.ralrivel.crystal.modules.askandanswer.vo;

/**
 * 问题、回复中的一个图片或语音素材
 */
public class FileInfoBean {
    /**
     * 文件存储路径
     */
    private String filePath;
    /**
     * 文件访问地址
     */
    private String fileUrl;
    /**
     * 语音时长（秒），图片为0
     */
    private int audioLength;

    public String getFilePath() {
        return filePath;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public int getAudioLength() {
        return audioLength;
    }
}
