// Stand-in for the ijkplayer video library (tv.danmaku.ijk.media.player), written from this app's calls.
package tv.danmaku.ijk.media.player.listener;

/**
 * Playback paused by the user.
 */
public interface OnVideoPauseListener {
    void onVideoPause();
}
