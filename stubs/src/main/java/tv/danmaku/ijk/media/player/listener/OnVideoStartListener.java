// Stand-in for the ijkplayer video library (tv.danmaku.ijk.media.player), written from this app's calls.
package tv.danmaku.ijk.media.player.listener;

/**
 * Playback started or resumed.
 */
public interface OnVideoStartListener {
    void onVideoStart();
}
