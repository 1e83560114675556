// Stand-in for the ijkplayer video library (tv.danmaku.ijk.media.player), written from this app's calls.
package tv.danmaku.ijk.media.player;

/**
 * A media player as seen by the listeners: its position and duration in milliseconds.
 */
public interface IMediaPlayer {

    long getCurrentPosition();

    /**
     * @return the duration in milliseconds, 0 while unknown
     */
    long getDuration();

    boolean isPlaying();

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnSeekCompleteListener {
        void onSeekComplete(IMediaPlayer mp);
    }
}
