/*
 * Lays out chooser tiles in a horizontal row and receives their preview requests. There is one
 * preview overload per tile type, picked by the argument's static type.
 */
package net.ralrivel.crystal.widget.mediachooser;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/*
 * <p>
 * Description: 媒体选择控件,用于一些列表形式媒体的文件的选择
 * </p>
 * <br>
 */
public class MediaChooserLinearLayout extends LinearLayout {
    public MediaChooserLinearLayout(Context context) {
        super(context);
    }

    public MediaChooserLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MediaChooserLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only this constructor sets the orientation explicitly; the other two rely on
        // LinearLayout's default, which is also horizontal.
        setOrientation(HORIZONTAL);
    }

    public void preview(MediaChooserButton mediaChooserButton) {

    }

    public void preview(VideoChooserButton videoChooserButton) {

    }

}
