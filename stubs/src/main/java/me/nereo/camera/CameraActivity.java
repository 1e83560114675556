// Stand-in for the nereo camera library (me.nereo.camera), written from this app's calls.
package me.nereo.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * The camera screen. It shows the tips, asks the system camera for one picture
 * (MediaStore.ACTION_IMAGE_CAPTURE), saves the returned picture as a JPEG in the app's cache
 * (camera) and returns its path under {@link Camera#EXTRA_RESULT}. It has no crop step and no album
 * button; one picture is taken per start.
 */
public class CameraActivity extends Activity {

    private static final int REQUEST_CAPTURE = 1;
    private static final String CACHE_DIR = "camera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String tips = getIntent().getStringExtra(Camera.EXTRA_TIPS);
        if (!TextUtils.isEmpty(tips)) {
            Toast.makeText(this, tips, Toast.LENGTH_LONG).show();
        }
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        Bitmap picture = resultCode == RESULT_OK && data != null && data.getExtras() != null
                ? (Bitmap) data.getExtras().get("data") : null;
        if (picture == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        try {
            File file = save(picture);
            ArrayList<String> result = new ArrayList<String>();
            result.add(file.getAbsolutePath());
            Intent out = new Intent();
            out.putStringArrayListExtra(Camera.EXTRA_RESULT, result);
            setResult(RESULT_OK, out);
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private File save(Bitmap picture) throws IOException {
        File dir = new File(getCacheDir(), CACHE_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        OutputStream out = new FileOutputStream(file);
        try {
            if (!picture.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                throw new IOException("cannot encode picture");
            }
        } finally {
            out.close();
        }
        return file;
    }
}
