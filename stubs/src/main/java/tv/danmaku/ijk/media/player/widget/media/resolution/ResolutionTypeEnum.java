// Stand-in for the ijkplayer video library (tv.danmaku.ijk.media.player), written from this app's calls.
package tv.danmaku.ijk.media.player.widget.media.resolution;

/**
 * Video resolutions offered to the player.
 */
public enum ResolutionTypeEnum {
    SD(1, "标清");

    private final int value;
    private final String label;

    ResolutionTypeEnum(int value, String label) {
        this.value = value;
        this.label = label;
    }

    public int getValue() {
        return value;
    }

    public String getLabel() {
        return label;
    }
}
