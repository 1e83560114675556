// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Ask the teacher: questions per class and subject, the teachers' answers, follow-ups, likes,
 * "peeking" at a classmate's question (costs the peeker a flower, gives the asker one) and the log.
 */
final class AskApi {

    /** A reply's roleType as IssueDetailReplayRcvAdapter reads it: a teacher's answer (RoleTypeEnum.TEACHER) on the
     * left as "name老师", the asker's own follow-up on the right under the bare name. */
    static final int TEACHER_REPLY = 1;
    static final int STUDENT_REPLY = 2;

    private AskApi() {
    }

    static void register(StubServer s) {
        s.on("mobile/student/issue/academicYearList.do", r -> {
            List<JsonObject> years = new ArrayList<>();
            for (int y : M.years()) {
                years.add(J.o("academicYear", y, "name", J.academicYearName(y), "defaultState", y == J.currentAcademicYear() ? 1 : 0));
            }
            List<JsonObject> origins = new ArrayList<>();
            for (JsonObject o : r.server.store.all("issueOrigins")) {
                origins.add(J.pick(o, "value", "label"));
            }
            return J.o("academicYearList", years, "issueOriginList", origins, "defaultAcademicYear", years.get(0));
        });
        s.on("mobile/student/issue/specialtyIssueList.do", AskApi::specialties);
        s.on("mobile/student/issue/teacherList.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sk : askable(r)) {
                JsonObject t = teacherOf(r, J.s(sk, "klassId"), J.s(sk, "specialtyCode"));
                if (t != null) {
                    list.add(J.o("teacherId", J.s(t, "id"), "teacherRealName", J.s(t, "realName"),
                            "absTeacherImagePath", J.s(t, "absImagePath"), "gender", J.i(t, "gender"),
                            "specialtyCode", J.s(sk, "specialtyCode"), "specialtyName", J.s(sk, "specialtyName"),
                            "studentKlassId", J.s(sk, "klassId")));
                }
            }
            return J.o("teacherList", list);
        });
        s.on("mobile/student/issue/issueList.do", AskApi::issueList);
        s.on("mobile/student/issue/peekIssueList.do", r -> {
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject i : r.server.store.all("issues")) {
                if (J.contains(J.a(i, "peekBy"), r.meId()) && !J.b(i, "deleted")) {
                    all.add(i);
                }
            }
            J.sortDesc(all, "createTime");
            J.Page p = J.page(all, r.i("pageNo", 1), 10);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject i : p.items) {
                list.add(bean(r, i));
            }
            return J.o("peekIssueList", list, "page", p.page);
        });
        s.on("mobile/student/issue/issueDetail.do", r -> detail(r, true));
        s.on("mobile/student/issue/issueReplyList.do", r -> detail(r, false));
        s.on("mobile/student/issue/findIssue.do", r -> J.o("object", bean(r, issue(r, r.need("issueId")))));
        s.on("mobile/student/issue/savePeekIssue.do", AskApi::peek);
        s.on("mobile/student/issue/updateGoodIssue.do", r -> {
            JsonObject i = issue(r, r.need("id"));
            if (!J.addOnce(J.a(i, "goodBy"), r.meId())) {
                J.removeValue(J.a(i, "goodBy"), r.meId());
            }
            return null;
        });
        s.on("mobile/student/issue/deleteIssue.do", r -> {
            JsonObject i = issue(r, r.need("id"));
            if (!r.meId().equals(J.s(i, "studentId"))) {
                throw new StubServer.Fail(1, "只能删除自己的提问");
            }
            i.addProperty("deleted", true);
            return null;
        });
        s.on("mobile/student/issue/saveIssue.do", AskApi::ask);
        s.on("mobile/student/issue/saveIssueReply.do", r -> {
            JsonObject i = issue(r, r.need("issueId"));
            if (!r.meId().equals(J.s(i, "studentId"))) {
                throw new StubServer.Fail(1, "只能追问自己的提问");
            }
            JsonArray images = files(r, "imageJson");
            JsonArray audios = files(r, "audioPath");
            if (!r.has("content") && images.size() == 0 && audios.size() == 0) {
                throw new StubServer.Fail(1, "追问内容不能为空");
            }
            J.a(i, "replies").add(J.o("id", r.server.store.newId("issueReplies"), "userId", r.meId(), "roleType", STUDENT_REPLY,
                    "content", r.s("content"), "createTime", J.now(), "imageFiles", images, "audioFiles", audios));
            return null;
        });
        s.on("mobile/student/issue/issueActionLogList.do", AskApi::actionLog);
    }

    /** Class + subject pairs the student can ask in: teaching classes, then the executive class's other subjects. */
    static List<JsonObject> askable(Req r) {
        Store s = r.server.store;
        Map<String, JsonObject> bySpecialty = new LinkedHashMap<>();
        for (String kid : J.strs(J.a(r.me, "teachingKlassIds"))) {
            JsonObject k = s.get("klasses", kid);
            if (k != null) {
                bySpecialty.put(J.s(k, "specialtyCode"), J.o("klassId", kid, "specialtyCode", J.s(k, "specialtyCode"),
                        "specialtyName", M.specialtyName(s, J.s(k, "specialtyCode"))));
            }
        }
        String exec = J.s(r.me, "klassId");
        for (JsonObject t : s.all("teachers")) {
            String sp = J.s(t, "specialtyCode");
            if (J.contains(J.a(t, "klassIds"), exec) && !bySpecialty.containsKey(sp)) {
                bySpecialty.put(sp, J.o("klassId", exec, "specialtyCode", sp, "specialtyName", M.specialtyName(s, sp)));
            }
        }
        return new ArrayList<>(bySpecialty.values());
    }

    static JsonObject teacherOf(Req r, String klassId, String specialtyCode) {
        for (JsonObject t : r.server.store.all("teachers")) {
            if (J.contains(J.a(t, "klassIds"), klassId) && specialtyCode.equals(J.s(t, "specialtyCode"))) {
                return t;
            }
        }
        return null;
    }

    static JsonObject specialties(Req r) {
        int year = M.year(r);
        boolean news = false;
        for (JsonObject i : r.server.store.where("issues", "studentId", r.meId())) {
            news |= !J.b(i, "deleted") && newReplies(i) > 0;
        }
        return J.o("canAsk", year == J.currentAcademicYear(), "currAcademicYear", J.currentAcademicYear(),
                "hasNewAction", news, "mobileSpecialtyKlassList", askable(r));
    }

    static int newReplies(JsonObject i) {
        int n = 0;
        for (JsonObject rep : J.objs(J.a(i, "replies"))) {
            if (J.i(rep, "roleType") == TEACHER_REPLY && J.s(rep, "createTime").compareTo(J.s(i, "seenTime")) > 0) {
                n++;
            }
        }
        return n;
    }

    static JsonObject issue(Req r, String id) {
        JsonObject i = r.server.store.get("issues", id);
        if (i == null || J.b(i, "deleted")) {
            throw new StubServer.Fail(1, "提问不存在或已被删除");
        }
        return i;
    }

    static List<JsonObject> fileViews(Req r, JsonArray files) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : J.objs(files)) {
            String path = J.s(f, "filePath");
            out.add(J.o("filePath", path, "fileUrl", M.url(r, path),
                    "audioLength", J.i(f, "audioLength")));
        }
        return out;
    }

    static JsonArray files(Req r, String param) {
        if (!r.has(param)) {
            return new JsonArray();
        }
        JsonElement e = new JsonParser().parse(r.s(param));
        return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** IssueBean / PeekIssueBean fields. */
    static JsonObject bean(Req r, JsonObject i) {
        Store s = r.server.store;
        JsonObject student = s.get("students", J.s(i, "studentId"));
        JsonObject teacher = s.get("teachers", J.s(i, "teacherId"));
        String replyTime = "";
        boolean replied = false;
        for (JsonObject rep : J.objs(J.a(i, "replies"))) {
            if (J.i(rep, "roleType") == TEACHER_REPLY) {
                replied = true;
                replyTime = J.s(rep, "createTime");
            }
        }
        return J.o("issueId", J.s(i, "id"), "content", J.s(i, "content"), "createTimeLabel", J.shortLabel(J.s(i, "createTime")),
                "studentRealName", J.s(student, "realName"), "studentImagePath", J.s(student, "absImagePath"),
                "absStudentImagePath", J.s(student, "absImagePath"), "studentGender", J.i(student, "gender"),
                "defaultImagePath", "", "goodCount", J.a(i, "goodBy").size(), "peekedCount", J.a(i, "peekBy").size(),
                "isBest", J.i(i, "isBest"), "isReply", replied ? 1 : 0,
                "newCount", r.meId().equals(J.s(i, "studentId")) ? newReplies(i) : 0,
                "specialtyName", M.specialtyName(s, J.s(i, "specialtyCode")), "teacherRealName", J.s(teacher, "realName"),
                "teacherReplyTimeLabel", replyTime.isEmpty() ? "" : J.shortLabel(replyTime),
                "imageFiles", fileViews(r, J.a(i, "imageFiles")), "audioFiles", fileViews(r, J.a(i, "audioFiles")));
    }

    static JsonObject issueList(Req r) {
        int year = M.year(r);
        int origin = r.i("issueOrigin", 1);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject i : r.server.store.all("issues")) {
            if (J.b(i, "deleted") || J.i(i, "academicYear") != year
                    || (r.has("specialtyCode") && !r.s("specialtyCode").equals(J.s(i, "specialtyCode")))
                    || (r.has("studentKlassId") && !r.s("studentKlassId").equals(J.s(i, "klassId")))
                    || (!r.has("studentKlassId") && !M.klassIds(r.me).contains(J.s(i, "klassId")))
                    || (origin == 2 && !r.meId().equals(J.s(i, "studentId")))
                    || (origin == 3 && J.i(i, "isBest") != 1)) {
                continue;
            }
            all.add(i);
        }
        J.sortDesc(all, "createTime");
        J.Page p = J.page(all, r.i("pageNo", 1), 10);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : p.items) {
            list.add(bean(r, i));
        }
        return J.o("isDefaultYear", year == J.currentAcademicYear(), "issueList", list, "page", p.page);
    }

    /** issueDetail / issueReplyList: the question and its replies (opening it marks the replies seen). */
    static JsonObject detail(Req r, boolean open) {
        Store s = r.server.store;
        JsonObject i = issue(r, r.need("issueId"));
        boolean mine = r.meId().equals(J.s(i, "studentId"));
        JsonObject bean = bean(r, i);
        if (mine && open) {
            i.addProperty("seenTime", J.now());
        }
        List<JsonObject> replies = new ArrayList<>();
        boolean replied = false;
        for (JsonObject rep : J.objs(J.a(i, "replies"))) {
            JsonObject who = M.person(s, J.s(rep, "userId"));
            replied |= J.i(rep, "roleType") == TEACHER_REPLY;
            replies.add(J.o("content", J.s(rep, "content"), "createTimeLabel", J.shortLabel(J.s(rep, "createTime")),
                    "roleType", J.i(rep, "roleType"), "userRealName", J.s(who, "realName"),
                    "userImagePath", J.s(who, "absImagePath"), "absUserImagePath", J.s(who, "absImagePath"),
                    "imageFiles", fileViews(r, J.a(rep, "imageFiles")), "audioFiles", fileViews(r, J.a(rep, "audioFiles"))));
        }
        J.Page p = J.page(replies, r.i("pageNo", 1), 10);
        return J.o("isMine", mine, "isGood", J.contains(J.a(i, "goodBy"), r.meId()),
                "isPeeked", J.contains(J.a(i, "peekBy"), r.meId()), "isReplied", replied,
                "isDefaultYear", J.i(i, "academicYear") == J.currentAcademicYear(),
                "issue", bean, "issueReplyList", p.items, "page", p.page);
    }

    static void log(Req r, JsonObject i, String actorId, int type, String plus) {
        r.server.store.add("issueLogs", J.o("issueId", J.s(i, "id"), "actorId", actorId, "targetStudentId", J.s(i, "studentId"),
                "type", type, "plusScore", plus, "createTime", J.now()));
    }

    static JsonObject peek(Req r) {
        Store s = r.server.store;
        JsonObject i = issue(r, r.need("issueId"));
        if (r.meId().equals(J.s(i, "studentId"))) {
            throw new StubServer.Fail(1, "不能偷学自己的问题");
        }
        if (J.contains(J.a(i, "peekBy"), r.meId())) {
            return null;
        }
        if (J.i(i, "isBest") != 1) {
            if (J.i(r.me, "score") < 1) {
                throw new StubServer.Fail(1, "小红花不足，无法偷学");
            }
            M.addFlowers(s, r.me, -1, "偷学问题");
            M.addFlowers(s, s.get("students", J.s(i, "studentId")), 1, "问题被偷学");
        }
        J.addOnce(J.a(i, "peekBy"), r.meId());
        log(r, i, r.meId(), 1, J.i(i, "isBest") == 1 ? "0" : "-1");
        log(r, i, r.meId(), 5, J.i(i, "isBest") == 1 ? "0" : "+1");
        return null;
    }

    static JsonObject ask(Req r) {
        Store s = r.server.store;
        if (!r.has("content") && files(r, "imageJson").size() == 0 && files(r, "audioPath").size() == 0) {
            throw new StubServer.Fail(1, "提问内容不能为空");
        }
        String klassId = r.need("studentKlassId");
        if (!M.klassIds(r.me).contains(klassId)) {
            throw new StubServer.Fail(1, "你不在该班级中");
        }
        JsonObject teacher = s.need("teachers", r.need("teacherId"), "老师不存在");
        if (!J.contains(J.a(teacher, "klassIds"), klassId)) {
            throw new StubServer.Fail(1, "该老师不教这个班级");
        }
        s.add("issues", J.o("studentId", r.meId(), "teacherId", J.s(teacher, "id"), "specialtyCode", J.s(teacher, "specialtyCode"),
                "klassId", klassId, "academicYear", J.currentAcademicYear(), "content", r.s("content"), "createTime", J.now(),
                "imageFiles", files(r, "imageJson"), "audioFiles", files(r, "audioPath"), "goodBy", new JsonArray(),
                "peekBy", new JsonArray(), "isBest", 0, "origin", 1, "replies", new JsonArray()));
        M.addFlowers(s, r.me, 1, "向老师提问");
        return J.o("score", "1");
    }

    static JsonObject actionLog(Req r) {
        Store s = r.server.store;
        int year = M.year(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject l : s.all("issueLogs")) {
            int type = J.i(l, "type");
            boolean mineAsActor = type == 1 && r.meId().equals(J.s(l, "actorId"));
            boolean mineAsAsker = type != 1 && r.meId().equals(J.s(l, "targetStudentId"));
            JsonObject i = s.get("issues", J.s(l, "issueId"));
            if ((!mineAsActor && !mineAsAsker) || i == null || J.i(i, "academicYear") != year) {
                continue;
            }
            JsonObject actor = M.person(s, J.s(l, "actorId"));
            JsonObject asker = s.get("students", J.s(i, "studentId"));
            all.add(J.o("issueId", J.s(i, "id"), "type", J.b(i, "deleted") ? 4 : type, "plusScore", J.s(l, "plusScore"),
                    "createUserRealName", J.s(actor, "realName"), "createUserImagePath", J.s(actor, "absImagePath"),
                    "gender", J.i(actor, "gender"), "roleType", J.i(actor, "roleType") == 2 ? 1 : 3, "studentRealName", J.s(asker, "realName"),
                    "issueContent", J.b(i, "deleted") ? "" : J.s(i, "content"), "createTimeLabel", J.shortLabel(J.s(l, "createTime")),
                    "createTime", J.s(l, "createTime"), "imageFiles", fileViews(r, J.a(i, "imageFiles")),
                    "audioFiles", fileViews(r, J.a(i, "audioFiles"))));
        }
        // the teachers' answers to my questions
        for (JsonObject i : s.where("issues", "studentId", r.meId())) {
            if (J.i(i, "academicYear") != year) {
                continue;
            }
            for (JsonObject rep : J.objs(J.a(i, "replies"))) {
                if (J.i(rep, "roleType") == TEACHER_REPLY) {
                    JsonObject t = M.person(s, J.s(rep, "userId"));
                    all.add(J.o("issueId", J.s(i, "id"), "type", J.b(i, "deleted") ? 4 : 2, "plusScore", "0",
                            "createUserRealName", J.s(t, "realName"), "createUserImagePath", J.s(t, "absImagePath"),
                            "gender", J.i(t, "gender"), "roleType", TEACHER_REPLY, "studentRealName", J.s(r.me, "realName"),
                            "issueContent", J.b(i, "deleted") ? "" : J.s(i, "content"),
                            "createTimeLabel", J.shortLabel(J.s(rep, "createTime")), "createTime", J.s(rep, "createTime"),
                            "imageFiles", fileViews(r, J.a(i, "imageFiles")), "audioFiles", fileViews(r, J.a(i, "audioFiles"))));
                }
            }
        }
        J.sortDesc(all, "createTime");
        J.Page p = J.page(all, r.i("pageNo", 1), 10);
        return J.o("issueActionLogList", p.items, "page", p.page);
    }
}
