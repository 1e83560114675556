// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** On-demand lessons: courses, lessons, video progress, comments and ratings, lesson practice. */
final class LearnApi {

    private LearnApi() {
    }

    static void register(StubServer s) {
        s.on("mobile/student/simplecourse/findGradeSpecialtyList.do", LearnApi::gradeSpecialties);
        s.on("mobile/student/simplecourse/findSimpleCourseList.do", LearnApi::courses);
        s.on("mobile/student/simplecourse/findSimpleCourseActivityList.do", r -> {
            JsonObject course = r.server.store.need("simpleCourses", r.need("simpleCourseId"), "课程不存在");
            List<JsonObject> all = new ArrayList<>();
            for (JsonObject a : r.server.store.where("courseActivities", "simpleCourseId", J.s(course, "id"))) {
                int len = J.i(a, "videoLength");
                all.add(J.o("id", J.s(a, "id"), "name", J.s(a, "name"), "resourceId", J.s(a, "resourceId"),
                        "videoLength", len, "formatVideoLength", format(len)));
            }
            J.Page p = J.page(all, r.i("pageNo", 1), 10);
            return J.o("object", J.pick(course, "name", "advertisement"), "list", p.items, "page", p.page);
        });
        s.on("mobile/student/simplecourse/findSimpleCourseActivityStarCount.do", r -> {
            Map<String, Object> map = new LinkedHashMap<>();
            for (JsonObject a : r.server.store.where("courseActivities", "simpleCourseId", r.need("simpleCourseId"))) {
                // each value is read by the list as a JSON object holding starCount
                map.put(J.s(a, "id"), J.o("starCount", J.i(record(r, J.s(a, "id")), "stars")));
            }
            return J.o("map", map);
        });
        s.on("mobile/student/simplecourse/beforIntoListenCourse.do", LearnApi::beforeLesson);
        s.on("mobile/student/simplecourse/findSimpleCourseActivity.do", r -> J.o("object", activityView(r, activity(r, r.need("id")))));
        s.on("mobile/student/simplecourse/listenCourseStop.do", LearnApi::listenStop);
        s.on("mobile/student/simplecourse/logSimpleCourseActivityStudyRecord.do", r -> {
            JsonObject a = activity(r, r.need("simpleCourseActivityId"));
            JsonObject rec = record(r, J.s(a, "id"));
            int seconds = Math.max(0, r.i("length", 0));
            rec.addProperty("studySeconds", J.i(rec, "studySeconds") + seconds);
            M.studyRecord(r.server.store, r.meId(), J.s(a, "name"), "微课", courseOf(r, a, "specialtyCode"), 0, 0, seconds);
            return null;
        });
        s.on("mobile/student/simplecourse/findSimpleCourseActivityCommentList.do", LearnApi::comments);
        s.on("mobile/student/simplecourse/commentScoreFinish.do", LearnApi::comment);
        s.on("mobile/student/simplecourse/practiceRecord.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject rec : r.server.store.where("paperRecords", "refId", r.need("simpleCourseActivityId"))) {
                if ("lesson".equals(J.s(rec, "kind")) && r.meId().equals(J.s(rec, "studentId")) && J.b(rec, "submitted")) {
                    list.add(J.o("examId", J.s(rec, "id"), "startTime", J.s(rec, "startTime"), "endTime", J.s(rec, "submitTime"),
                            "score", (int) Math.round(PaperApi.grade(r.server.store, rec).rightRate())));
                }
            }
            J.sortDesc(list, "endTime");
            return J.o("list", list);
        });
        s.on("mobile/student/simplecourse/viewPaperCard.do", r -> PaperApi.card(r.server.store, submitted(r, "examId")));
        // the paper page (paperType 3)
        s.on("mobile/student/simplecourse/startPractice.do", r -> {
            JsonObject a = r.server.store.first("courseActivities", "resourceId", r.need("resourceId"));
            if (a == null) {
                throw new StubServer.Fail(1, "课后练习不存在");
            }
            JsonObject rec = PaperApi.open(r.server.store, "lesson", J.s(a, "id"), r.meId(), null, J.strs(J.a(a, "questionIds")));
            rec.addProperty("name", J.s(a, "name") + " 课后练习");
            return PaperApi.startReply(r.server.store, rec, 3);
        });
        s.on("mobile/student/simplecourse/submitTestpager.do", r -> {
            JsonObject rec = open(r, "lesson", r.need("simpleCourseActivityId"));
            JsonObject reply = PaperApi.submit(r, rec);
            // a lesson's practice is scored in percent (the result page and the records show score%)
            reply.getAsJsonObject("object").addProperty("score", Math.round(J.d(reply.getAsJsonObject("object"), "rightRate")));
            int stars = J.i(reply.getAsJsonObject("object"), "starCount");
            JsonObject lr = record(r, J.s(rec, "refId"));
            if (stars > J.i(lr, "stars")) {
                M.addFlowers(r.server.store, r.me, stars - J.i(lr, "stars"), "课后练习");
                lr.addProperty("stars", stars);
            }
            return reply;
        });
        s.on("mobile/student/simplecourse/viewPractice.do", r -> PaperApi.analysis(r.server.store,
                submitted(r, r.has("answerPaperRecordId") ? "answerPaperRecordId" : "examId")));
    }

    static String format(int seconds) {
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }

    static JsonObject activity(Req r, String id) {
        return r.server.store.need("courseActivities", id, "课时不存在");
    }

    static String courseOf(Req r, JsonObject activity, String field) {
        return J.s(r.server.store.get("simpleCourses", J.s(activity, "simpleCourseId")), field);
    }

    /** The student's progress on a lesson, created on first use. */
    static JsonObject record(Req r, String activityId) {
        for (JsonObject x : r.server.store.where("lessonRecords", "activityId", activityId)) {
            if (r.meId().equals(J.s(x, "studentId"))) {
                return x;
            }
        }
        JsonObject a = r.server.store.get("courseActivities", activityId);
        return r.server.store.add("lessonRecords", J.o("studentId", r.meId(), "activityId", activityId,
                "simpleCourseId", J.s(a, "simpleCourseId"), "lastPosition", 0, "videoFinish", 0, "studySeconds", 0, "stars", 0));
    }

    /** The open (not submitted) lesson record of an activity, or fail. */
    static JsonObject open(Req r, String kind, String refId) {
        if (r.has("answerPaperRecordId")) {
            return PaperApi.myRecord(r, "answerPaperRecordId");
        }
        JsonObject found = null;
        for (JsonObject rec : r.server.store.where("paperRecords", "refId", refId)) {
            if (kind.equals(J.s(rec, "kind")) && r.meId().equals(J.s(rec, "studentId")) && !J.b(rec, "submitted")) {
                found = rec;
            }
        }
        if (found == null) {
            throw new StubServer.Fail(1, "请先开始练习");
        }
        return found;
    }

    static JsonObject submitted(Req r, String param) {
        JsonObject rec = PaperApi.myRecord(r, param);
        return PaperApi.submittedRecord(r.server.store, J.s(rec, "id"));
    }

    static JsonObject gradeSpecialties(Req r) {
        Store s = r.server.store;
        Map<String, JsonObject> grades = new LinkedHashMap<>();
        for (JsonObject g : s.all("grades")) {
            for (JsonObject c : s.where("simpleCourses", "gradeCode", J.s(g, "code"))) {
                JsonObject grade = grades.computeIfAbsent(J.s(g, "code"), k -> J.o("gradeCode", k, "gradeName", J.s(g, "name"),
                        "specialtyList", new ArrayList<>()));
                boolean have = false;
                for (JsonObject sp : J.objs(grade.getAsJsonArray("specialtyList"))) {
                    have |= J.s(sp, "specialtyCode").equals(J.s(c, "specialtyCode"));
                }
                if (!have) {
                    grade.getAsJsonArray("specialtyList").add(J.o("specialtyCode", J.s(c, "specialtyCode"),
                            "specialtyName", M.specialtyName(s, J.s(c, "specialtyCode")), "checkBindMobile", J.i(c, "checkBindMobile")));
                }
            }
        }
        return J.o("list", new ArrayList<>(grades.values()));
    }

    static JsonObject courses(Req r) {
        Store s = r.server.store;
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : s.all("simpleCourses")) {
            if ((!r.has("gradeCode") || r.s("gradeCode").equals(J.s(c, "gradeCode")))
                    && (!r.has("specialtyCode") || r.s("specialtyCode").equals(J.s(c, "specialtyCode")))) {
                all.add(J.o("id", J.s(c, "id"), "name", J.s(c, "name"), "absImagePath", J.s(c, "absImagePath"),
                        "releaseActivityCount", s.where("courseActivities", "simpleCourseId", J.s(c, "id")).size()));
            }
        }
        J.Page p = J.page(all, r.i("pageNo", 1), 10);
        return J.o("list", p.items, "page", p.page);
    }

    static JsonObject activityView(Req r, JsonObject a) {
        JsonObject rec = record(r, J.s(a, "id"));
        int myScore = 0;
        for (JsonObject c : r.server.store.where("comments", "targetId", J.s(a, "id"))) {
            if (r.meId().equals(J.s(c, "studentId"))) {
                myScore = J.i(c, "score");
            }
        }
        int len = J.i(a, "videoLength");
        return J.o("id", J.s(a, "id"), "name", J.s(a, "name"), "score", averageScore(r, a), "myScore", myScore,
                "resourceId", J.s(a, "resourceId"), "simpleCourseId", J.s(a, "simpleCourseId"), "filePath", M.url(r, J.s(a, "filePath")),
                "imagePath", J.s(a, "imagePath"), "commentCount", r.server.store.where("comments", "targetId", J.s(a, "id")).size(),
                "videoLength", len, "formatVideoLength", format(len), "lastPosition", J.i(rec, "lastPosition"),
                "videoFinish", J.i(rec, "videoFinish"));
    }

    /** Average rating of a lesson from its comments (the seed's rating when nobody rated yet). */
    static String averageScore(Req r, JsonObject a) {
        double sum = 0;
        int n = 0;
        for (JsonObject c : r.server.store.where("comments", "targetId", J.s(a, "id"))) {
            if (J.i(c, "score") > 0) {
                sum += J.i(c, "score");
                n++;
            }
        }
        // ratings are stored on the app's ten-point scale (two a star), shown as stars out of five
        return n == 0 ? J.s(a, "score") : String.format("%.1f", sum / n / 2);
    }

    static JsonObject beforeLesson(Req r) {
        Store s = r.server.store;
        JsonObject a = activity(r, r.need("simpleCourseActivityId"));
        JsonObject rec = record(r, J.s(a, "id"));
        int length = r.i("videoLength", J.i(a, "videoLength"));
        // the page shows my practice of this lesson: how many times, and the average right rate (a fraction)
        double rateSum = 0;
        int graded = 0;
        for (JsonObject p : s.where("paperRecords", "refId", J.s(a, "id"))) {
            if ("lesson".equals(J.s(p, "kind")) && r.meId().equals(J.s(p, "studentId")) && J.b(p, "submitted")) {
                rateSum += PaperApi.grade(s, p).rightRate();
                graded++;
            }
        }
        double ratio = J.i(rec, "videoFinish") == 1 ? 1.0 : length <= 0 ? 0 : Math.min(1.0, J.i(rec, "lastPosition") / (double) length);
        return J.o("object", J.o("simpleCourseActivityId", J.s(a, "id"), "studyCount", graded,
                "avgAccuracy", graded == 0 ? 0 : Math.round(rateSum / graded) / 100.0, "videoFinish", J.i(rec, "videoFinish"),
                "videoWatchRatio", Math.round(ratio * 100) / 100.0, "starCount", J.i(rec, "stars")));
    }

    /** Stores where the video stopped; finishing it the first time gives 2 flowers (the reply's score). */
    static JsonObject listenStop(Req r) {
        JsonObject a = activity(r, r.need("simpleCourseActivityId"));
        JsonObject rec = record(r, J.s(a, "id"));
        int gained = 0;
        if ("1".equals(r.s("videoFinish"))) {
            if (J.i(rec, "videoFinish") != 1) {
                rec.addProperty("videoFinish", 1);
                gained = 2;
                M.addFlowers(r.server.store, r.me, gained, "看完微课");
            }
            rec.addProperty("lastPosition", 0);
        } else if (r.has("lastPosition")) {
            rec.addProperty("lastPosition", Math.max(0, r.i("lastPosition", 0)));
        }
        boolean needMobile = J.i(r.server.store.get("simpleCourses", J.s(a, "simpleCourseId")), "checkBindMobile") == 1;
        return J.o("score", gained, "showBindMobile", needMobile && J.s(r.me, "validMobile").isEmpty() ? 1 : 0);
    }

    static JsonObject comments(Req r) {
        Store s = r.server.store;
        JsonObject a = activity(r, r.need("targetId"));
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : s.where("comments", "targetId", J.s(a, "id"))) {
            JsonObject who = M.person(s, J.s(c, "studentId"));
            all.add(J.o("realName", J.s(who, "realName"), "absImagePath", J.s(who, "absImagePath"),
                    "content", J.s(c, "content"), "createTime", J.s(c, "createTime"), "score", J.i(c, "score")));
        }
        J.sortDesc(all, "createTime");
        J.Page p = J.page(all, r.i("pageNo", 1), 10);
        return J.o("list", p.items, "object", activityView(r, a), "page", p.page);
    }

    /** A rating (2..10, two points a star) with a comment; the first comment on a lesson gives one flower (the reply's score). */
    static JsonObject comment(Req r) {
        Store s = r.server.store;
        JsonObject a = activity(r, r.need("targetId"));
        int score = r.i("score", 0);
        if (score < 1 || score > 10) {
            throw new StubServer.Fail(1, "请先评分");
        }
        boolean first = true;
        for (JsonObject c : s.where("comments", "targetId", J.s(a, "id"))) {
            first &= !r.meId().equals(J.s(c, "studentId"));
        }
        s.add("comments", J.o("targetId", J.s(a, "id"), "topTargetId", r.s("topTargetId"), "studentId", r.meId(),
                "content", r.s("content"), "score", score, "createTime", J.now()));
        if (first) {
            M.addFlowers(s, r.me, 1, "评价微课");
        }
        return J.o("score", first ? 1 : 0);
    }
}
