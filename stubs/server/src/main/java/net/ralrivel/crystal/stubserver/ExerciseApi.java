// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Section practice: subjects, textbook versions, chapters, three practice levels per section, records. */
final class ExerciseApi {

    private ExerciseApi() {
    }

    // the level names the app shows (its titles of the practice page for hardLevel 1, 2, 3)
    static final String[] LEVELS = {"", "基础练习", "巩固练习", "提升练习"};

    /** A level is passed (the next one opens) at this right rate, as the result page moves on at 80%. */
    static final int PASS = 80;

    static void register(StubServer s) {
        s.on("mobile/student/lessonthreepractice/findstudentspecial.do", ExerciseApi::subjects);
        s.on("mobile/student/lessonthreepractice/findstupersonalcourse.do", ExerciseApi::versions);
        s.on("mobile/student/lessonthreepractice/findstupersonaltopic.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : r.server.store.where("topics", "parentCode", r.need("parentCode"))) {
                // the app reads isLeaf 1 as a section to practise and 2 as a chapter holding sections
                list.add(J.o("topicCode", J.s(t, "code"), "topicName", J.s(t, "name"), "isLeaf", J.i(t, "isLeaf") == 1 ? 1 : 2));
            }
            return J.o("list", list);
        });
        s.on("mobile/student/lessonthreepractice/findstutopicscore.do", ExerciseApi::happyPoints);
        s.on("mobile/student/lessonthreepractice/updatecourseversionmark.do", r -> {
            String code = r.need("courseVersionCode");
            if (r.server.store.first("courseVersions", "code", code) == null) {
                throw new StubServer.Fail(1, "教材版本不存在");
            }
            if (!r.me.has("courseVersions")) {
                r.me.add("courseVersions", new JsonObject());
            }
            r.me.getAsJsonObject("courseVersions").addProperty(r.s("gradeCode") + "/" + r.s("specialtyCode"), code);
            return null;
        });
        s.on("mobile/student/lessonthreepractice/practicerecord.do", r -> {
            Store st = r.server.store;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : st.where("paperRecords", "refId", r.need("topicCode"))) {
                if ("practice".equals(J.s(rec, "kind")) && r.meId().equals(J.s(rec, "studentId")) && J.b(rec, "submitted")) {
                    PaperApi.Grade g = PaperApi.grade(st, rec);
                    list.add(J.o("examId", J.s(rec, "id"), "hardLevelName", LEVELS[J.i(rec, "hardLevel")],
                            "startTime", J.s(rec, "startTime"), "endTime", J.s(rec, "submitTime"),
                            "questionCount", g.questionCount, "rightCount", g.rightCount));
                }
            }
            J.sortDesc(list, "endTime");
            return J.o("list", list);
        });
        s.on("mobile/student/lessonthreepractice/viewPaperCard.do", r -> PaperApi.card(r.server.store, LearnApi.submitted(r, "examId")));
        s.on("mobile/student/lessonthreepractice/previewBeforeClass.do", ExerciseApi::preview);
        s.on("mobile/student/lessonthreepractice/startPractice.do", ExerciseApi::start);
        s.on("mobile/student/lessonthreepractice/submitTestpager.do", r -> {
            JsonObject rec = LearnApi.open(r, "practice", r.need("topicCode"));
            return PaperApi.submit(r, rec);
        });
        s.on("mobile/student/lessonthreepractice/viewPractice.do", r -> PaperApi.analysis(r.server.store,
                LearnApi.submitted(r, r.has("answerPaperRecordId") ? "answerPaperRecordId" : "examId")));
    }

    static JsonObject subjects(Req r) {
        Store s = r.server.store;
        String grade = r.has("gradeCode") ? r.s("gradeCode") : J.s(r.me, "gradeCode");
        Map<String, List<JsonObject>> levels = new LinkedHashMap<>();
        for (JsonObject g : s.all("grades")) {
            levels.computeIfAbsent(J.s(g, "levelName"), k -> new ArrayList<>())
                    .add(J.o("gradeName", J.s(g, "name"), "gradeCode", J.s(g, "code")));
        }
        List<JsonObject> stuGrades = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : levels.entrySet()) {
            stuGrades.add(J.o("levelName", e.getKey(), "grades", e.getValue()));
        }
        List<JsonObject> specialties = new ArrayList<>();
        for (JsonObject sp : s.all("specialties")) {
            for (JsonObject v : s.where("courseVersions", "specialtyCode", J.s(sp, "code"))) {
                if (grade.equals(J.s(v, "gradeCode"))) {
                    specialties.add(J.o("gradeCode", grade, "specialtyCode", J.s(sp, "code"), "specialtyName", J.s(sp, "name")));
                    break;
                }
            }
        }
        return J.o("object", J.o("gradeName", M.gradeName(s, grade), "gradeCode", grade, "stuGrades", stuGrades,
                "gradeSpecialtyList", specialties));
    }

    static JsonObject versions(Req r) {
        Store s = r.server.store;
        String grade = r.need("gradeCode");
        String specialty = r.need("specialtyCode");
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject v : s.where("courseVersions", "specialtyCode", specialty)) {
            if (grade.equals(J.s(v, "gradeCode"))) {
                all.add(v);
            }
        }
        if (all.isEmpty()) {
            throw new StubServer.Fail(1, "该学科暂无教材");
        }
        String code = r.s("courseVersionCode");
        if (code.isEmpty()) {
            code = J.s(J.obj(r.me, "courseVersions"), grade + "/" + specialty);
        }
        JsonObject chosen = all.get(0);
        for (JsonObject v : all) {
            if (J.s(v, "code").equals(code)) {
                chosen = v;
            }
        }
        List<JsonObject> versions = new ArrayList<>();
        for (JsonObject v : all) {
            versions.add(J.o("courseVersionCode", J.s(v, "code"), "courseVersionName", J.s(v, "name"),
                    "courseVersionAliasName", J.s(v, "aliasName"), "gradeCode", grade, "specialtyCode", specialty));
        }
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject c : s.where("courses", "versionCode", J.s(chosen, "code"))) {
            courses.add(J.o("courseCode", J.s(c, "code"), "personalCourseName", J.s(c, "name")));
        }
        return J.o("object", J.o("courseVersionCode", J.s(chosen, "code"), "courseVersionName", J.s(chosen, "name"),
                "courseVersionAliasName", J.s(chosen, "aliasName"), "courseVersions", versions, "personalCourses", courses,
                "studyMarktopicCode", J.s(J.obj(r.me, "studyMarks"), J.s(chosen, "code"))));
    }

    /** Leaf sections under parentCode (or parentCode itself) with the student's result per level. */
    static JsonObject happyPoints(Req r) {
        Store s = r.server.store;
        String parent = r.need("parentCode");
        List<String> leaves = new ArrayList<>();
        List<String> queue = new ArrayList<>();
        queue.add(parent);
        for (int i = 0; i < queue.size(); i++) {
            JsonObject t = s.first("topics", "code", queue.get(i));
            if (t != null && J.i(t, "isLeaf") == 1) {
                leaves.add(queue.get(i));
            }
            for (JsonObject c : s.where("topics", "parentCode", queue.get(i))) {
                queue.add(J.s(c, "code"));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (String code : leaves) {
            // per level: how many practices, the sum of their right rates (the page averages sum / count) and the best one
            int[] count = new int[4];
            int[] sum = new int[4];
            int[] best = new int[4];
            for (JsonObject rec : s.where("paperRecords", "refId", code)) {
                if ("practice".equals(J.s(rec, "kind")) && r.meId().equals(J.s(rec, "studentId")) && J.b(rec, "submitted")) {
                    int level = Math.max(1, Math.min(3, J.i(rec, "hardLevel")));
                    int rate = (int) Math.round(PaperApi.grade(s, rec).rightRate());
                    count[level]++;
                    sum[level] += rate;
                    best[level] = Math.max(best[level], rate);
                }
            }
            JsonObject o = J.o("topicCode", code, "testCount", count[1] + count[2] + count[3],
                    "strenthenTestAllowed", best[1] >= PASS, "raiseTestAllowed", best[2] >= PASS, "victory", best[3] >= PASS,
                    "testScoreRate", sum[1] + sum[2] + sum[3]);
            for (int l = 1; l <= 3; l++) {
                o.addProperty("test" + l + "Code", l);
                o.addProperty("test" + l + "name", LEVELS[l]);
                o.addProperty("test" + l + "Count", count[l]);
                o.addProperty("test" + l + "ScoreRate", sum[l]);
            }
            list.add(o);
        }
        return J.o("list", list);
    }

    static JsonObject topic(Req r) {
        JsonObject t = r.server.store.first("topics", "code", r.need("topicCode"));
        if (t == null) {
            throw new StubServer.Fail(1, "知识点不存在");
        }
        return t;
    }

    /** The section's explanation before practice: its example questions with answers and analyses. */
    static JsonObject preview(Req r) {
        Store s = r.server.store;
        JsonObject t = topic(r);
        List<JsonObject> examples = new ArrayList<>();
        for (String id : PaperApi.questionsOfTopic(s, J.s(t, "code"), 2)) {
            JsonObject q = s.get("questions", id);
            examples.add(J.o("questionId", id, "stem", J.s(q, "stem"), "options", J.a(q, "options"),
                    "rightAnswer", J.s(q, "answer"), "analysis", J.s(q, "analysis")));
        }
        return J.o("object", J.o("topicCode", J.s(t, "code"), "topicName", J.s(t, "name"), "examples", examples));
    }

    static JsonObject start(Req r) {
        Store s = r.server.store;
        JsonObject t = topic(r);
        int level = Math.max(1, Math.min(3, r.i("hardLevel", 1)));
        List<String> ids = PaperApi.questionsOfTopic(s, J.s(t, "code"), 5);
        if (ids.isEmpty()) {
            throw new StubServer.Fail(1, "该知识点暂无练习题");
        }
        JsonObject rec = PaperApi.open(s, "practice", J.s(t, "code"), r.meId(), null, ids);
        rec.addProperty("name", J.s(t, "name") + " " + LEVELS[level]);
        rec.addProperty("hardLevel", level);
        if (r.has("courseVersionCode")) {
            if (!r.me.has("studyMarks")) {
                r.me.add("studyMarks", new JsonObject());
            }
            r.me.getAsJsonObject("studyMarks").addProperty(r.s("courseVersionCode"), J.s(t, "code"));
        }
        return PaperApi.startReply(s, rec, 2);
    }
}
