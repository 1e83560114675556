// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Study statistics, computed from the graded papers, finished tasks and watched videos. */
final class StudyCountApi {

    private StudyCountApi() {
    }

    static void register(StubServer s) {
        s.on("mobile/student/statistics/findStudentGrades.do", r -> {
            JsonObject g = r.server.store.first("grades", "code", J.s(r.me, "gradeCode"));
            return J.o("list", g == null ? new ArrayList<>() : J.arr(J.o("gradeCode", J.s(g, "code"), "gradeName", J.s(g, "name"))));
        });
        s.on("mobile/student/statistics/findStudentStatisticsByGradeCode.do", StudyCountApi::home);
        s.on("mobile/student/statistics/findStudentKlassStatistics.do", r -> {
            JsonObject o = counts(r, r.me, r.s("specialtyCode"));
            JsonObject avg = klassAverage(r, r.s("specialtyCode"));
            for (String k : new String[]{"QuestionCount", "TaskCompleteCount", "VideoLength"}) {
                o.addProperty("klassAvg" + k, J.i(avg, "klassAvg" + k));
            }
            return J.o("object", o);
        });
        s.on("mobile/student/statistics/findKlassRankList.do", StudyCountApi::rank);
        s.on("mobile/student/statistics/findOtsSpecialtyStatistics.do", StudyCountApi::specialtyDetail);
        s.on("mobile/errorquestion/listBlindspotErrorRedoLog.do", StudyCountApi::blindSpotLog);
    }

    /** Per question answered by a student: [specialtyCode, topicCode, right?]. */
    static List<String[]> answers(Store s, String studentId) {
        List<String[]> out = new ArrayList<>();
        for (JsonObject rec : s.where("paperRecords", "studentId", studentId)) {
            if (!J.b(rec, "submitted")) {
                continue;
            }
            PaperApi.Grade g = PaperApi.grade(s, rec);
            for (int i = 0; i < g.ids.size(); i++) {
                JsonObject q = s.get("questions", g.ids.get(i));
                out.add(new String[]{J.s(q, "specialtyCode"), J.s(q, "topicCode"), g.correct.get(i) == 1 ? "1" : "0"});
            }
        }
        return out;
    }

    /** questionCount, taskCompleteCount, videoLength (minutes) of one student, optionally in one subject. */
    static JsonObject counts(Req r, JsonObject student, String specialty) {
        Store s = r.server.store;
        String id = J.s(student, "id");
        int questions = 0;
        for (String[] a : answers(s, id)) {
            questions += specialty.isEmpty() || specialty.equals(a[0]) ? 1 : 0;
        }
        int tasks = 0;
        for (JsonObject ut : s.where("userTasks", "studentId", id)) {
            JsonObject task = s.get("tasks", J.s(ut, "taskId"));
            if (M.submitted(ut) && task != null && (specialty.isEmpty() || specialty.equals(J.s(task, "specialtyCode")))) {
                tasks++;
            }
        }
        int seconds = 0;
        for (JsonObject sr : s.where("studyRecords", "studentId", id)) {
            if (specialty.isEmpty() || specialty.equals(J.s(sr, "specialtyCode"))) {
                seconds += J.i(sr, "videoSeconds");
            }
        }
        return J.o("questionCount", questions, "taskCompleteCount", tasks, "videoLength", seconds / 60);
    }

    static JsonObject klassAverage(Req r, String specialty) {
        List<JsonObject> mates = M.studentsOf(r.server.store, J.s(r.me, "klassId"));
        int q = 0;
        int t = 0;
        int v = 0;
        for (JsonObject m : mates) {
            JsonObject c = counts(r, m, specialty);
            q += J.i(c, "questionCount");
            t += J.i(c, "taskCompleteCount");
            v += J.i(c, "videoLength");
        }
        int n = Math.max(1, mates.size());
        return J.o("klassAvgQuestionCount", Math.round(q / (float) n), "klassAvgTaskCompleteCount", Math.round(t / (float) n),
                "klassAvgVideoLength", Math.round(v / (float) n));
    }

    static JsonObject home(Req r) {
        Store s = r.server.store;
        JsonObject o = counts(r, r.me, "");
        JsonObject avg = klassAverage(r, "");
        for (String k : new String[]{"QuestionCount", "TaskCompleteCount", "VideoLength"}) {
            o.addProperty("klassAvg" + k, J.i(avg, "klassAvg" + k));
        }
        Map<String, int[]> bySpecialty = new LinkedHashMap<>();
        for (JsonObject sp : s.all("specialties")) {
            bySpecialty.put(J.s(sp, "code"), new int[2]);
        }
        for (String[] a : answers(s, r.meId())) {
            int[] c = bySpecialty.computeIfAbsent(a[0], k -> new int[2]);
            c[0]++;
            c[1] += "1".equals(a[2]) ? 0 : 1;
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, int[]> e : bySpecialty.entrySet()) {
            int total = e.getValue()[0];
            int wrong = e.getValue()[1];
            list.add(J.o("specialtyCode", e.getKey(), "specialtyName", M.specialtyName(s, e.getKey()), "totalcnt", total,
                    "wrongcnt", wrong, "rightrate", total == 0 ? 0 : Math.round((total - wrong) * 100f / total),
                    "categoryitemcode", e.getKey()));
        }
        o.add("blindSpotList", J.el(list));
        return J.o("object", o);
    }

    static int rightRate(Store s, String studentId, String specialty) {
        int total = 0;
        int right = 0;
        for (String[] a : answers(s, studentId)) {
            if (specialty.isEmpty() || specialty.equals(a[0])) {
                total++;
                right += "1".equals(a[2]) ? 1 : 0;
            }
        }
        return total == 0 ? 0 : Math.round(right * 100f / total);
    }

    static JsonObject rank(Req r) {
        Store s = r.server.store;
        String specialty = r.s("specialtyCode");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : M.studentsOf(s, J.s(r.me, "klassId"))) {
            list.add(J.o("id", J.s(m, "id"), "realName", J.s(m, "realName"), "absImagePath", J.s(m, "absImagePath"),
                    "rate", rightRate(s, J.s(m, "id"), specialty)));
        }
        list.sort((a, b) -> J.i(b, "rate") - J.i(a, "rate"));
        JsonObject me = null;
        int rank = 0;
        int last = -1;
        for (int i = 0; i < list.size(); i++) {
            if (J.i(list.get(i), "rate") != last) {
                rank = i + 1;
                last = J.i(list.get(i), "rate");
            }
            list.get(i).addProperty("rankNum", rank);
            if (J.s(list.get(i), "id").equals(r.meId())) {
                me = list.get(i);
            }
        }
        return J.o("myRank", me, "rankList", list);
    }

    /** One knowledge node with its right rate from the student's answers below it. */
    static JsonObject node(Store s, JsonObject topic, int level, List<String[]> answers) {
        List<String> codes = new ArrayList<>();
        codes.add(J.s(topic, "code"));
        for (int i = 0; i < codes.size(); i++) {
            for (JsonObject c : s.where("topics", "parentCode", codes.get(i))) {
                codes.add(J.s(c, "code"));
            }
        }
        int total = 0;
        int right = 0;
        for (String[] a : answers) {
            if (codes.contains(a[1])) {
                total++;
                right += "1".equals(a[2]) ? 1 : 0;
            }
        }
        return J.o("code", J.s(topic, "code"), "name", J.s(topic, "name"), "fullname", J.s(topic, "name"),
                "parentCode", J.s(topic, "parentCode"), "level", level, "total", total, "rightCount", right,
                "rate", total == 0 ? 0 : Math.round(right * 100f / total), "rateType", total == 0 ? 0 : 1);
    }

    /** Radar and knowledge tree of one subject: book > chapter > section. */
    static JsonObject specialtyDetail(Req r) {
        Store s = r.server.store;
        String specialty = r.need("specialtyCode");
        List<String[]> mine = new ArrayList<>();
        for (String[] a : answers(s, r.meId())) {
            if (specialty.equals(a[0])) {
                mine.add(a);
            }
        }
        List<JsonObject> graph = new ArrayList<>();
        List<JsonObject> topics = new ArrayList<>();
        String grade = r.has("gradeCode") ? r.s("gradeCode") : J.s(r.me, "gradeCode");
        for (JsonObject v : s.where("courseVersions", "specialtyCode", specialty)) {
            if (!grade.equals(J.s(v, "gradeCode"))) {
                continue;
            }
            for (JsonObject c : s.where("courses", "versionCode", J.s(v, "code"))) {
                JsonObject book = J.o("code", J.s(c, "code"), "name", J.s(c, "name"));
                JsonObject g = node(s, book, 1, mine);
                JsonObject t = node(s, book, 1, mine);
                List<JsonObject> gd = new ArrayList<>();
                List<JsonObject> td = new ArrayList<>();
                for (JsonObject ch : s.where("topics", "parentCode", J.s(c, "code"))) {
                    gd.add(node(s, ch, 2, mine));
                    JsonObject chapter = node(s, ch, 2, mine);
                    List<JsonObject> lines = new ArrayList<>();
                    for (JsonObject sec : s.where("topics", "parentCode", J.s(ch, "code"))) {
                        lines.add(node(s, sec, 3, mine));
                    }
                    chapter.add("data", J.el(lines));
                    td.add(chapter);
                }
                if (gd.isEmpty()) {
                    continue;
                }
                g.add("data", J.el(gd));
                t.add("data", J.el(td));
                graph.add(g);
                topics.add(t);
            }
        }
        int mates = 0;
        int rateSum = 0;
        for (JsonObject m : M.studentsOf(s, J.s(r.me, "klassId"))) {
            mates++;
            rateSum += rightRate(s, J.s(m, "id"), specialty);
        }
        int blind = 0;
        for (JsonObject b : s.where("blindSpots", "studentId", r.meId())) {
            blind += specialty.equals(J.s(b, "specialtyCode")) && J.i(b, "state") != 1 ? 1 : 0;
        }
        return J.o("klassAvg", String.valueOf(mates == 0 ? 0 : Math.round(rateSum / (float) mates)), "blindspotCount", blind,
                "graphList", graph, "topicList", topics);
    }

    /** Blind-spot clearing papers by day: [{date, errorLogs:[{date, specialtyName, examName, testTimeLabel, score}]}]. */
    static JsonObject blindSpotLog(Req r) {
        Store s = r.server.store;
        Map<String, List<JsonObject>> byDay = new LinkedHashMap<>();
        List<JsonObject> recs = new ArrayList<>();
        for (JsonObject rec : s.where("paperRecords", "studentId", r.meId())) {
            if ("blindspot".equals(J.s(rec, "kind")) && J.b(rec, "submitted")) {
                recs.add(rec);
            }
        }
        J.sortDesc(recs, "submitTime");
        for (JsonObject rec : recs) {
            JsonObject b = s.get("blindSpots", J.s(rec, "refId"));
            if (r.has("specialtyCode") && !r.s("specialtyCode").equals(J.s(b, "specialtyCode"))) {
                continue;
            }
            String day = J.day(J.s(rec, "submitTime"));
            byDay.computeIfAbsent(day, k -> new ArrayList<>()).add(J.o("date", day,
                    "specialtyName", M.specialtyName(s, J.s(b, "specialtyCode")), "examName", J.s(rec, "name"),
                    "testTimeLabel", J.s(rec, "submitTime").length() >= 16 ? J.s(rec, "submitTime").substring(11, 16) : "",
                    "score", (int) Math.round(PaperApi.grade(s, rec).score)));
        }
        List<JsonObject> list = new ArrayList<>();
        for (Map.Entry<String, List<JsonObject>> e : byDay.entrySet()) {
            list.add(J.o("date", e.getKey(), "errorLogs", e.getValue()));
        }
        return J.o("list", list);
    }
}
