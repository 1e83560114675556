// Stand-in for the aeduaudiolib recording library (com.ralrivel.aeduaudiolib), written from this app's calls.
package com.ralrivel.aeduaudiolib.record;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Records raw PCM (16 kHz, 16 bit, mono) into a file between start() and stop().
 * <p>
 * There is no microphone here: this stand-in writes silence at the real data rate, so the file's
 * length matches the recording time.
 */
public class AeduAudioRecordUtil {

    public static final int SAMPLE_RATE = 16000;
    public static final int CHANNELS = 1;
    public static final int BITS_PER_SAMPLE = 16;
    private static final int CHUNK_MILLIS = 100;

    private static AeduAudioRecordUtil sInstance;

    private File mSrcFile;
    private byte[] mChunk;
    private volatile boolean mRecording;
    private Thread mThread;

    private AeduAudioRecordUtil() {
    }

    public static synchronized AeduAudioRecordUtil getInstance() {
        if (sInstance == null) {
            sInstance = new AeduAudioRecordUtil();
        }
        return sInstance;
    }

    /**
     * Prepares the recorder's buffer.
     */
    public void initRecorder() {
        mChunk = new byte[SAMPLE_RATE * CHANNELS * (BITS_PER_SAMPLE / 8) * CHUNK_MILLIS / 1000];
    }

    /**
     * @param srcFile file the raw audio is written to
     */
    public AeduAudioRecordUtil setSrcFile(File srcFile) {
        mSrcFile = srcFile;
        return this;
    }

    /**
     * Starts recording into the source file, replacing its content.
     */
    public void start() {
        if (mRecording) {
            return;
        }
        if (mSrcFile == null) {
            throw new IllegalStateException("setSrcFile must be called before start");
        }
        if (mChunk == null) {
            initRecorder();
        }
        final File file = mSrcFile;
        final byte[] chunk = mChunk;
        mRecording = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                record(file, chunk);
            }
        }, "AeduAudioRecord");
        mThread.start();
    }

    private void record(File file, byte[] chunk) {
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory()) {
            dir.mkdirs();
        }
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                long next = System.currentTimeMillis();
                while (mRecording) {
                    out.write(chunk);
                    next += CHUNK_MILLIS;
                    long wait = next - System.currentTimeMillis();
                    if (wait > 0) {
                        Thread.sleep(wait);
                    }
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            mRecording = false;
        } catch (InterruptedException e) {
            mRecording = false;
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Stops recording; when it returns the source file is complete.
     */
    public void stop() {
        mRecording = false;
        Thread thread = mThread;
        mThread = null;
        if (thread != null) {
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
