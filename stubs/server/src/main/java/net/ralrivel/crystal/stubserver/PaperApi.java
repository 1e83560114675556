// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Papers: an answer record ("paperRecords") is opened for a paper or a list of questions, the page
 * shows it (start replies have the StartExamVO shape), answers are submitted and graded against the
 * right answers, and the statistics/answer cards/analyses are read from the graded record.
 *
 * <p>Submit bodies carry {@code answers}: a JSON object {"questionId":"B",...} or an array
 * [{"questionId":..,"answer":..}], optional {@code timeConsume} (seconds) and the record
 * ({@code answerPaperRecordId}) or what identifies it (userTaskId, topicCode...).
 */
final class PaperApi {

    private PaperApi() {
    }

    static final String[] LETTERS = {"A", "B", "C", "D", "E", "F"};

    static void register(StubServer s) {
        // task exercise (activityTypeCode 2), paper page paperType 1
        s.on("mobile/student/task/startExam.do", r -> {
            JsonObject[] t = M.myTask(r);
            if (J.i(t[0], "activityTypeCode") != 2) {
                throw new StubServer.Fail(811, "该作业不是练习");
            }
            if (M.submitted(t[1])) {
                throw new StubServer.Fail(1, "该练习已提交");
            }
            JsonObject rec = taskRecord(r, t[0], t[1]);
            return startReply(r.server.store, rec, 1);
        });
        s.on("mobile/student/task/submitExam.do", r -> {
            JsonObject[] t = M.myTask(r);
            if (M.submitted(t[1])) {
                throw new StubServer.Fail(1, "该练习已提交，不能重复提交");
            }
            JsonObject rec = taskRecord(r, t[0], t[1]);
            JsonObject reply = submit(r, rec);
            TaskApi.markSubmitted(r, t[0], t[1], J.i(rec, "timeConsume"));
            return reply;
        });
        s.on("mobile/student/task/viewExamDetail.do", r -> {
            JsonObject[] t = M.myTask(r);
            return analysis(r.server.store, submittedRecord(r.server.store, J.s(t[1], "paperRecordId")));
        });
        s.on("mobile/student/task/viewExamStatistics.do", PaperApi::examStatistics);
        // analysis of a training task's sync test (paper page AnalysisExam paperType 6)
        s.on("mobile/student/train/viewPractice.do", r -> {
            M.myTask(r);
            return analysis(r.server.store, LearnApi.submitted(r, "answerPaperRecordId"));
        });
    }

    // ------------------------------------------------------------------ records

    static JsonObject taskRecord(Req r, JsonObject task, JsonObject ut) {
        Store s = r.server.store;
        JsonObject rec = s.get("paperRecords", J.s(ut, "paperRecordId"));
        if (rec == null) {
            JsonObject paper = s.need("papers", J.s(task, "paperId"), "试卷不存在");
            rec = open(s, "task", J.s(ut, "id"), r.meId(), paper, J.strs(J.a(paper, "questionIds")));
            ut.addProperty("paperRecordId", J.s(rec, "id"));
        }
        return rec;
    }

    /** Opens a new answer record over the questions (paper may be null for generated practice). */
    static JsonObject open(Store s, String kind, String refId, String studentId, JsonObject paper, List<String> questionIds) {
        JsonObject rec = J.o("kind", kind, "refId", refId, "studentId", studentId,
                "paperId", paper == null ? "" : J.s(paper, "id"),
                "name", paper == null ? "" : J.s(paper, "name"),
                "paperTime", paper == null ? 0 : J.i(paper, "paperTime"),
                "timeLimit", paper != null && J.b(paper, "timeLimit"),
                "questionIds", questionIds, "answers", new JsonObject(),
                "startTime", J.now(), "submitTime", "", "timeConsume", 0, "submitted", false);
        return s.add("paperRecords", rec);
    }

    static JsonObject submittedRecord(Store s, String id) {
        JsonObject rec = s.get("paperRecords", id);
        if (rec == null) {
            throw new StubServer.Fail(1, "答题记录不存在");
        }
        if (!J.b(rec, "submitted")) {
            throw new StubServer.Fail(1, "试卷尚未提交");
        }
        return rec;
    }

    /** The record named by answerPaperRecordId/examId, which must be the student's own. */
    static JsonObject myRecord(Req r, String param) {
        JsonObject rec = r.server.store.get("paperRecords", r.need(param));
        if (rec == null || !r.meId().equals(J.s(rec, "studentId"))) {
            throw new StubServer.Fail(1, "答题记录不存在");
        }
        return rec;
    }

    static List<JsonObject> questions(Store s, JsonObject rec) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : J.strs(J.a(rec, "questionIds"))) {
            JsonObject q = s.get("questions", id);
            if (q != null) {
                out.add(q);
            }
        }
        return out;
    }

    /** Question ids of a knowledge point (and its sub-points), at most max. */
    static List<String> questionsOfTopic(Store s, String topicCode, int max) {
        List<String> codes = new ArrayList<>();
        codes.add(topicCode);
        for (int i = 0; i < codes.size(); i++) {
            for (JsonObject t : s.where("topics", "parentCode", codes.get(i))) {
                codes.add(J.s(t, "code"));
            }
        }
        List<String> out = new ArrayList<>();
        for (JsonObject q : s.all("questions")) {
            if (codes.contains(J.s(q, "topicCode")) && out.size() < max) {
                out.add(J.s(q, "id"));
            }
        }
        return out;
    }

    // ------------------------------------------------------------------ grading

    static final class Grade {
        double score;
        double fullScore;
        int rightCount;
        int questionCount;
        /** per question: 1 right, 2 wrong */
        final List<Integer> correct = new ArrayList<>();
        final List<String> ids = new ArrayList<>();

        double rightRate() {
            return questionCount == 0 ? 0 : Math.round(rightCount * 1000.0 / questionCount) / 10.0;
        }
    }

    static Grade grade(Store s, JsonObject rec) {
        Grade g = new Grade();
        JsonObject answers = J.obj(rec, "answers");
        for (JsonObject q : questions(s, rec)) {
            g.questionCount++;
            g.fullScore += J.d(q, "score");
            boolean right = J.s(q, "answer").equalsIgnoreCase(J.s(answers, J.s(q, "id")).trim());
            if (right) {
                g.rightCount++;
                g.score += J.d(q, "score");
            }
            g.correct.add(right ? 1 : 2);
            g.ids.add(J.s(q, "id"));
        }
        return g;
    }

    /** Stars 0..3 from the right rate, as the result pages show them. */
    static int stars(double rightRate) {
        return rightRate >= 90 ? 3 : rightRate >= 60 ? 2 : rightRate > 0 ? 1 : 0;
    }

    /** Stores the answers, grades the record and answers the common submit reply. */
    static JsonObject submit(Req r, JsonObject rec) {
        Store s = r.server.store;
        if (J.b(rec, "submitted")) {
            throw new StubServer.Fail(1, "试卷已提交");
        }
        JsonObject answers = J.obj(rec, "answers");
        readAnswers(r, answers);
        rec.add("answers", answers);
        rec.addProperty("submitted", true);
        rec.addProperty("submitTime", J.now());
        int time = r.i("timeConsume", -1);
        if (time < 0) {
            java.util.Date start = J.parse(J.s(rec, "startTime"));
            time = start == null ? 0 : (int) ((System.currentTimeMillis() - start.getTime()) / 1000);
        }
        rec.addProperty("timeConsume", time);
        Grade g = grade(s, rec);
        // wrong answers go to the wrong-topic book (once per question)
        if (!"blindspot".equals(J.s(rec, "kind"))) {
            for (int i = 0; i < g.ids.size(); i++) {
                if (g.correct.get(i) == 2) {
                    WrongTopicsApi.addWrong(s, r.meId(), s.get("questions", g.ids.get(i)), J.s(answers, g.ids.get(i)));
                }
            }
        }
        M.studyRecord(s, r.meId(), J.s(rec, "name").isEmpty() ? "练习" : J.s(rec, "name"), "练习",
                questions(s, rec).isEmpty() ? "" : J.s(questions(s, rec).get(0), "specialtyCode"), g.questionCount, 0, 0);
        return submitReply(rec, g);
    }

    static JsonObject submitReply(JsonObject rec, Grade g) {
        String id = J.s(rec, "id");
        JsonObject object = J.o("answerPaperRecordId", id, "examId", id, "score", g.score, "fullScore", g.fullScore,
                "rightCount", g.rightCount, "questionCount", g.questionCount, "rightRate", g.rightRate(),
                "starCount", stars(g.rightRate()), "timeConsume", J.i(rec, "timeConsume"));
        return J.o("answerPaperRecordId", id, "object", object);
    }

    static void readAnswers(Req r, JsonObject into) {
        String raw = r.has("answers") ? r.s("answers") : r.s("answerJson");
        if (raw.isEmpty()) {
            return;
        }
        JsonElement e = new JsonParser().parse(raw);
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
                into.addProperty(x.getKey(), x.getValue().isJsonNull() ? "" : x.getValue().getAsString());
            }
        } else if (e.isJsonArray()) {
            for (JsonObject x : J.objs(e.getAsJsonArray())) {
                into.addProperty(J.s(x, "questionId"), J.s(x, "answer"));
            }
        }
    }

    // ------------------------------------------------------------------ replies

    /** The paper page's start reply, in the StartExamVO shape (right answers left out). */
    static JsonObject startReply(Store s, JsonObject rec, int paperType) {
        return paperJson(s, rec, paperType, false);
    }

    /** The analysis: the paper with the student's answers, right answers and explanations. */
    static JsonObject analysis(Store s, JsonObject rec) {
        JsonObject o = paperJson(s, rec, 0, true);
        Grade g = grade(s, rec);
        o.add("object", submitReply(rec, g).get("object"));
        return o;
    }

    private static JsonObject paperJson(Store s, JsonObject rec, int paperType, boolean withAnswers) {
        List<JsonObject> qs = questions(s, rec);
        JsonObject answers = J.obj(rec, "answers");
        JsonArray list = new JsonArray();
        double total = 0;
        int seq = 0;
        for (JsonObject q : qs) {
            seq++;
            total += J.d(q, "score");
            JsonArray options = new JsonArray();
            List<String> texts = J.strs(J.a(q, "options"));
            for (int i = 0; i < texts.size(); i++) {
                options.add(J.o("option", LETTERS[i], "content", texts.get(i), "sequence", i + 1));
            }
            String mine = J.s(answers, J.s(q, "id"));
            JsonObject record = J.o("answer", mine);
            JsonObject item = J.o("questionId", J.s(q, "id"), "answerMode", "single", "judgmentMode", 1,
                    "questiontypename", "单选题", "score", J.d(q, "score"), "sequence", seq, "sequenceNumber", String.valueOf(seq),
                    "usedsequence", String.valueOf(seq), "stem", J.s(q, "stem"),
                    "answerArea", J.o("optionList", options), "answerRecord", record);
            if (withAnswers) {
                boolean right = J.s(q, "answer").equalsIgnoreCase(mine);
                record.addProperty("correct", right ? 1 : 2);
                item.addProperty("rightAnswer", J.s(q, "answer"));
                item.addProperty("analysis", J.s(q, "analysis"));
            }
            list.add(item);
        }
        JsonObject section = J.o("id", J.s(rec, "id") + "-1", "name", "单项选择题", "level", 1, "parentId", "",
                "sequence", 1, "sequencenumber", "一", "totalquestion", qs.size(), "totalscore", M.trim(total),
                "isSameScore", true, "eachQuestionScore", qs.isEmpty() ? "0" : M.trim(total / qs.size()),
                "paperQuestionList", list);
        JsonObject paper = J.o("name", J.s(rec, "name"), "number", J.s(rec, "paperId"), "score", total,
                "showEachScore", true, "showQuestionCount", true, "showTotalScore", true, "paperForm", 1,
                "psOutputDto", J.arr(section));
        java.util.Date start = J.parse(J.s(rec, "startTime"));
        int used = start == null ? 0 : (int) ((System.currentTimeMillis() - start.getTime()) / 1000);
        return J.o("answerPaperRecordId", J.s(rec, "id"), "paperType", paperType, "paperTime", J.i(rec, "paperTime"),
                "useTime", J.b(rec, "submitted") ? J.i(rec, "timeConsume") : used,
                "timeLimitEnabled", J.b(rec, "timeLimit"), "startTime", J.s(rec, "startTime"),
                "currentStatus", J.b(rec, "submitted") ? "submitted" : "answering", "role", "student",
                "tempSaveAnswer", false, "paper", paper);
    }

    /** viewExamStatistics.do: the graded exercise task (ExamStatisticsVO); status 1 before a grade exists. */
    static JsonObject examStatistics(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        JsonObject rec = s.get("paperRecords", J.s(t[1], "paperRecordId"));
        if (rec == null || !J.b(rec, "submitted") || !graded(s, rec)) {
            throw new StubServer.Fail(1, "成绩还未生成");
        }
        Grade g = grade(s, rec);
        List<JsonObject> list = new ArrayList<>();
        for (int c : g.correct) {
            list.add(J.o("correct", c));
        }
        return J.o("id", J.s(rec, "id"), "autoSubmit", 0, "fullScore", g.fullScore, "finalScore", g.score,
                "answerScore", g.score, "score", g.score, "judgeContent", J.s(t[1], "comment"),
                "questionCount", g.questionCount, "timeConsume", J.i(rec, "timeConsume"),
                "submitTime", J.s(rec, "submitTime"), "paperStatus", 1, "state", M.state(t[0], t[1]),
                "canShowAnswer", true, "specialtyCode", J.s(t[0], "specialtyCode"), "list", list);
    }

    /** Grading takes the seed's gradeDelaySeconds after the submission: until then the statistics are not ready. */
    static boolean graded(Store s, JsonObject rec) {
        java.util.Date submit = J.parse(J.s(rec, "submitTime"));
        int delay = s.setting("gradeDelaySeconds") == null ? 0 : s.setting("gradeDelaySeconds").getAsInt();
        return submit == null || System.currentTimeMillis() >= submit.getTime() + delay * 1000L;
    }

    /** An answer card (ExerciseGradeVO / WrongTopicsBlindClearAnswerCardVO / TrainingReportDetailsVo fields). */
    static JsonObject card(Store s, JsonObject rec) {
        Grade g = grade(s, rec);
        List<JsonObject> list = new ArrayList<>();
        for (int i = 0; i < g.ids.size(); i++) {
            list.add(J.o("questionId", g.ids.get(i), "correct", g.correct.get(i)));
        }
        List<JsonObject> qs = questions(s, rec);
        return J.o("questionCount", g.questionCount, "rightCount", g.rightCount, "rightRate", g.rightRate(),
                "score", g.score, "studentScore", (int) Math.round(g.score), "submitTime", J.s(rec, "submitTime"),
                "timeConsume", J.i(rec, "timeConsume"), "canShowAnswer", true,
                "specialtyCode", qs.isEmpty() ? "" : J.s(qs.get(0), "specialtyCode"),
                "otsDataDto", J.o("quessubmittime", J.s(rec, "submitTime")), "list", list);
    }
}
