// Stand-in for the ijkplayer video library (tv.danmaku.ijk.media.player), written from this app's calls.
package tv.danmaku.ijk.media.player.listener;

/**
 * The back button of the player was pressed.
 */
public interface OnBackEventListener {
    void onActivityFinish();
}
