// Stand-in for the ijkplayer video library (tv.danmaku.ijk.media.player), written from this app's calls.
package tv.danmaku.ijk.media.player.listener;

/**
 * Played time advanced.
 */
public interface OnVideoProgressListener {
    /**
     * @param millis milliseconds played since the previous call
     */
    void onVideoProgress(long millis);
}
