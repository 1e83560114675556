// Stand-in for the aeduaudiolib recording library (com.ralrivel.aeduaudiolib), written from this app's calls.
package com.ralrivel.aeduaudiolib.transcribe;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import com.ralrivel.aeduaudiolib.record.AeduAudioRecordUtil;

/**
 * Turns a raw recording into the file to upload, on a worker thread; the listener hears about it on
 * the main thread.
 * <p>
 * No MP3 encoder is available to this stand-in: the destination file gets the PCM samples in a WAV
 * container (a playable file, whatever its name says). A missing source counts as an empty
 * recording.
 */
public class AeduRawToMp3Util {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private File mSrcFile;
    private File mDstFile;
    private OnTranscodeListener mListener;

    private AeduRawToMp3Util() {
    }

    public static AeduRawToMp3Util newInstance() {
        return new AeduRawToMp3Util();
    }

    public AeduRawToMp3Util setFiles(File srcFile, File dstFile) {
        mSrcFile = srcFile;
        mDstFile = dstFile;
        return this;
    }

    public AeduRawToMp3Util setListener(OnTranscodeListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Starts the work: onStart right away (on the main thread), onComplete when the file is written.
     */
    public void start() {
        final File src = mSrcFile;
        final File dst = mDstFile;
        final OnTranscodeListener listener = mListener;
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    writeWav(src, dst);
                } catch (IOException e) {
                    throw new IllegalStateException("cannot write " + dst, e);
                }
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onComplete(src, dst);
                        }
                    }
                });
            }
        }, "AeduRawToMp3").start();
    }

    private void post(Runnable runnable) {
        mHandler.post(runnable);
    }

    private static void writeWav(File src, File dst) throws IOException {
        long dataLength = src != null && src.isFile() ? src.length() : 0;
        File dir = dst.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        OutputStream out = new FileOutputStream(dst);
        try {
            out.write(wavHeader(dataLength));
            if (dataLength > 0) {
                InputStream in = new FileInputStream(src);
                try {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    in.close();
                }
            }
        } finally {
            out.close();
        }
    }

    private static byte[] wavHeader(long dataLength) {
        int sampleRate = AeduAudioRecordUtil.SAMPLE_RATE;
        int channels = AeduAudioRecordUtil.CHANNELS;
        int bits = AeduAudioRecordUtil.BITS_PER_SAMPLE;
        int byteRate = sampleRate * channels * bits / 8;
        byte[] header = new byte[44];
        putAscii(header, 0, "RIFF");
        putInt(header, 4, (int) (36 + dataLength));
        putAscii(header, 8, "WAVE");
        putAscii(header, 12, "fmt ");
        putInt(header, 16, 16);
        putShort(header, 20, 1);
        putShort(header, 22, channels);
        putInt(header, 24, sampleRate);
        putInt(header, 28, byteRate);
        putShort(header, 32, channels * bits / 8);
        putShort(header, 34, bits);
        putAscii(header, 36, "data");
        putInt(header, 40, (int) dataLength);
        return header;
    }

    private static void putAscii(byte[] target, int offset, String value) {
        for (int i = 0; i < value.length(); i++) {
            target[offset + i] = (byte) value.charAt(i);
        }
    }

    private static void putInt(byte[] target, int offset, int value) {
        target[offset] = (byte) value;
        target[offset + 1] = (byte) (value >> 8);
        target[offset + 2] = (byte) (value >> 16);
        target[offset + 3] = (byte) (value >> 24);
    }

    private static void putShort(byte[] target, int offset, int value) {
        target[offset] = (byte) value;
        target[offset + 1] = (byte) (value >> 8);
    }

    /**
     * Progress of one transcoding.
     */
    public interface OnTranscodeListener {

        void onStart();

        /**
         * @param source        the raw recording
         * @param transcodeFile the written file
         */
        void onComplete(File source, File transcodeFile);
    }
}
