// Stand-in for the nereo camera library (me.nereo.camera), written from this app's calls.
package me.nereo.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.ArrayList;

/**
 * Starts the camera for a result; {@link #getResult(Intent)} reads the photo paths from the result
 * intent. The camera screen is {@link CameraActivity}, which must be declared in the manifest.
 */
public class Camera {

    /**
     * Result extra: ArrayList of the photo paths.
     */
    public static final String EXTRA_RESULT = "camera_result";
    static final String EXTRA_CROP_MODE = "crop_mode";
    static final String EXTRA_SHOW_ALBUM = "show_album";
    static final String EXTRA_SHOW_CLOSE = "show_close";
    static final String EXTRA_TIPS = "tips";
    static final String EXTRA_SELECT_MULTI = "select_multi";
    static final String EXTRA_MULTI_LIMIT = "multi_limit";

    private boolean mCropMode;
    private boolean mShowAlbumButton;
    private boolean mShowCloseButton;
    private String mTips;
    private boolean mSelectMulti;
    private int mMultiSelectNumLimit = 1;

    private Camera() {
    }

    public static Camera create() {
        return new Camera();
    }

    public Camera cropMode(boolean cropMode) {
        mCropMode = cropMode;
        return this;
    }

    public Camera showAlbumButton(boolean show) {
        mShowAlbumButton = show;
        return this;
    }

    public Camera showCloseButton(boolean show) {
        mShowCloseButton = show;
        return this;
    }

    /**
     * Text shown to the user when the camera opens.
     */
    public Camera tips(String tips) {
        mTips = tips;
        return this;
    }

    public Camera selectMulti(boolean multi) {
        mSelectMulti = multi;
        return this;
    }

    public Camera multiSelectNumLimit(int limit) {
        mMultiSelectNumLimit = limit;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(createIntent(activity), requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(createIntent(fragment.getActivity()), requestCode);
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(EXTRA_CROP_MODE, mCropMode);
        intent.putExtra(EXTRA_SHOW_ALBUM, mShowAlbumButton);
        intent.putExtra(EXTRA_SHOW_CLOSE, mShowCloseButton);
        intent.putExtra(EXTRA_TIPS, mTips);
        intent.putExtra(EXTRA_SELECT_MULTI, mSelectMulti);
        intent.putExtra(EXTRA_MULTI_LIMIT, mMultiSelectNumLimit);
        return intent;
    }

    /**
     * @return the photo paths, or null when the intent holds none
     */
    public static ArrayList<String> getResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT);
    }
}
