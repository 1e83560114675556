/*
 * Copies the log lines that contain this process's pid into a log file. startLogcatManager picks
 * the logcat folder, names the file by start time and launches a daemon LogDumper thread. The
 * synchronized null check on mLogDumper turns later calls into no-ops, so only one dumper runs per
 * process. LogDumper starts the logcat command and appends the matching lines to the file until
 * logcat's output ends or an IO error occurs.
 */
package net.ralrivel.crystal.utils;

import android.content.Context;
import android.os.Process;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把本进程的 logcat 输出写入 logcat 目录下的文件（每次启动一个文件）。
 * 在后台守护线程中读取 logcat；logcat 无法启动时只记一条日志。
 */
public class LogcatFileManager {

    private static final String TAG = "LogcatFileManager";

    /**
     * Created eagerly; the private constructor makes getInstance the only way to reach it.
     */
    private static final LogcatFileManager INSTANCE = new LogcatFileManager();

    private LogDumper mLogDumper;

    private LogcatFileManager() {
    }

    public static LogcatFileManager getInstance() {
        return INSTANCE;
    }

    public synchronized void startLogcatManager(Context context) {
        if (mLogDumper != null) {
            return;
        }
        File dir = context.getExternalFilesDir("logcat");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "logcat");
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Second resolution in the name gives starts at different times separate files.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date());
        mLogDumper = new LogDumper(String.valueOf(Process.myPid()), new File(dir, "logcat-" + time + ".log"));
        // Daemon, so this thread never keeps the runtime alive on its own.
        mLogDumper.setDaemon(true);
        mLogDumper.start();
    }

    /**
     * 读取 logcat 输出，只保留带本进程 pid 的行。
     */
    private static class LogDumper extends Thread {
        private final String mPid;
        private final File mFile;

        LogDumper(String pid, File file) {
            super("LogcatFileManager");
            mPid = pid;
            mFile = file;
        }

        @Override
        public void run() {
            java.lang.Process logcatProcess;
            try {
                // "-v time" prefixes each line with its time; without a dump flag logcat keeps
                // streaming, so readLine blocks instead of ending.
                logcatProcess = Runtime.getRuntime().exec(new String[]{"logcat", "-v", "time"});
            } catch (IOException e) {
                Log.w(TAG, "logcat not started: " + e.getMessage());
                return;
            }
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(logcatProcess.getInputStream()));
                 OutputStream out = new FileOutputStream(mFile, true)) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Plain substring test: a line is kept whenever the pid digits appear anywhere
                    // in it.
                    if (line.contains(mPid)) {
                        out.write((line + "\n").getBytes());
                    }
                }
            } catch (IOException e) {
                Log.w(TAG, "logcat dump stopped: " + e.getMessage());
            } finally {
                // Stops the logcat child process however the loop ended.
                logcatProcess.destroy();
            }
        }
    }
}
