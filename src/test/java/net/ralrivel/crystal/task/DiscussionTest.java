/*
 * Robolectric tests of the group discussion on task-dis for student1, driven through
 * TaskDiscussActivity against the test server's discussReplies store. open() starts the discussion
 * in group reply mode for grp1 and waits until a known reply is shown. row() and reply() then find
 * a reply on screen by its text and in the store by its content, so each check ties a tap to the
 * stored record. pick() switches groups through the pop-up at the top right.
 */
package net.ralrivel.crystal.task;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewHeaderWrapper;
import net.ralrivel.aeduui.widget.swipetoloadlayout.AeduUISwipeToLoadLayout;
import net.ralrivel.crystal.R;
import net.ralrivel.crystal.modules.task.view.TaskDetailFirstActivity;
import net.ralrivel.crystal.modules.taskdiscuss.activity.TaskDiscussActivity;
import net.ralrivel.crystal.modules.taskdiscuss.activity.TaskDiscussResponseActivity;
import net.ralrivel.crystal.modules.taskdiscuss.dis.ReplyModelTypeEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The group discussion of student1's group 飞鹰队 (task-dis): read, reply with photos, like,
 * delete one's own reply, switch group. A tall screen shows every reply of the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class DiscussionTest extends AnswerTestBase {

    /**
     * DR1 belongs to the other group and DR2 to the own group, so which of them is on screen tells
     * which group's replies are listed.
     */
    private static final String DR1 = "温度计上零下5度记作-5℃。";          // student2, 猎豹队
    private static final String DR2 = "海拔低于海平面用负数表示，例如吐鲁番盆地-154米。"; // student3, 飞鹰队

    @Before
    public void allow() {
        allowCamera();
    }

    /** The discussion as the task detail opens it for student1: in group mode, in the own group. */
    private TaskDiscussActivity open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDiscussActivity.class);
        intent.putExtra("replymodeltype", ReplyModelTypeEnum.GROUPREPLY.getValue());
        intent.putExtra("groupId", "grp1");
        intent.putExtra("academicYear", academicYear);
        intent.putExtra("userTaskId", "task-dis_stu1");
        // Waiting for DR2 means the own group's list has loaded before any test looks at it.
        return shows(start(intent), DR2);
    }

    private static TaskDiscussActivity shows(TaskDiscussActivity discuss, String text) throws Exception {
        // Matches anywhere in the joined texts of the reply list, so the text can be part of a
        // longer row.
        waitFor(() -> texts(discuss.findViewById(R.id.swipe_target)).toString().contains(text));
        return discuss;
    }

    private static String group(TaskDiscussActivity discuss) {
        return ((TextView) discuss.findViewById(R.id.tv_taskdiscuss_right_view_msg)).getText().toString();
    }

    /** The row of the reply list (after the topic) that shows the text. */
    private static View row(TaskDiscussActivity discuss, String text) {
        RecyclerView rows = ((AeduRecyclerViewHeaderWrapper) discuss.findViewById(R.id.swipe_target)).getRecyclerView();
        // Starts at 1 because child 0 is the topic. Only rows laid out on screen are searched,
        // which is why the test screen is configured tall.
        for (int i = 1; i < rows.getChildCount(); i++) {
            if (texts(rows.getChildAt(i)).toString().contains(text)) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in " + texts(rows));
    }

    private static JsonObject reply(String content) {
        // Searches only task-dis replies by exact content and returns null when none matches.
        for (JsonObject x : server.store().where("discussReplies", "taskId", "task-dis")) {
            if (content.equals(x.get("content").getAsString())) {
                return x;
            }
        }
        return null;
    }

    @Test
    public void groupDiscussionIsOpenedByTapsReadAndAnsweredWithAPhoto() throws Exception {
        // the task detail, as the task list opens it: a discussion of the student's group
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaskDetailFirstActivity.class);
        intent.putExtra("userTaskId", "task-dis_stu1");
        intent.putExtra("academicYear", academicYear);
        TaskDetailFirstActivity detail = start(intent);
        waitFor(() -> "生活中的负数".equals(((TextView) detail.findViewById(R.id.tv_task_practice_title)).getText().toString()));
        assertEquals("小组", ((TextView) detail.findViewById(R.id.tv_task_practice_limit)).getText().toString());
        ShadowActivity shadow = shadowOf(detail);
        detail.findViewById(R.id.btn_bottom).performClick();
        // The bottom button asks for permissions first. The test waits for the request, drops the
        // system dialog's intent and answers with both permissions granted, after which the detail
        // starts the discussion.
        waitFor(() -> shadow.getLastRequestedPermission() != null);
        ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
        shadow.getNextStartedActivity(); // the system's permission dialog
        detail.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // The discussion intent opens in group mode on the student's group grp1.
        Intent group = next(detail);
        assertEquals(ReplyModelTypeEnum.GROUPREPLY.getValue(), group.getIntExtra("replymodeltype", 0));
        assertEquals("grp1", group.getStringExtra("groupId"));

        // the own group's replies only
        TaskDiscussActivity discuss = shows(start(group), DR2);
        assertEquals("小组讨论", discuss.getTitle().toString());
        assertEquals("飞鹰队", group(discuss));
        // DR1 is 猎豹队's, so its absence shows that only 飞鹰队's replies are listed.
        assertFalse(texts(discuss.findViewById(R.id.swipe_target)).toString().contains(DR1));

        // 回复 with a photo
        click(discuss, R.id.btn_bottom);
        Intent answer = next(discuss);
        TaskDiscussResponseActivity response = start(answer);
        type(response, R.id.et_activitytaskdiscussresponse_reply_content, "冰箱冷冻室的温度是-18℃。");
        ViewGroup grid = response.findViewById(R.id.cgv_activitytaskdiscussresponse_add_image_container);
        // The first cell of the empty image grid opens the camera, which returns fridge.jpg.
        grid.getChildAt(0).performClick();
        takePhotos(response, photo("fridge.jpg"));
        // After one photo, the first cell shows its delete mark, meaning it holds the photo.
        waitFor(() -> grid.getChildAt(0).findViewById(R.id.iv_wrongtopics_add_image_delete).getVisibility() == View.VISIBLE);
        click(response, R.id.actionbtn_action_bar_rightbtn);
        waitFor(response::isFinishing);

        JsonObject stored = reply("冰箱冷冻室的温度是-18℃。");
        assertEquals("stu1", stored.get("studentId").getAsString());
        assertEquals("grp1", stored.get("groupId").getAsString());
        JsonArray files = stored.getAsJsonArray("files");
        assertEquals(1, files.size());
        // The uploaded file's bytes are its name, as photo() wrote them.
        assertEquals("fridge.jpg", new String(fetch(file(files.get(0).getAsJsonObject().get("filePath").getAsString())), "UTF-8"));

        // back in the discussion, the list is read again and shows the reply with its photo
        shadowOf(discuss).receiveResult(answer, shadowOf(response).getResultCode(), shadowOf(response).getResultIntent());
        shows(discuss, "冰箱冷冻室的温度是-18℃。");
        View mine = row(discuss, "冰箱冷冻室的温度是-18℃。");
        // Exactly one attachment view: the single photo uploaded above.
        assertEquals(1, ((ViewGroup) mine.findViewById(R.id.rcv_item_taskdiscuss_replylist_image_attachments)).getChildCount());
    }

    @Test
    public void ownReplyCannotBeLikedAndOnlyOwnRepliesCanBeDeleted() throws Exception {
        // A reply by stu1 in grp1 is stored before the discussion opens, with no files and an
        // empty goodBy list, so it starts with zero likes.
        JsonObject own = new JsonObject();
        own.addProperty("taskId", "task-dis");
        own.addProperty("studentId", "stu1");
        own.addProperty("groupId", "grp1");
        own.addProperty("parentId", "");
        own.addProperty("content", "股票下跌记作负数。");
        own.add("files", new JsonArray());
        own.addProperty("createTime", "2020-01-01 10:00:00");
        own.add("goodBy", new JsonArray());
        server.store().add("discussReplies", own);
        TaskDiscussActivity discuss = open();
        // open() waits only for DR2, so the own reply is waited for separately.
        shows(discuss, "股票下跌记作负数。");

        // liking one's own reply is refused on the phone
        View mine = row(discuss, "股票下跌记作负数。");
        mine.findViewById(R.id.iv_item_taskdiscuss_replylist_thumbsup).performClick();
        // The refusal is only a toast; the own reply's stored goodBy stays empty, as checked
        // below.
        assertEquals("不能给自己点赞哦", ShadowToast.getTextOfLatestToast());

        // a classmate's reply is liked
        View other = row(discuss, DR2);
        other.findViewById(R.id.iv_item_taskdiscuss_replylist_thumbsup).performClick();
        // The like is checked first in the store, then on screen, where DR2's count becomes 1. The
        // row is looked up again inside the wait in case the list rebinds it.
        waitFor(() -> reply(DR2).getAsJsonArray("goodBy").toString().contains("stu1"));
        waitFor(() -> "1".equals(((TextView) row(discuss, DR2).findViewById(R.id.tv_item_taskdiscuss_replylist_thumbsup)).getText().toString()));
        assertEquals(0, reply("股票下跌记作负数。").getAsJsonArray("goodBy").size());

        // only the own reply can be deleted
        assertEquals(View.GONE, row(discuss, DR2).findViewById(R.id.tv_item_taskdiscuss_replylist_msg_delete_btn).getVisibility());
        // The delete button shows only on the own reply, and tapping it asks for confirmation in a
        // dialog first.
        View delete = row(discuss, "股票下跌记作负数。").findViewById(R.id.tv_item_taskdiscuss_replylist_msg_delete_btn);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Dialog sure = ShadowDialog.getLatestDialog();
        assertEquals("确定删除？", ((TextView) sure.findViewById(R.id.tv_dialog_alert_msg)).getText().toString());
        click(sure, R.id.btn_sure);
        // The stored reply still exists after deletion, only marked with a deleted field, and the
        // list then shows 该回复已被删除.
        waitFor(() -> reply("股票下跌记作负数。").has("deleted"));
        waitFor(() -> texts(discuss.findViewById(R.id.swipe_target)).contains("该回复已被删除"));
        assertFalse(reply(DR2).has("deleted"));
    }

    @Test
    public void otherGroupsRepliesShowOnceTheOwnGroupHasConcluded() throws Exception {
        TaskDiscussActivity discuss = open();
        assertEquals("飞鹰队", group(discuss));
        // The reply button area is visible while the own group is selected.
        assertEquals(View.VISIBLE, discuss.findViewById(R.id.rl_bottom_btn).getVisibility());

        // 猎豹队 before the own group has concluded: its replies stay hidden, and no reply can be written
        pick(discuss, "猎豹队");
        // After the switch, the header shows the other group's name and the no-reply warning
        // becomes visible.
        waitFor(() -> "猎豹队".equals(group(discuss))
                && discuss.findViewById(R.id.ll_activitytaskdiscuss_no_group_reply_warning).getVisibility() == View.VISIBLE);
        assertFalse(texts(discuss.findViewById(R.id.swipe_target)).toString().contains(DR1));
        assertEquals(View.GONE, discuss.findViewById(R.id.rl_bottom_btn).getVisibility());

        // back to the own group
        pick(discuss, "飞鹰队");
        shows(discuss, DR2);
        assertEquals(View.VISIBLE, discuss.findViewById(R.id.rl_bottom_btn).getVisibility());

        // once 飞鹰队 has its conclusion, 猎豹队's replies can be read
        JsonObject conclusion = reply(DR2).deepCopy();
        conclusion.remove("id");
        conclusion.addProperty("content", "负数表示相反意义的量。");
        conclusion.addProperty("isFinal", 1);
        conclusion.addProperty("isBest", 0);
        server.store().add("discussReplies", conclusion);
        // A fresh discussion screen is opened so that it reads the state with the conclusion in
        // place.
        TaskDiscussActivity again = open();
        pick(again, "猎豹队");
        shows(again, DR1);
        assertEquals("猎豹队", group(again));
        assertFalse(texts(again.findViewById(R.id.swipe_target)).toString().contains(DR2));

        // pulling to refresh 猎豹队 brings its new reply, not 飞鹰队's
        JsonObject newer = reply(DR1).deepCopy();
        // The newer reply copies DR1, so it belongs to 猎豹队.
        newer.remove("id");
        newer.addProperty("content", "北方冬天常在零下10℃以下。");
        server.store().add("discussReplies", newer);
        ((AeduUISwipeToLoadLayout) again.findViewById(R.id.swipeToLoadLayout)).setRefreshing(true);
        // The wait ends on either text, so a refresh that loaded 飞鹰队 fails the assertions below
        // instead of timing out.
        waitFor(() -> texts(again.findViewById(R.id.swipe_target)).toString().contains("北方冬天常在零下10℃以下。")
                || texts(again.findViewById(R.id.swipe_target)).toString().contains(DR2));
        assertTrue(texts(again.findViewById(R.id.swipe_target)).toString().contains("北方冬天常在零下10℃以下。"));
        assertFalse(texts(again.findViewById(R.id.swipe_target)).toString().contains(DR2));
    }

    /** Opens the group selector at the top right and picks a group. */
    private static void pick(TaskDiscussActivity discuss, String name) throws Exception {
        discuss.findViewById(R.id.ll_taskdiscuss_right_view_container).performClick();
        View groups = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = groups.findViewById(R.id.rcv_taskdiscuss_choose_group);
        // The pop-up lists the two groups; waiting lets its recycler lay them out before they are
        // searched.
        waitFor(() -> list.getChildCount() == 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                // the row is the item layout, inside the list's swipe frame
                ((View) list.getChildAt(i).findViewById(R.id.rl_item_taskdiscuss_choose_group_container).getParent()).performClick();
                return;
            }
        }
        throw new AssertionError("no group " + name + " in " + texts(list));
    }
}
