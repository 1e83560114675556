// Stand-in for the multi-image-selector library (me.nereo.multi_image_selector), written from this app's calls.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Starts the image picker for a result; {@link #getResult(Intent)} reads the chosen file paths from
 * the result intent. The picker is {@link MultiImageSelectorActivity}, which must be declared in the
 * manifest.
 */
public class MultiImageSelector {

    /**
     * Result extra: ArrayList of the chosen image paths.
     */
    public static final String EXTRA_RESULT = "select_result";
    static final String EXTRA_SELECT_COUNT = "max_select_count";
    static final String EXTRA_SELECT_MODE = "select_count_mode";
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    static final int MODE_SINGLE = 0;
    static final int MODE_MULTI = 1;

    private boolean mShowCamera = true;
    private int mMaxCount = 9;
    private int mMode = MODE_MULTI;
    private ArrayList<String> mOriginData;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    /**
     * Whether the picker offers taking a photo. The stand-in picker never does.
     */
    public MultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return this;
    }

    /**
     * At most count images in all in multiple choice (the origin ones included).
     */
    public MultiImageSelector count(int count) {
        mMaxCount = count;
        return this;
    }

    /**
     * Multiple choice (the default), up to the count.
     */
    public MultiImageSelector multi() {
        mMode = MODE_MULTI;
        return this;
    }

    /**
     * Single choice.
     */
    public MultiImageSelector single() {
        mMode = MODE_SINGLE;
        return this;
    }

    /**
     * Images already chosen; they stay in the result.
     */
    public MultiImageSelector origin(ArrayList<String> images) {
        mOriginData = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(activity), requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.getActivity()), requestCode);
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra(EXTRA_SHOW_CAMERA, mShowCamera);
        intent.putExtra(EXTRA_SELECT_COUNT, mMaxCount);
        intent.putExtra(EXTRA_SELECT_MODE, mMode);
        if (mOriginData != null) {
            intent.putStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST, mOriginData);
        }
        return intent;
    }

    /**
     * @return the chosen image paths, or null when the intent holds none
     */
    public static ArrayList<String> getResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
    }
}
