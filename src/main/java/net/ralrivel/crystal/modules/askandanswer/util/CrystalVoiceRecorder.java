package net.ralrivel.crystal.modules.askandanswer.util;

import android.os.Handler;

import com.ralrivel.aeduaudiolib.record.AeduAudioRecordUtil;

/**
 * 录音器：保存当前录音的状态、文件路径和开始时间，录音由 AeduAudioRecordUtil 完成。
 * micImageHandler 用于通知话筒音量的界面。
 */
public class CrystalVoiceRecorder {

    private final Handler micImageHandler;
    private boolean isRecording = false;
    private long startTime;
    private String voiceFilePath = null;
    private String voiceFileName = null;

    public CrystalVoiceRecorder(Handler micImageHandler) {
        this.micImageHandler = micImageHandler;
    }

    /**
     * 停止录音
     *
     * @return 录音时长（秒），没有正在进行的录音时为0
     */
    public int stopRecoding() {
        if (!isRecording) {
            return 0;
        }
        isRecording = false;
        AeduAudioRecordUtil.getInstance().stop();
        micImageHandler.removeCallbacksAndMessages(null);
        return (int) ((System.currentTimeMillis() - startTime) / 1000);
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * 当前录音文件的完整路径
     */
    public String getVoiceFilePath() {
        return voiceFilePath;
    }

    /**
     * 当前录音文件的文件名
     */
    public String getVoiceFileName() {
        return voiceFileName;
    }
}
