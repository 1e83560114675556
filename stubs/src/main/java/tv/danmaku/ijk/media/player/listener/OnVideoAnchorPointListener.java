// Stand-in for the ijkplayer video library (tv.danmaku.ijk.media.player), written from this app's calls.
package tv.danmaku.ijk.media.player.listener;

/**
 * Called on each position tick while playing.
 */
public interface OnVideoAnchorPointListener {
    /**
     * @param lastPoint    position at the previous tick, in milliseconds
     * @param currentPoint current position, in milliseconds
     */
    void onAnchorPoint(long lastPoint, long currentPoint);
}
