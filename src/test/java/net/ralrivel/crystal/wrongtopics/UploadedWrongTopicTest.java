/*
 * Robolectric tests of photo uploads to the wrong-question book, checked against the test server's
 * store. The first test grants camera and storage permissions, then goes from the book's upload
 * button through a camera screen, via takePhoto, to the add form. There it adds a second photo,
 * picks a subject and a cause, submits, checks the stored record, and follows the success dialog
 * to the main screen. The second test submits the form with no photo and expects a toast and
 * nothing stored. The third opens a stored upload from the physics list, checks its details,
 * changes its cause, deletes it, and hands the detail's result back to the list.
 */
package net.ralrivel.crystal.wrongtopics;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.main.view.MainActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsAddTopicActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsDetailUploadedTopicActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsListActivity;
import net.ralrivel.crystal.modules.wrongtopics.view.WrongTopicsMainActivity;
import net.ralrivel.crystal.widget.ConfirmDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Adding a wrong question by photo; viewing, re-classifying and deleting an upload. */
@RunWith(RobolectricTestRunner.class)
public class UploadedWrongTopicTest extends WrongTopicsTestBase {

    @Test
    public void photographedQuestionIsUploadedWithSubjectAndCause() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        WrongTopicsMainActivity book = start(new Intent(RuntimeEnvironment.getApplication(), WrongTopicsMainActivity.class));
        tap(book.findViewById(R.id.rl_wrongtopics_upload));
        Intent camera = next(book);
        // The camera screen's result goes to the book, which then starts the add form with the
        // first photo.
        shadowOf(book).receiveResult(camera, Activity.RESULT_OK, takePhoto(camera));
        WrongTopicsAddTopicActivity add = start(next(book));

        // a second photo from the grid's add slot
        ViewGroup photos = add.findViewById(R.id.cgv_wrongtopics_add_topic_image_container);
        // The grid holds the first photo plus the add slot, so the slot is child 1; after a second
        // photo it holds three children.
        assertEquals(2, photos.getChildCount());
        tap(photos.getChildAt(1));
        camera = next(add);
        shadowOf(add).receiveResult(camera, Activity.RESULT_OK, takePhoto(camera));
        waitFor(() -> photos.getChildCount() == 3);

        // English, 粗心大意
        ViewGroup subjects = add.findViewById(R.id.cgv_wrongtopics_add_topic_course_list);
        ViewGroup causes = add.findViewById(R.id.cgv_wrongtopics_add_topic_causes_container);
        // The subject and cause lists fill in once the server replies, and both must be loaded
        // before the taps below.
        waitFor(() -> subjects.getChildCount() == 4 && causes.getChildCount() == 4);
        tap(subjects.getChildAt(2));
        // The third subject and the fourth cause are stored below as specialtyCode "03" and type
        // 4; the cause type is the chip index plus one.
        tap(causes.getChildAt(3));
        // Counting first lets the check below find exactly one new record, whatever the seed
        // holds.
        int before = server.store().all("errorQuestions").size();
        tap(add.findViewById(R.id.tv_common_bottom_button));
        ConfirmDialog done = dialog(ConfirmDialog.class);
        assertEquals(add.getString(R.string.wrongtopics_add_success),
                ((TextView) done.findViewById(R.id.tv_dialog_confirm_msg)).getText().toString());

        List<JsonObject> all = server.store().all("errorQuestions");
        assertEquals(before + 1, all.size());
        // The new upload is the last record in the store's list.
        JsonObject saved = all.get(all.size() - 1);
        assertEquals("03", saved.get("specialtyCode").getAsString());
        assertEquals(4, saved.get("type").getAsInt());
        // The two photos taken give two image paths.
        assertEquals(2, saved.getAsJsonArray("imagePaths").size());

        // 查看: the main screen passes on to the book
        tap(done.findViewById(R.id.tv_dialog_confirm_right_button));
        // The dialog's right button starts MainActivity, which in turn starts the book screen.
        MainActivity main = start(next(add));
        assertEquals(WrongTopicsMainActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void uploadIsRefusedWithoutPhoto() throws Exception {
        // as the success dialog's "next" opens the form again
        WrongTopicsAddTopicActivity add = start(new Intent(RuntimeEnvironment.getApplication(), WrongTopicsAddTopicActivity.class));
        ViewGroup subjects = add.findViewById(R.id.cgv_wrongtopics_add_topic_course_list);
        // Waiting for the subjects means the refusal below comes from the missing photo, not from
        // an unloaded form.
        waitFor(() -> subjects.getChildCount() == 4);
        int before = server.store().all("errorQuestions").size();
        tap(add.findViewById(R.id.tv_common_bottom_button));
        assertEquals(add.getString(R.string.wrongtopics_add_please_upload_at_least_one_image), ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.store().all("errorQuestions").size());
    }

    @Test
    public void uploadIsViewedReclassifiedAndDeleted() throws Exception {
        // The list is opened for specialty code "04"; the upload tab shows only after the tap on
        // my uploads.
        WrongTopicsListActivity physics = list("04");
        tap(physics.findViewById(R.id.tv_wrongtopicslist_my_uploads));
        waitFor(() -> screenText(physics).contains("审题不清"));
        tapRow(physics, 0);
        Intent intent = next(physics);
        assertEquals(WrongTopicsDetailUploadedTopicActivity.class.getName(), intent.getComponent().getClassName());
        WrongTopicsDetailUploadedTopicActivity detail = start(intent);
        ViewGroup causes = detail.findViewById(R.id.wv_wrongtopics_uploaded_topic_detail_cause);
        waitFor(() -> causes.getChildCount() == 4);
        JsonObject upload = server.store().get("errorQuestions", "eq1");
        assertEquals(upload.get("createTime").getAsString(),
                ((TextView) detail.findViewById(R.id.wv_wrongtopics_upload_time)).getText().toString());
        assertEquals(1, ((ViewGroup) detail.findViewById(R.id.ll_wrongtopics_image_container)).getChildCount());
        // The stored cause shows as the third chip already selected.
        assertTrue(causes.getChildAt(2).isSelected());

        // re-classified as 概念不清: stored, and shown in the list
        tap(causes.getChildAt(0));
        // A change of cause asks for confirmation, and only the dialog's right button saves it.
        tap(dialog(ConfirmDialog.class).findViewById(R.id.tv_dialog_confirm_right_button));
        waitFor(() -> causes.getChildAt(0).isSelected() && screenText(physics).contains("概念不清"));
        // Picking the first chip stores type 1, matching the cause type rule seen in the first
        // test.
        assertEquals(1, upload.get("type").getAsInt());

        deleteFromMenu(detail);
        waitFor(detail::isFinishing);
        assertNull(server.store().get("errorQuestions", "eq1"));
        // The detail's result code and intent are passed to the list by hand for the intent it was
        // started with, so the list reloads and finds no rows.
        shadowOf(physics).receiveResult(intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        waitFor(() -> rows(physics).getItemCount() == 0);
    }

    /** The camera screen started for the result: the system camera gives it a picture; its result. */
    private static Intent takePhoto(Intent cameraIntent) throws Exception {
        // The camera screen, once started, at once starts the system capture intent, which is read
        // from its shadow.
        Activity camera = start(cameraIntent);
        Intent capture = shadowOf(camera).getNextStartedActivity();
        Intent picture = new Intent();
        // An 8×8 bitmap under the "data" extra acts as the picture the system camera returns.
        picture.putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, picture);
        // On getting the picture, the camera screen finishes, and its own result is what the
        // caller receives.
        assertTrue(camera.isFinishing());
        return shadowOf(camera).getResultIntent();
    }
}
