// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** Notices: task notifications, class, school and system messages; read state per student. */
final class NoticeApi {

    private NoticeApi() {
    }

    /** messageType of the home list: 1 task, 2 class, 3 school, 4 system */
    static final String[] TYPES = {"", "task", "klass", "school", "system"};

    static void register(StubServer s) {
        s.on("mobile/student/message/findMobileNotificationHomepage.do", NoticeApi::homepage);
        s.on("mobile/student/message/systemMessage.do", r -> messages(r, "system"));
        s.on("mobile/student/message/schoolMessage.do", r -> messages(r, "school"));
        s.on("mobile/student/message/klassMessage.do", r -> messages(r, "klass"));
        s.on("mobile/student/notify/findTaskNotify.do", NoticeApi::taskNotices);
        s.on("mobile/student/message/systemMessageDetail.do", r -> J.o("object", detail(r, "system", r.need("id"))));
        s.on("mobile/student/message/schoolMessageDetail.do", r -> J.o("object", detail(r, "school", r.need("id"))));
        s.on("mobile/student/message/klassMessageDetail.do", r -> J.o("object", detail(r, "klass", r.need("messageId"))));
        s.on("mobile/student/mobiledevice/updateToken.do", r -> {
            r.me.addProperty("pushChannelId", r.has("channelId") ? r.s("channelId") : r.params.toString());
            return null;
        });
    }

    /** Messages of one kind that the student receives, newest first. */
    static List<JsonObject> mine(Req r, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.server.store.where("messages", "type", type)) {
            if (!"klass".equals(type) || M.klassIds(r.me).contains(J.s(m, "klassId"))) {
                out.add(m);
            }
        }
        J.sortDesc(out, "createTime");
        return out;
    }

    /** Task notifications: one per task assigned to the student, newest first. */
    static List<JsonObject> taskNotifies(Req r) {
        Store s = r.server.store;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject task : M.tasksOf(s, r.me)) {
            JsonObject ut = M.userTask(s, task, r.meId());
            JsonObject teacher = s.get("teachers", J.s(task, "teacherId"));
            out.add(J.o("userTaskId", J.s(ut, "id"), "lessonActivityType", J.i(task, "activityTypeCode"),
                    "teacherName", J.s(teacher, "realName"), "absImagePath", J.s(teacher, "absImagePath"),
                    "title", "【" + M.TYPE_LABELS[J.i(task, "activityTypeCode")] + "】" + J.s(task, "name"),
                    "createTime", J.s(task, "startTime"), "startTime", J.s(task, "startTime"), "read", J.b(ut, "notifyRead")));
        }
        J.sortDesc(out, "createTime");
        return out;
    }

    static boolean read(Req r, JsonObject m) {
        return J.contains(J.a(m, "readBy"), r.meId());
    }

    static int unreadTotal(Req r) {
        int n = 0;
        for (JsonObject t : taskNotifies(r)) {
            n += J.b(t, "read") ? 0 : 1;
        }
        for (String type : new String[]{"klass", "school", "system"}) {
            for (JsonObject m : mine(r, type)) {
                n += read(r, m) ? 0 : 1;
            }
        }
        return n;
    }

    static JsonObject homepage(Req r) {
        List<JsonObject> list = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            List<JsonObject> items = type == 1 ? taskNotifies(r) : mine(r, TYPES[type]);
            int unread = 0;
            for (JsonObject m : items) {
                unread += (type == 1 ? J.b(m, "read") : read(r, m)) ? 0 : 1;
            }
            JsonObject newest = items.isEmpty() ? null : items.get(0);
            list.add(J.o("messageType", type, "title", newest == null ? "" : J.s(newest, "title"),
                    "teacherName", newest == null ? "" : type == 1 ? J.s(newest, "teacherName") : J.s(newest, "senderName"),
                    "createTime", newest == null ? "" : J.s(newest, "createTime"), "noReadNumber", unread));
        }
        return J.o("list", list);
    }

    /** attachmentExist is the attachments' markup the app appends to the content ("" when there are none). */
    static JsonObject view(Req r, JsonObject m) {
        String type = J.s(m, "type");
        JsonObject o = J.o("id", J.s(m, "id"), "title", J.s(m, "title"), "content", J.s(m, "content"),
                "createTime", J.s(m, "createTime"), "attachmentExist", "0".equals(J.s(m, "attachmentExist")) ? "" : J.s(m, "attachmentExist"),
                "absImagePath", J.s(m, "absImagePath"), "read", read(r, m));
        if ("system".equals(type)) {
            o.addProperty("name", J.s(m, "senderName"));
        } else if ("school".equals(type)) {
            o.addProperty("schoolMasterName", J.s(m, "senderName"));
        } else {
            o.addProperty("teacherName", J.s(m, "senderName"));
            o.addProperty("className", M.klassName(r.server.store, J.s(m, "klassId")));
        }
        return o;
    }

    static JsonObject messages(Req r, String type) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject m : mine(r, type)) {
            all.add(view(r, m));
        }
        J.Page p = J.page(all, r.i("pageNo", 1), r.i("pageSize", 10));
        return J.o("list", p.items, "page", p.page);
    }

    static JsonObject taskNotices(Req r) {
        J.Page p = J.page(taskNotifies(r), r.i("pageNo", 1), r.i("pageSize", 10));
        return J.o("list", p.items, "page", p.page);
    }

    /** One message; reading it marks it read for the student. */
    static JsonObject detail(Req r, String type, String id) {
        JsonObject m = r.server.store.get("messages", id);
        if (m == null || !type.equals(J.s(m, "type")) || !mine(r, type).contains(m)) {
            throw new StubServer.Fail(1, "消息不存在");
        }
        J.addOnce(J.a(m, "readBy"), r.meId());
        return view(r, m);
    }
}
