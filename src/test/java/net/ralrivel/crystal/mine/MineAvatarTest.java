/*
 * Goes through the avatar change from both entry points. Each test signs in, taps the avatar,
 * answers the runtime permission request by hand and waits for the photo-choice dialog. The first
 * test also plays the album's part: it writes a small file to the cache, returns its path as
 * MultiImageSelector's result and then waits for the server record to show an uploaded image path.
 */
package net.ralrivel.crystal.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.mine.view.MineFragment;
import net.ralrivel.crystal.modules.mine.view.MinePersonalInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Changing my avatar from 个人信息: the permissions, the album, compressed and uploaded. */
@RunWith(RobolectricTestRunner.class)
public class MineAvatarTest extends MineInfoTestBase {

    @Test
    public void avatarRowOfPersonalInfoUploadsTheAlbumPhoto() throws Exception {
        signIn("student2");
        MinePersonalInfoActivity info = open(MinePersonalInfoActivity.class);
        click(info, R.id.tv_mine_person_info_portrait);

        // the system asks for camera and storage, and the user allows both
        ShadowActivity.PermissionsRequest asked = shadowOf(info).getLastRequestedPermission();
        // The personal info screen asks with the fixed request code 101; the same code is passed
        // back so the activity matches the answer to its own request.
        assertEquals(101, asked.requestCode);
        info.onRequestPermissionsResult(101, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The "从相册选择" choice only appears after both grants, so the dialog wait also shows that
        // the permission result was accepted.
        tap(dialogWith("从相册选择"), "从相册选择");

        // the album hands back one photo
        Intent album = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), album.getComponent().getClassName());
        File photo = new File(info.getCacheDir(), "me.jpg");
        // Three bytes are enough to give the picker a real file path; the content itself is never
        // checked.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(info).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MultiImageSelector.EXTRA_RESULT, new ArrayList<>(Collections.singletonList(photo.getPath()))));

        // The server stores the avatar under a userimage path ending in .jpg once the compress and
        // upload chain has finished, so this wait covers the whole async upload.
        waitFor(() -> field("student2", "absImagePath").matches(".*/userimage/.*\\.jpg"));
    }

    @Test
    public void avatarOfTheMineTabAsksForPermissionsThenOffersThePhotoChoices() throws Exception {
        // on the 我的 tab the user taps the avatar and allows camera and storage: the photo choices show
        MainActivity main = openMain("student2").get();
        main.findViewById(R.id.ll_main_tab_mine).performClick();
        waitFor(() -> shown(main, MineFragment.class));
        fragment(main, MineFragment.class).getView().findViewById(R.id.iv_mine_avtar).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // Unlike the 个人信息 path, the request code is read back from the request, so this test does
        // not depend on which code MineFragment uses.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // Finding the dialog is the assertion here: dialogWith fails the wait if "从相册选择" never
        // shows.
        dialogWith("从相册选择");
    }
}
