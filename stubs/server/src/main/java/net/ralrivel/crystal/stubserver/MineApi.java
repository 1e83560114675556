// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** Me: profile, classes, password and phone, flowers, check-in calendar, settings, parent control, feedback. */
final class MineApi {

    private MineApi() {
    }

    /** Minutes of use per day before the parent-control lock when the limit is on. */
    static final int LIMIT_MINUTES = 40;

    static void register(StubServer s) {
        s.on("mobile/student/usercenter/findTeachingKlassList.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject k : r.server.store.where("klasses", "specialtyCode", r.need("specialtyCode"))) {
                if ("teaching".equals(J.s(k, "kind")) && J.s(k, "gradeCode").equals(J.s(r.me, "gradeCode"))) {
                    list.add(J.pick(k, "id", "name"));
                }
            }
            return J.o("list", list);
        });
        s.on("mobile/student/usercenter/findMyKlass.do", MineApi::myKlass);
        s.on("mobile/student/usercenter/saveAuditKlass.do", MineApi::auditKlass);
        s.on("mobile/student/usercenter/checkAndChangePassword.do", r -> {
            if (!J.s(r.me, "password").equals(r.s("oldPassword"))) {
                throw new StubServer.Fail(1, "原密码错误");
            }
            if (r.s("newPassword").length() < 6) {
                throw new StubServer.Fail(1, "新密码至少6位");
            }
            r.me.addProperty("password", r.s("newPassword"));
            r.me.addProperty("isInitPassword", 0);
            return null;
        });
        s.on("mobile/student/usercenter/alreadyBinding.do", r -> J.o("resultFlag", J.s(r.me, "validMobile").isEmpty() ? 202 : 201));
        s.on("mobile/student/usercenter/changeMobile.do", MineApi::changeMobile);
        s.on("mobile/student/usercenter/updateImagePath.do", r -> {
            String path = r.need("imagePath");
            r.me.addProperty("absImagePath", M.url(r, path));
            return null;
        });
        s.on("mobile/student/usercenter/updateBirthday.do", r -> {
            if (J.parse(r.need("birthday")) == null) {
                throw new StubServer.Fail(1, "日期格式不正确");
            }
            r.me.addProperty("birthday", r.s("birthday"));
            return null;
        });
        s.on("mobile/student/usercenter/updateGender.do", r -> {
            int g = r.i("gender", 0);
            if (g != 1 && g != 2) {
                throw new StubServer.Fail(1, "性别不正确");
            }
            r.me.addProperty("gender", g);
            return null;
        });
        s.on("mobile/student/usercenter/updateArea.do", r -> {
            r.me.addProperty("provinceId", r.s("provinceId"));
            r.me.addProperty("cityId", r.s("cityId"));
            r.me.addProperty("countyId", r.s("countyId"));
            return null;
        });
        s.on("mobile/student/usercenter/findByParentId.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : r.server.store.where("areas", "parentId", r.s("parentId"))) {
                list.add(J.pick(a, "id", "name"));
            }
            return J.o("list", list);
        });
        // check-in and calendar
        s.on("mobile/student/daymarklog/dayMark.do", MineApi::dayMark);
        s.on("mobile/student/daymarklog/getDayMarkByAcademicYear.do", MineApi::calendar);
        s.on("mobile/student/daymarklog/getDayStudyRecord.do", MineApi::dayRecord);
        s.on("mobile/student/scorelog/findScoreByPage.do", r -> {
            List<JsonObject> logs = new ArrayList<>();
            for (JsonObject l : r.server.store.where("scoreLogs", "studentId", r.meId())) {
                logs.add(J.pick(l, "createTime", "scoreTypeLabel", "isPositive", "score"));
            }
            J.sortDesc(logs, "createTime");
            J.Page p = J.page(logs, r.i("pageNo", 1), 20);
            return J.o("totleScore", J.i(r.me, "score"), "list", p.items, "page", p.page);
        });
        // settings and account
        s.on("mobile/student/usersettings/get.do", r -> J.o("userSettings", J.o("studyType", J.i(r.me, "studyType") == 0 ? 1 : J.i(r.me, "studyType"))));
        s.on("mobile/student/usersettings/updateStudyType.do", r -> {
            int t = r.i("studyType", 0);
            if (t != 1 && t != 2) {
                throw new StubServer.Fail(1, "参数错误");
            }
            r.me.addProperty("studyType", t);
            return null;
        });
        s.on("mobile/student/usersettings/getBindMobileByUserId.do", r -> J.o("mobile", J.s(r.me, "validMobile")));
        s.on("mobile/student/usersettings/sendMobileSms.do", r -> {
            ownMobile(r);
            if (LoginApi.sendSms(r, r.s("mobile")) == 205) {
                throw new StubServer.Fail(205, "验证码已发送，请1分钟后再试");
            }
            return null;
        });
        s.on("mobile/student/usersettings/checkMobileSmsCode.do", r -> {
            ownMobile(r);
            int check = LoginApi.checkSms(r, r.s("mobile"), r.s("code"), false);
            if (check != 213) {
                throw new StubServer.Fail(check, LoginApi.flag(check, "").get("resultMsg").getAsString());
            }
            return null;
        });
        s.on("mobile/student/usersettings/save.do", MineApi::writeOff);
        s.on("mobile/student/userfeedback/save.do", r -> feedback(r, "privacy"));
        s.on("mobile/student/userfeedback/createUserFeedback.do", r -> feedback(r, "general"));
        s.on("mobile/student/mobileinfo/findByType.do", r -> {
            JsonObject info = r.server.store.first("mobileInfo", "type", String.valueOf(r.i("type", 1)));
            return J.o("object", info == null ? null : J.pick(info, "content", "createTime", "mobileInfoTypeEnum", "type"));
        });
        // parent control (passwords arrive as MD5 hex)
        s.on("mobile/student/parentmonitor/get.do", r -> J.o("parentMonitor",
                J.s(r.me, "parentPassword").isEmpty() ? null : J.o("learningLimit", J.i(r.me, "learningLimit"))));
        s.on("mobile/student/parentmonitor/save.do", r -> {
            if (!J.s(r.me, "parentPassword").isEmpty()) {
                throw new StubServer.Fail(1, "已设置过家长密码");
            }
            r.me.addProperty("parentPassword", r.need("password"));
            return J.o("message", "设置成功");
        });
        s.on("mobile/student/parentmonitor/checkPassword.do", r -> {
            if (J.s(r.me, "parentPassword").isEmpty() || !J.s(r.me, "parentPassword").equalsIgnoreCase(r.s("password"))) {
                throw new StubServer.Fail(1, "家长密码错误");
            }
            r.me.addProperty("unlockedDay", J.today());
            return null;
        });
        s.on("mobile/student/parentmonitor/resetPassword.do", r -> {
            if (!J.s(r.me, "parentPassword").equalsIgnoreCase(r.s("oldPassword"))) {
                throw new StubServer.Fail(1, "原密码错误");
            }
            if (!r.s("password").equalsIgnoreCase(r.s("dPassword")) || r.s("password").isEmpty()) {
                throw new StubServer.Fail(1, "两次输入的密码不一致");
            }
            r.me.addProperty("parentPassword", r.s("password"));
            return J.o("message", "修改成功");
        });
        s.on("mobile/student/parentmonitor/updateLearningLimit.do", r -> {
            int v = r.i("learningLimit", 0);
            if (v != 1 && v != 2) {
                throw new StubServer.Fail(1, "参数错误");
            }
            r.me.addProperty("learningLimit", v);
            return J.o("message", v == 1 ? "已开启学习时长管控" : "已关闭学习时长管控");
        });
        s.on("mobile/student/parentmonitor/tip.do", MineApi::tip);
    }

    static void ownMobile(Req r) {
        if (J.s(r.me, "validMobile").isEmpty() || !J.s(r.me, "validMobile").equals(r.s("mobile"))) {
            throw new StubServer.Fail(1, "请使用本账号绑定的手机号");
        }
    }

    // ------------------------------------------------------------------ classes

    static JsonObject myKlass(Req r) {
        Store s = r.server.store;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sp : s.all("specialties")) {
            String code = J.s(sp, "code");
            boolean offered = false;
            JsonObject mine = null;
            for (JsonObject k : s.where("klasses", "specialtyCode", code)) {
                if ("teaching".equals(J.s(k, "kind")) && J.s(k, "gradeCode").equals(J.s(r.me, "gradeCode"))) {
                    offered = true;
                    if (J.contains(J.a(r.me, "teachingKlassIds"), J.s(k, "id"))) {
                        mine = J.o("id", J.s(k, "id"), "name", J.s(k, "name"), "auditState", 2);
                    }
                }
            }
            JsonObject pending = pendingAudit(s, r.meId(), code);
            if (pending != null) {
                JsonObject k = s.get("klasses", J.s(pending, "auditKlassId"));
                mine = J.o("id", J.s(k, "id"), "name", J.s(k, "name"), "auditState", 1);
            }
            if (offered) {
                list.add(J.o("specialtyCode", code, "specialtyName", J.s(sp, "name"), "teachingKlassVO", mine));
            }
        }
        return J.o("object", J.o("name", M.klassName(s, J.s(r.me, "klassId")), "specialtyKlassVOList", list));
    }

    static JsonObject pendingAudit(Store s, String studentId, String specialtyCode) {
        for (JsonObject a : s.where("klassAudits", "studentId", studentId)) {
            if (J.i(a, "state") == 1 && specialtyCode.equals(J.s(a, "specialtyCode"))) {
                return a;
            }
        }
        return null;
    }

    /**
     * Join (auditKlassId), quit (quitKlassId) or adjust (both). Quitting takes effect at once; a join
     * waits for the teacher (approve with {@link #approveAudits}).
     */
    static JsonObject auditKlass(Req r) {
        Store s = r.server.store;
        String quit = r.s("quitKlassId");
        String join = r.s("auditKlassId");
        if (quit.isEmpty() && join.isEmpty()) {
            throw new StubServer.Fail(1, "请选择班级");
        }
        if (!quit.isEmpty()) {
            if (!J.contains(J.a(r.me, "teachingKlassIds"), quit)) {
                throw new StubServer.Fail(1, "你不在该班级中");
            }
            J.removeValue(J.a(r.me, "teachingKlassIds"), quit);
        }
        if (!join.isEmpty()) {
            JsonObject k = s.get("klasses", join);
            if (k == null || !"teaching".equals(J.s(k, "kind"))) {
                throw new StubServer.Fail(1, "班级不存在");
            }
            if (pendingAudit(s, r.meId(), J.s(k, "specialtyCode")) != null) {
                throw new StubServer.Fail(1, "已有申请在审核中");
            }
            s.add("klassAudits", J.o("studentId", r.meId(), "auditKlassId", join, "quitKlassId", quit,
                    "specialtyCode", J.s(k, "specialtyCode"), "state", 1, "createTime", J.now()));
        }
        return null;
    }

    /** The teacher's side: approves every waiting join request. */
    static int approveAudits(Store s) {
        int n = 0;
        for (JsonObject a : s.all("klassAudits")) {
            if (J.i(a, "state") == 1) {
                JsonObject st = s.get("students", J.s(a, "studentId"));
                J.addOnce(J.a(st, "teachingKlassIds"), J.s(a, "auditKlassId"));
                a.addProperty("state", 2);
                n++;
            }
        }
        return n;
    }

    static JsonObject changeMobile(Req r) {
        String newMobile = r.need("newMobile");
        if (!newMobile.matches("1\\d{10}")) {
            throw new StubServer.Fail(203, "手机号格式不正确");
        }
        if (!J.s(r.me, "validMobile").equals(r.s("mobile"))) {
            throw new StubServer.Fail(1, "原手机号不正确");
        }
        JsonObject owner = LoginApi.byMobile(r, newMobile);
        if (owner != null) {
            throw new StubServer.Fail(201, "该手机号已被其他账号绑定");
        }
        int check = LoginApi.checkSms(r, newMobile, r.s("verifyCode"), true);
        if (check != 213) {
            throw new StubServer.Fail(check, LoginApi.flag(check, "").get("resultMsg").getAsString());
        }
        r.me.addProperty("validMobile", newMobile);
        // a new session replaces the current one
        String old = r.sessionId;
        String sid = r.server.login(r, r.me);
        r.server.kicked.remove(old);
        return J.o("KEY_SESSIONID", sid);
    }

    // ------------------------------------------------------------------ check-in and calendar

    static int markCount(Store s, String studentId, int year) {
        int n = 0;
        for (JsonObject d : s.where("dayMarks", "studentId", studentId)) {
            if (M.academicYearOf(J.s(d, "date")) == year) {
                n++;
            }
        }
        return n;
    }

    /** Today's check-in (once a day, one flower); answers the year's check-in count. */
    static JsonObject dayMark(Req r) {
        Store s = r.server.store;
        boolean marked = false;
        for (JsonObject d : s.where("dayMarks", "studentId", r.meId())) {
            marked |= J.today().equals(J.s(d, "date"));
        }
        if (!marked) {
            s.add("dayMarks", J.o("studentId", r.meId(), "date", J.today()));
            M.addFlowers(s, r.me, 1, "每日打卡");
        }
        return J.o("dayMarkCount", markCount(s, r.meId(), J.currentAcademicYear()));
    }

    static JsonObject calendar(Req r) {
        Store s = r.server.store;
        int year = J.currentAcademicYear();
        TreeSet<String> marks = new TreeSet<>();
        for (JsonObject d : s.where("dayMarks", "studentId", r.meId())) {
            marks.add(J.s(d, "date"));
        }
        TreeSet<String> studied = new TreeSet<>();
        for (JsonObject sr : s.where("studyRecords", "studentId", r.meId())) {
            studied.add(J.s(sr, "date"));
        }
        Map<String, JsonObject> map = new LinkedHashMap<>();
        Calendar c = Calendar.getInstance();
        c.setTime(J.parse(M.yearStart(year)));
        Date end = J.parse(M.yearEnd(year));
        while (!c.getTime().after(end)) {
            String day = J.fmt(c.getTime(), J.DAY);
            String month = J.fmt(c.getTime(), "yyyy年MM月");
            JsonObject m = map.computeIfAbsent(month, k -> J.o("hasDayMarkList", new ArrayList<>(), "hasNotDayMarkList", new ArrayList<>()));
            int dom = c.get(Calendar.DAY_OF_MONTH);
            if (marks.contains(day)) {
                m.getAsJsonArray("hasDayMarkList").add(dom);
            } else if (studied.contains(day)) {
                m.getAsJsonArray("hasNotDayMarkList").add(dom);
            }
            c.add(Calendar.DATE, 1);
        }
        return J.o("academicYearStartTime", M.yearStart(year) + " 00:00:00", "academicYearEndTime", M.yearEnd(year) + " 23:59:59",
                "dayMarkCount", markCount(s, r.meId(), year), "dayMarkMap", map);
    }

    static JsonObject dayRecord(Req r) {
        Store s = r.server.store;
        Date d = J.parse(r.need("date"));
        if (d == null) {
            throw new StubServer.Fail(1, "日期格式不正确");
        }
        String day = J.fmt(d, J.DAY);
        int tasks = 0;
        int seconds = 0;
        int questions = 0;
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sr : s.where("studyRecords", "studentId", r.meId())) {
            if (day.equals(J.s(sr, "date"))) {
                tasks += J.i(sr, "taskCount");
                seconds += J.i(sr, "videoSeconds");
                questions += J.i(sr, "questionCount");
                list.add(J.o("name", J.s(sr, "name"), "label", J.s(sr, "label"),
                        "specialtyName", M.specialtyName(s, J.s(sr, "specialtyCode")), "startTime", J.s(sr, "startTime")));
            }
        }
        J.sortDesc(list, "startTime");
        return J.o("object", J.o("taskCompleteCount", String.valueOf(tasks), "videoLength", String.valueOf(seconds / 60),
                "questionCount", String.valueOf(questions), "mobileStudyRecordByDayVOList", list));
    }

    // ------------------------------------------------------------------ account, feedback, parent control

    /** Cancels the account: the phone number is released and the account can no longer log in. */
    static JsonObject writeOff(Req r) {
        ownMobile(r);
        List<String> done = new ArrayList<>();
        for (com.google.gson.JsonElement e : r.server.store.setting("logOffReasons").getAsJsonArray()) {
            done.add(e.getAsString());
        }
        r.me.addProperty("validMobile", "");
        r.me.addProperty("userName", J.s(r.me, "userName") + "#closed");
        r.me.addProperty("password", java.util.UUID.randomUUID().toString());
        r.server.logout(r.sessionId);
        return J.o("list", done);
    }

    static JsonObject feedback(Req r, String kind) {
        String content = r.need("content").trim();
        if (content.isEmpty()) {
            throw new StubServer.Fail(1, "请填写反馈内容");
        }
        r.server.store.add("feedbacks", J.o("studentId", r.meId(), "content", content, "createTime", J.now(), "kind", kind));
        return J.o("message", "感谢你的反馈");
    }

    /** isTip 1 once the day's use passes the limit (limit on, parent password set, not unlocked today). */
    static JsonObject tip(Req r) {
        JsonObject me = r.me;
        if (!J.today().equals(J.s(me, "usageDay"))) {
            me.addProperty("usageDay", J.today());
            me.addProperty("usageStart", System.currentTimeMillis());
        }
        long minutes = (System.currentTimeMillis() - (long) J.d(me, "usageStart")) / 60000;
        boolean tip = J.i(me, "learningLimit") == 1 && !J.s(me, "parentPassword").isEmpty()
                && !J.today().equals(J.s(me, "unlockedDay")) && minutes >= LIMIT_MINUTES;
        return J.o("isTip", tip ? 1 : 0);
    }
}
