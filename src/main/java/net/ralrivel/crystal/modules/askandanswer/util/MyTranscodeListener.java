/*
 * Implements the raw-to-MP3 transcode callbacks with empty bodies, so start and completion events
 * are received and ignored.
 */
package net.ralrivel.crystal.modules.askandanswer.util;

import com.ralrivel.aeduaudiolib.transcribe.AeduRawToMp3Util;

import java.io.File;

/**
 * 音频格式转化监听
 *
 */

public class MyTranscodeListener implements AeduRawToMp3Util.OnTranscodeListener {
    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(File file, File file1) {

    }
}
