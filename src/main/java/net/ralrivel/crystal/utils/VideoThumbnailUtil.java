/*
 * Extracts one frame from a video file as a Bitmap, returning null when the source cannot be read.
 */
package net.ralrivel.crystal.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;

import java.util.HashMap;

/**
 * 视频缩略图获取工具
 *
 */
public class VideoThumbnailUtil {

    public static Bitmap getVideoThumbnail(String videoPath) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= 14) {
                media.setDataSource(videoPath, new HashMap<String, String>());
            } else {
                media.setDataSource(videoPath);
            }
            // With no time argument the retriever picks a representative frame itself.
            return media.getFrameAtTime();
        } catch (RuntimeException ex) {
            // 读取失败时返回null
        } finally {
            try {
                // The finally block frees the retriever on success and on failure alike, and the
                // frame computed above is still returned.
                media.release();
            } catch (RuntimeException | java.io.IOException ex) {
                // Ignore failures while cleaning up.
            }
        }
        return null;
    }
}
