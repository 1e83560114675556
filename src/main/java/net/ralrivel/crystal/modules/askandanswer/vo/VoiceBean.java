/*
 * Holds one locally recorded voice clip as a plain mutable pair of its length in seconds and its
 * file path, with no checks on either value.
 */
package net.ralrivel.crystal.modules.askandanswer.vo;

/**
 * 本地录制的一条语音
 */
public class VoiceBean {
    /**
     * 时长（秒）
     */
    private int length;
    /**
     * 语音文件路径
     */
    private String voicePath;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }
}
