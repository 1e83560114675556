// Stand-in for the multi-image-selector library (me.nereo.multi_image_selector), written from this app's calls.
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The picker. It hands the choice to the system's document picker (image/*), copies each chosen
 * image into the app's cache (multi_image_selector) and returns the origin paths followed by the new
 * ones, at most the allowed count (one in single mode), under {@link MultiImageSelector#EXTRA_RESULT}.
 */
public class MultiImageSelectorActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final String CACHE_DIR = "multi_image_selector";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, isMulti() && maxCount() > 1);
        // The library's picker is its own grid of the device's images; this stub hands the choice
        // to the system document picker instead, so the look, the camera button and the count
        // limit while picking all come from the system.
        startActivityForResult(pick, REQUEST_PICK);
    }

    private boolean isMulti() {
        return getIntent().getIntExtra(MultiImageSelector.EXTRA_SELECT_MODE, MultiImageSelector.MODE_MULTI)
                == MultiImageSelector.MODE_MULTI;
    }

    private int maxCount() {
        return isMulti() ? getIntent().getIntExtra(MultiImageSelector.EXTRA_SELECT_COUNT, 9) : 1;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> uris = new ArrayList<Uri>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }

        ArrayList<String> result = new ArrayList<String>();
        ArrayList<String> origin = getIntent().getStringArrayListExtra(MultiImageSelector.EXTRA_DEFAULT_SELECTED_LIST);
        if (origin != null && isMulti()) {
            result.addAll(origin);
        }
        int max = maxCount();
        try {
            for (Uri uri : uris) {
                if (result.size() >= max) {
                    break;
                }
                // Each pick is copied into the app cache and the copy's path is returned, whereas
                // the library returns the path of the image where it already lies on the device.
                result.add(copyToCache(uri).getAbsolutePath());
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        Intent out = new Intent();
        out.putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, result);
        setResult(RESULT_OK, out);
        finish();
    }

    private File copyToCache(Uri uri) throws IOException {
        File dir = new File(getCacheDir(), CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File target = new File(dir, "IMG_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot read " + uri);
        }
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return target;
    }
}
