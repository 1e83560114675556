/*
 * Robolectric tests that open the ask screen from the home screen and build a question from text,
 * album photos and a recorded voice clip. They submit it, hand the ask screen's result back to the
 * home screen, and check both the home list and the record in the test server's store. The album
 * and the recorder are driven directly: picker results are injected with receiveResult, and the
 * recorder button gets raw touch events. The last two tests cover whitespace-only input being
 * refused and the default icons shown for teachers without a photo.
 */
package net.ralrivel.crystal.ask;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import me.nereo.multi_image_selector.MultiImageSelector;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.askandanswer.vo.FileInfoBean;
import net.ralrivel.crystal.modules.askandanswer.vo.IssueBean;
import net.ralrivel.crystal.modules.askandanswer.view.AskAndAnswerHomeActivity;
import net.ralrivel.crystal.modules.askandanswer.view.AskQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Asking a teacher with text, photos and a voice recording. */
@RunWith(RobolectricTestRunner.class)
public class AskQuestionTest extends AskTestBase {

    /** The ask screen as the home screen's ask button starts it, once its teachers are shown. */
    private static AskQuestionActivity openAsk(AskAndAnswerHomeActivity home, Intent[] started) throws Exception {
        // The started array is an out-parameter: the caller keeps the ask screen's intent so it
        // can later deliver that screen's result to home against the same request.
        grantAskPermissions();
        click(home, R.id.btn_askAndAnswer_askQuestion);
        started[0] = next(home);
        AskQuestionActivity ask = start(started[0]);
        // The screen counts as ready once the teacher list has an adapter.
        waitFor(() -> ((RecyclerView) ask.findViewById(R.id.rev_teacher_photo)).getAdapter() != null);
        return ask;
    }

    private static int count(Activity activity, int list) {
        // Counts adapter items rather than attached child views, so rows that are not laid out
        // still count.
        return ((RecyclerView) activity.findViewById(list)).getAdapter().getItemCount();
    }

    private static String photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Writes a real 40x30 PNG into the cache directory so the picker result points at a file
        // that can be decoded and compressed.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    private static void touch(View view, int action) {
        // Down time and event time are both now, at (10, 10) inside the view, with no meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0));
    }

    @Test
    public void questionWithTwoPhotosAndAVoiceClipIsListedAfterItIsAsked() throws Exception {
        AskAndAnswerHomeActivity home = openHome("student1");
        Intent[] started = new Intent[1];
        AskQuestionActivity ask = openAsk(home, started);
        type(ask, R.id.edit_question_content, "这道几何题的辅助线怎么画？");

        // two photos from the album: both are compressed at once
        click(ask, R.id.iv_askAndAnswer_makePhoto);
        tapText("从相册选择");
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo("triangle.png"));
        picked.add(photo("circle.png"));
        // Delivers the album result the way the image selector library returns it: a string list
        // of file paths under its EXTRA_RESULT key.
        shadowOf(ask).receiveResult(next(ask), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, picked));
        waitFor(() -> count(ask, R.id.rev_image) == 2);
        // Each image row must actually show a drawable, not just exist.
        for (View shown : rowViews(ask.findViewById(R.id.rev_image))) {
            assertNotNull(((ImageView) shown.findViewById(R.id.iv_asnQuestion_img)).getDrawable());
        }
        // the album opened again and cancelled: the two photos stay
        click(ask, R.id.iv_askAndAnswer_makePhoto);
        tapText("从相册选择");
        // A cancelled pick arrives with null data and must not clear or replace the photos already
        // chosen.
        shadowOf(ask).receiveResult(next(ask), Activity.RESULT_CANCELED, null);
        assertEquals(2, count(ask, R.id.rev_image));

        // a voice clip: press and release the recorder
        click(ask, R.id.iv_askAndAnswer_makeVoice);
        Dialog recorder = ShadowDialog.getLatestDialog();
        View button = recorder.findViewById(R.id.my_view);
        // An immediate press and release; the check at 436 still expects the clip to report a
        // length of at least 1.
        touch(button, MotionEvent.ACTION_DOWN);
        touch(button, MotionEvent.ACTION_UP);
        waitFor(() -> count(ask, R.id.rev_voice) == 1);

        click(ask, R.id.btn_bottom);
        waitFor(ask::isFinishing);
        // Passes the ask screen's result code and intent to home as the answer to the original
        // request.
        shadowOf(home).receiveResult(started[0], shadowOf(ask).getResultCode(), shadowOf(ask).getResultIntent());
        // Waits for the new question to be the first row, not just for the list to be non-empty.
        waitFor(() -> !rows(home).isEmpty() && "这道几何题的辅助线怎么画？".equals(((IssueBean) rows(home).get(0)).getContent()));

        IssueBean asked = (IssueBean) rows(home).get(0);
        assertEquals(2, asked.getImageFiles().size());
        List<FileInfoBean> voices = asked.getAudioFiles();
        assertEquals(1, voices.size());
        assertTrue(voices.get(0).getAudioLength() >= 1);
        JsonObject stored = server.store().get("issues", asked.getIssueId());
        // Uploaded files are stored under server paths: images under issueImage/ and audio under
        // issueAudio/.
        assertTrue(stored.getAsJsonArray("imageFiles").get(1).getAsJsonObject().get("filePath").getAsString().startsWith("issueImage/"));
        assertTrue(stored.getAsJsonArray("audioFiles").get(0).getAsJsonObject().get("filePath").getAsString().startsWith("issueAudio/"));
    }

    @Test
    public void emptyQuestionIsRefused() throws Exception {
        AskAndAnswerHomeActivity home = openHome("student2");
        AskQuestionActivity ask = openAsk(home, new Intent[1]);
        // The number of stored issues before the attempt, so the test can show nothing was added.
        int questions = server.store().all("issues").size();

        // Spaces only, which the screen must treat as empty.
        type(ask, R.id.edit_question_content, "   ");
        click(ask, R.id.btn_bottom);
        assertEquals("请输入要提问的内容", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isFinishing());
        assertEquals(questions, server.store().all("issues").size());
    }

    @Test
    public void teachersWithoutAPhotoShowTheirGendersDefaultIcon() throws Exception {
        AskQuestionActivity ask = openAsk(openHome("student1"), new Intent[1]);
        RecyclerView teachers = ask.findViewById(R.id.rev_teacher_photo);
        // 王建国 is a man, 李晓梅 a woman; neither has a photo
        waitFor(() -> icon(teachers, "王建国老师") == R.mipmap.ic_default_male_teacher_icon
                && icon(teachers, "李晓梅老师") == R.mipmap.ic_default_female_teacher_icon);
    }

    /** The resource that the photo of the teacher's row shows. */
    private static int icon(RecyclerView teachers, String name) {
        // Walks only the attached child rows; an unknown name or a row without a drawable gives 0,
        // which never matches a resource.
        for (int i = 0; i < teachers.getChildCount(); i++) {
            View row = teachers.getChildAt(i);
            Drawable photo = ((ImageView) row.findViewById(R.id.iv_teacher_photo)).getDrawable();
            if (name.equals(((TextView) row.findViewById(R.id.tv_teacher_name)).getText().toString())) {
                // The shadow records which resource id the drawable was loaded from, so the
                // default icon can be identified.
                return photo == null ? 0 : shadowOf(photo).getCreatedFromResId();
            }
        }
        return 0;
    }
}
