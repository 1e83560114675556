/*
 * Checks the two feedback forms: general feedback from the 我的 tab and privacy feedback from the
 * settings. The server's store records what each form sends. Each test first taps submit with no
 * text and with only spaces, and expects the refusal toast while the screen stays open. It then
 * sends real text, waits for the screen to finish and reads the stored content back through
 * stored().
 */
package net.ralrivel.crystal.settings;

import com.google.gson.JsonObject;

import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.mine.view.MineFeedBackActivity;
import net.ralrivel.crystal.modules.mine.view.MinePersionalFeedBackActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Feedback from the 我的 tab, and privacy feedback from the settings; empty text refused. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends SettingsTestBase {

    /** The feedbacks of a kind the server holds from stu1. */
    private static List<String> stored(String kind) {
        // Keeps the content of stu1's feedbacks whose kind equals the given one, in the store's
        // order; a kind with no match gives an empty list.
        List<String> out = new ArrayList<>();
        for (JsonObject f : server.store().where("feedbacks", "studentId", "stu1")) {
            if (kind.equals(f.get("kind").getAsString())) {
                out.add(f.get("content").getAsString());
            }
        }
        return out;
    }

    @Test
    public void feedbackIsSentAndEmptyTextRefused() throws Exception {
        MineFeedBackActivity screen = fromMine("student1", R.id.tv_mine_feed_back);
        String empty = screen.getString(R.string.mine_feedback_content_empty);
        click(screen, R.id.update_tv);
        assertEquals(empty, ShadowToast.getTextOfLatestToast());
        // Text of only spaces must get the same refusal as no text.
        type(screen, R.id.et_mine_feed_back_content, "   ");
        click(screen, R.id.update_tv);
        assertEquals(empty, ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        // The text is typed with spaces around it; the stored content is expected without them.
        type(screen, R.id.et_mine_feed_back_content, "  作业列表能按学科筛选就好了 ");
        click(screen, R.id.update_tv);
        // Sending completes later; the screen finishing marks the reply, after which the toast and
        // the stored row are checked.
        waitFor(screen::isFinishing);
        assertEquals(screen.getString(R.string.mine_feedback_commit_success), ShadowToast.getTextOfLatestToast());
        assertTrue(stored("general").contains("作业列表能按学科筛选就好了"));
    }

    @Test
    public void privacyFeedbackIsSentAndEmptyTextRefused() throws Exception {
        MinePersionalFeedBackActivity screen = open(settings("student1"), R.id.tv_mineSetting_feedBack);
        click(screen, R.id.btn_bottom);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.edt_persional_feedBack, " ");
        click(screen, R.id.btn_bottom);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());

        type(screen, R.id.edt_persional_feedBack, "请不要收集我的通讯录");
        click(screen, R.id.btn_bottom);
        waitFor(screen::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        // Comparing the whole list's text proves exactly one privacy feedback was stored, the
        // refused taps adding none.
        assertEquals("[请不要收集我的通讯录]", stored("privacy").toString());
    }
}
