/*
 * Shared helpers for tests that attach photos. Permissions are granted on the application, and
 * photo files are written to the cache directory with their name as content. The camera screen's
 * result is faked by handing the file paths back to the screen that started it. fetch and file
 * read uploads back from the local test server by their stored paths.
 */
package net.ralrivel.crystal.task;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import me.nereo.camera.Camera;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Answers and replies with photos: the camera hands back photo files, the server keeps the uploads. */
abstract class AnswerTestBase extends TaskTestBase {

    /** Lets the screens use the camera and the storage, as the user allowed them before. */
    static void allowCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A photo file on the device; its bytes are its name. */
    static File photo(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    /** The camera the screen started (its next screen) takes these photos. */
    static void takePhotos(Activity screen, File... photos) throws Exception {
        Intent camera = next(screen);
        // Fails unless the screen's next started activity is the camera library's CameraActivity,
        // so a wrong intent is never answered with photos.
        assertEquals(Camera.class.getPackage().getName() + ".CameraActivity", camera.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<>();
        for (File f : photos) {
            paths.add(f.getAbsolutePath());
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Camera.EXTRA_RESULT, paths));
    }

    /** The bytes the server serves at an address (GET), or null for a 404. */
    static byte[] fetch(String url) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        // A 404 yields null here instead of an exception from getInputStream.
        if (c.getResponseCode() == 404) {
            return null;
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            // read returns -1 at the end of the stream, which ends the loop.
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }

    /**
     * Joins the server's local port and the files route with a stored relative path, giving the
     * address that fetch and the screens use.
     */
    static String file(String path) {
        return "http://127.0.0.1:" + server.port() + "/nutfile/files/" + path;
    }
}
