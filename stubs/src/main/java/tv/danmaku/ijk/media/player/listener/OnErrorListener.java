// Stand-in for the ijkplayer video library (tv.danmaku.ijk.media.player), written from this app's calls.
package tv.danmaku.ijk.media.player.listener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Playback failed.
 */
public interface OnErrorListener {
    /**
     * @return true if the error was handled
     */
    boolean onError(IMediaPlayer mp, int what, int extra);
}
