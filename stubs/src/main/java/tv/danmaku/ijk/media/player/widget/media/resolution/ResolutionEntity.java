// Stand-in for the ijkplayer video library (tv.danmaku.ijk.media.player), written from this app's calls.
package tv.danmaku.ijk.media.player.widget.media.resolution;

/**
 * One source of a video: its resolution, the label shown for it, its url and whether it is the one
 * to play.
 */
public class ResolutionEntity {

    private final int value;
    private final String label;
    private final String url;
    private final boolean selected;

    public ResolutionEntity(int value, String label, String url, boolean selected) {
        this.value = value;
        this.label = label;
        this.url = url;
        this.selected = selected;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }
}
