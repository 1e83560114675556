// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Look-ups and the views (JSON shapes) several endpoints share. */
final class M {

    private M() {
    }

    static Store st(Req r) {
        return r.server.store;
    }

    static String gradeName(Store s, String code) {
        JsonObject g = s.first("grades", "code", code);
        return g == null ? "" : J.s(g, "name");
    }

    static String klassName(Store s, String id) {
        return J.s(s.get("klasses", id), "name");
    }

    static String specialtyName(Store s, String code) {
        JsonObject sp = s.first("specialties", "code", code);
        return sp == null ? "" : J.s(sp, "name");
    }

    static JsonObject school(Store s, String code) {
        return s.first("schools", "code", code);
    }

    static String realName(Store s, String userId) {
        JsonObject o = s.get("students", userId);
        if (o == null) {
            o = s.get("teachers", userId);
        }
        return J.s(o, "realName");
    }

    /** The academic year asked for: "0", "" or absent mean the current one. */
    static int year(Req r) {
        int y = r.i("academicYear", 0);
        return y <= 0 ? J.currentAcademicYear() : y;
    }

    /** Executive class plus teaching classes of a student. */
    static Set<String> klassIds(JsonObject student) {
        Set<String> ids = new LinkedHashSet<>();
        if (!J.s(student, "klassId").isEmpty()) {
            ids.add(J.s(student, "klassId"));
        }
        ids.addAll(J.strs(J.a(student, "teachingKlassIds")));
        return ids;
    }

    static List<JsonObject> groupsOf(Store s, String studentId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : s.all("groups")) {
            for (JsonObject m : J.objs(J.a(g, "members"))) {
                if (studentId.equals(J.s(m, "studentId"))) {
                    out.add(g);
                }
            }
        }
        return out;
    }

    static boolean inGroup(Store s, String groupId, String studentId) {
        for (JsonObject g : groupsOf(s, studentId)) {
            if (J.s(g, "id").equals(groupId)) {
                return true;
            }
        }
        return false;
    }

    /** Students of a class (executive or teaching). */
    static List<JsonObject> studentsOf(Store s, String klassId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : s.all("students")) {
            if (klassIds(st).contains(klassId)) {
                out.add(st);
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ student views

    static JsonObject loginVO(Store s, JsonObject st, String sessionId) {
        JsonObject school = school(s, J.s(st, "schoolCode"));
        int year = J.currentAcademicYear();
        JsonObject student = J.o(
                "id", J.s(st, "id"),
                "userName", J.s(st, "userName"),
                "realName", J.s(st, "realName"),
                "gender", J.i(st, "gender"),
                "absImagePath", J.s(st, "absImagePath"),
                "academicYear", year,
                "academicYearName", J.academicYearName(year),
                "accountType", J.i(st, "accountType"),
                // what a student may attach to answers and replies: 0 text only, 1 images, 2 images or a video
                "attachmentAllowedType", school == null ? 0 : J.i(school, "attachmentAllowedType"),
                "gradeCode", J.s(st, "gradeCode"),
                "gradeName", gradeName(s, J.s(st, "gradeCode")),
                "klassId", J.s(st, "klassId"),
                "klassName", klassName(s, J.s(st, "klassId")),
                "hasPassport", 0,
                "institution", 0,
                "isInit", J.i(st, "isInit"),
                "isInitPassword", J.i(st, "isInitPassword"),
                "isNewYear", J.i(st, "isNewYear"),
                "pushTags", J.s(st, "schoolCode") + "," + String.join(",", klassIds(st)),
                "roleType", 1,
                "schoolCode", J.s(st, "schoolCode"),
                "schoolName", J.s(school, "name"),
                "score", J.i(st, "score"),
                "teachingModel", school == null ? 1 : J.i(school, "teachingModel"),
                "validMobile", J.s(st, "validMobile"),
                "schoolPersonaliseNameEnable", 0,
                "schoolTaskPersonaliseName", "",
                "schoolStatisticPersonaliseName", "");
        return J.o("loginId", sessionId == null ? "" : "login-" + sessionId.substring(0, 8),
                "KEY_SESSIONID", sessionId, "student", student);
    }

    /** findStudentById: MineStudentEntity and UserInfoVO in one object. */
    static JsonObject mineStudent(Store s, JsonObject st) {
        JsonObject school = school(s, J.s(st, "schoolCode"));
        JsonObject grade = s.first("grades", "code", J.s(st, "gradeCode"));
        int gender = J.i(st, "gender");
        return J.o(
                "id", J.s(st, "id"),
                "userName", J.s(st, "userName"),
                "realName", J.s(st, "realName"),
                "absImagePath", J.s(st, "absImagePath"),
                "gender", gender,
                "genderLabel", gender == 1 ? "男" : gender == 2 ? "女" : "",
                "birthday", J.s(st, "birthday"),
                "areaName", areaName(s, st),
                "gradeCode", J.s(st, "gradeCode"),
                "gradeName", J.s(grade, "name"),
                "gradeSimpleName", J.s(grade, "simpleName"),
                "klassId", J.s(st, "klassId"),
                "klassName", klassName(s, J.s(st, "klassId")),
                "schoolId", J.s(school, "id"),
                "schoolName", J.s(school, "name"),
                "score", J.i(st, "score"),
                "validMobile", J.s(st, "validMobile"),
                "learningLimit", J.i(st, "learningLimit"),
                "teachingModel", school == null ? 1 : J.i(school, "teachingModel"));
    }

    static String areaName(Store s, JsonObject st) {
        StringBuilder sb = new StringBuilder();
        for (String k : new String[]{"provinceId", "cityId", "countyId"}) {
            String name = J.s(s.get("areas", J.s(st, k)), "name");
            if (!name.isEmpty() && sb.indexOf(name) < 0) {
                sb.append(sb.length() == 0 ? "" : " ").append(name);
            }
        }
        return sb.toString();
    }

    // ------------------------------------------------------------------ tasks

    static List<JsonObject> tasksOf(Store s, JsonObject student) {
        Set<String> klasses = klassIds(student);
        String id = J.s(student, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : s.all("tasks")) {
            if (klasses.contains(J.s(t, "klassId"))
                    && (J.s(t, "groupId").isEmpty() || inGroup(s, J.s(t, "groupId"), id))) {
                out.add(t);
            }
        }
        return out;
    }

    /** The student's record of a task, created on first use. Its id is the userTaskId. */
    static JsonObject userTask(Store s, JsonObject task, String studentId) {
        String id = J.s(task, "id") + "_" + studentId;
        JsonObject ut = s.get("userTasks", id);
        if (ut == null) {
            ut = s.add("userTasks", J.o("id", id, "taskId", J.s(task, "id"), "studentId", studentId));
        }
        return ut;
    }

    /** userTaskId -> {task, userTask} of the logged-in student, or fail. */
    static JsonObject[] myTask(Req r) {
        Store s = st(r);
        String utId = r.need("userTaskId");
        JsonObject ut = s.get("userTasks", utId);
        JsonObject task = null;
        if (ut != null) {
            task = s.get("tasks", J.s(ut, "taskId"));
        } else {
            int cut = utId.lastIndexOf('_');
            if (cut > 0) {
                task = s.get("tasks", utId.substring(0, cut));
            }
        }
        if (task == null || !utId.equals(J.s(task, "id") + "_" + r.meId())) {
            throw new StubServer.Fail(811, "作业不存在或已被删除");
        }
        if (ut == null) {
            ut = userTask(s, task, r.meId());
        }
        return new JsonObject[]{task, ut};
    }

    static boolean submitted(JsonObject ut) {
        return !J.s(ut, "submitTime").isEmpty();
    }

    /** 1 reviewed, 2 not submitted, 3 submitted, 4 past the end time and not submitted. */
    static int state(JsonObject task, JsonObject ut) {
        if (submitted(ut)) {
            return J.b(ut, "reviewed") ? 1 : 3;
        }
        Date end = J.parse(J.s(task, "endTime"));
        return end != null && end.before(new Date()) ? 4 : 2;
    }

    static final String[] STATE_LABELS = {"", "已评阅", "未提交", "已提交", "已过期"};
    static final String[] TYPE_LABELS = {"", "资源", "练习", "活动", "讨论", "微课", "培优", "口头作业"};

    /** The student's score on an exercise task, or null. */
    static Double taskScore(Store s, JsonObject ut) {
        JsonObject rec = s.get("paperRecords", J.s(ut, "paperRecordId"));
        if (rec == null || !J.b(rec, "submitted")) {
            return null;
        }
        return PaperApi.grade(s, rec).score;
    }

    static String resultLabel(Store s, JsonObject task, JsonObject ut) {
        int type = J.i(task, "activityTypeCode");
        if (!submitted(ut)) {
            return "";
        }
        if (type == 2) {
            Double score = taskScore(s, ut);
            return score == null ? "" : trim(score);
        }
        if (!J.s(ut, "finalScoreLabel").isEmpty()) {
            return J.s(ut, "finalScoreLabel");
        }
        return J.b(ut, "reviewed") ? "已评阅" : "已完成";
    }

    /** One row of the task lists (UserTaskVO / TodayWorkTaskVO). */
    static JsonObject taskRow(Store s, JsonObject task, JsonObject ut) {
        JsonObject teacher = s.get("teachers", J.s(task, "teacherId"));
        int state = state(task, ut);
        int type = J.i(task, "activityTypeCode");
        boolean limited = !J.s(task, "endTime").isEmpty();
        String group = J.s(task, "groupId").isEmpty() ? "" : J.s(s.get("groups", J.s(task, "groupId")), "name");
        int syncCount = 0;
        for (JsonObject rec : s.where("paperRecords", "refId", J.s(ut, "id"))) {
            if ("train".equals(J.s(rec, "kind")) && J.b(rec, "submitted")) {
                syncCount++;
            }
        }
        return J.o(
                "userTaskId", J.s(ut, "id"),
                "taskName", J.s(task, "name"),
                "activityTypeCode", type,
                "activityTypeLabel", TYPE_LABELS[Math.max(0, Math.min(7, type))],
                "specialtyCode", J.s(task, "specialtyCode"),
                "specialtyLabel", specialtyName(s, J.s(task, "specialtyCode")),
                "finishStateId", submitted(ut) ? 1 : 0,
                "haveDoneStateCode", state,
                "haveDoneStateLabel", STATE_LABELS[state],
                "state", state,
                "groupLabel", group,
                "isLimitId", limited ? 1 : 0,
                // the end time itself ("yyyy-MM-dd HH:mm:ss"): TodayWorkFragment parses it; "不限时" when there is none
                "isLimitLabel", limited ? J.fmt(J.parse(J.s(task, "endTime")), J.TIME) : "不限时",
                // a submitted task shows its end time followed by "截止"; an open one the reminder
                "limitRemindLabel", !limited ? "不限时" : submitted(ut) ? J.shortLabel(J.s(task, "endTime"))
                        : "截止 " + J.shortLabel(J.s(task, "endTime")),
                "taskResultLabel", resultLabel(s, task, ut),
                "teacherId", J.s(teacher, "id"),
                "teacherName", J.s(teacher, "realName"),
                "teacherGender", J.i(teacher, "gender"),
                "teacherImagePath", J.s(teacher, "absImagePath"),
                "isUrgent", J.i(task, "isUrgent"),
                "isSyncTest", J.i(task, "isSyncTest"),
                "syncTestCount", syncCount,
                "videoState", J.b(ut, "videoFinish") ? 1 : 0);
    }

    /**
     * Tasks grouped by day (the day the task starts), newest day first: [{taskDay, doneTaskCount,
     * totalTaskCount, userTasks}]. Days are kept when startDate <= day < endDate (each bound only
     * when given; endDate may carry a time).
     */
    static JsonArray taskDays(Req r, String specialty, int completeState, String startDate, String endDate, int maxDays) {
        Store s = st(r);
        int year = year(r);
        java.util.TreeMap<String, List<JsonObject>> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject task : tasksOf(s, r.me)) {
            String day = J.day(J.s(task, "startTime"));
            if (academicYearOf(day) != year
                    || (!specialty.isEmpty() && !specialty.equals(J.s(task, "specialtyCode")))
                    || (!startDate.isEmpty() && day.compareTo(startDate) < 0)
                    || (!endDate.isEmpty() && day.compareTo(endDate) >= 0)) {
                continue;
            }
            JsonObject ut = userTask(s, task, r.meId());
            boolean done = submitted(ut);
            if ((completeState == 1 && done) || (completeState == 2 && !done)) {
                continue;
            }
            days.computeIfAbsent(day, k -> new ArrayList<>()).add(taskRow(s, task, ut));
        }
        JsonArray out = new JsonArray();
        for (java.util.Map.Entry<String, List<JsonObject>> e : days.entrySet()) {
            if (maxDays > 0 && out.size() >= maxDays) {
                break;
            }
            List<JsonObject> rows = e.getValue();
            rows.sort((x, y) -> J.s(x, "userTaskId").compareTo(J.s(y, "userTaskId")));
            int doneCount = 0;
            for (JsonObject row : rows) {
                if (J.i(row, "finishStateId") == 1) {
                    doneCount++;
                }
            }
            out.add(J.o("taskDay", e.getKey(), "doneTaskCount", doneCount, "totalTaskCount", rows.size(), "userTasks", rows));
        }
        return out;
    }

    static int academicYearOf(String day) {
        Date d = J.parse(day);
        if (d == null) {
            return J.currentAcademicYear();
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTime(d);
        return c.get(java.util.Calendar.MONTH) >= java.util.Calendar.AUGUST ? c.get(java.util.Calendar.YEAR) : c.get(java.util.Calendar.YEAR) - 1;
    }

    /** Academic years from the current one back to the first year of the seed data. */
    static List<Integer> years() {
        int cur = J.currentAcademicYear();
        List<Integer> out = new ArrayList<>();
        out.add(cur);
        out.add(cur - 1);
        return out;
    }

    static String yearStart(int year) {
        return year + "-08-01";
    }

    static String yearEnd(int year) {
        return (year + 1) + "-07-31";
    }

    // ------------------------------------------------------------------ misc

    /** A stored file path as a URL under this server's /nutfile/files/ ("" stays "", URLs stay as they are). */
    static String url(Req r, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return r.base() + StubServer.UPLOAD + "files/" + path;
    }

    static String trim(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.format("%.1f", d);
    }

    static void addFlowers(Store s, JsonObject student, int n, String label) {
        student.addProperty("score", Math.max(0, J.i(student, "score") + n));
        s.add("scoreLogs", J.o("studentId", J.s(student, "id"), "createTime", J.now(), "scoreTypeLabel", label,
                "isPositive", n >= 0 ? 1 : 0, "score", Math.abs(n)));
    }

    /** Adds a line to the student's learning calendar. */
    static void studyRecord(Store s, String studentId, String name, String label, String specialtyCode,
                            int questions, int tasks, int videoSeconds) {
        s.add("studyRecords", J.o("studentId", studentId, "date", J.today(), "startTime", J.now(), "name", name,
                "label", label, "specialtyCode", specialtyCode, "questionCount", questions, "taskCount", tasks,
                "videoSeconds", videoSeconds));
    }

    /** A teacher or student as the image/name/gender trio used in many lists. */
    static JsonObject person(Store s, String userId) {
        JsonObject o = s.get("students", userId);
        boolean teacher = false;
        if (o == null) {
            o = s.get("teachers", userId);
            teacher = true;
        }
        return J.o("id", userId, "realName", J.s(o, "realName"), "absImagePath", J.s(o, "absImagePath"),
                "gender", J.i(o, "gender"), "roleType", teacher ? 2 : 1);
    }
}
