// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrong-topic book: wrong questions collected from graded papers, photographed questions the
 * student uploads, the week's blind spots and their clearing practice, similar-question practice.
 */
final class WrongTopicsApi {

    private WrongTopicsApi() {
    }

    static final String[] DIFFICULTY = {"", "容易", "较易", "中等", "较难", "困难"};

    static void register(StubServer s) {
        s.on("mobile/errorquestion/findSpecialtyList.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject sp : r.server.store.all("specialties")) {
                int n = 0;
                for (JsonObject w : r.server.store.where("wrongQuestions", "studentId", r.meId())) {
                    n += J.s(w, "specialtyCode").equals(J.s(sp, "code")) ? 1 : 0;
                }
                list.add(J.o("code", J.s(sp, "code"), "label", J.s(sp, "name"), "wrongCount", n));
            }
            return J.o("list", list);
        });
        s.on("mobile/errorquestion/errorQuestionBaseData.do", r -> {
            List<JsonObject> types = new ArrayList<>();
            for (JsonObject t : r.server.store.all("errorTypes")) {
                types.add(J.pick(t, "value", "label"));
            }
            List<JsonObject> years = new ArrayList<>();
            for (int y : M.years()) {
                years.add(J.o("academicYear", y, "name", J.academicYearName(y)));
            }
            return J.o("errorTypeList", types, "schoolAcademicYearList", years);
        });
        s.on("mobile/errorquestion/saveErrorQuestion.do", WrongTopicsApi::saveUpload);
        s.on("mobile/errorquestion/findErrorQuestionList.do", WrongTopicsApi::uploads);
        s.on("mobile/errorquestion/errorQuestionDetails.do", r -> {
            JsonObject e = myUpload(r);
            return J.o("object", J.o("id", J.s(e, "id"), "type", J.i(e, "type"), "createTime", J.s(e, "createTime"),
                    "absImagePaths", absPaths(r, J.a(e, "imagePaths")), "specialtyCode", J.s(e, "specialtyCode")));
        });
        s.on("mobile/errorquestion/updateErrorTypeByErrorQuestionId.do", r -> {
            JsonObject e = myUpload(r);
            e.addProperty("type", errorType(r, r.i("type", 0)));
            return null;
        });
        s.on("mobile/errorquestion/deleteErrorQuestionByErrorQuestionId.do", r -> {
            r.server.store.remove("errorQuestions", J.s(myUpload(r), "id"));
            return null;
        });
        s.on("mobile/errorquestion/findWrongQuestionList.do", WrongTopicsApi::wrongList);
        s.on("mobile/errorquestion/removeWrongQuestion.do", r -> {
            r.server.store.remove("wrongQuestions", J.s(myWrong(r), "id"));
            return null;
        });
        s.on("mobile/errorquestion/changeWrongType.do", r -> {
            JsonObject w = myWrong(r);
            w.addProperty("wrongType", errorType(r, r.i("wrongType", r.i("type", 0))));
            return J.o("object", wrongItem(r, w));
        });
        s.on("mobile/errorquestion/redoWrongQuestion.do", r -> {
            JsonObject w = myWrong(r);
            JsonObject q = r.server.store.get("questions", J.s(w, "questionId"));
            boolean right = J.s(q, "answer").equalsIgnoreCase(r.s("answer").trim());
            w.addProperty("redoCount", J.i(w, "redoCount") + 1);
            w.addProperty("lastRedoRight", right);
            return J.o("object", J.o("questionId", J.s(q, "id"), "correct", right ? 1 : 2, "rightAnswer", J.s(q, "answer"),
                    "analysis", J.s(q, "analysis")));
        });
        s.on("mobile/errorquestion/findWeekBlindSpotList.do", WrongTopicsApi::weekBlindSpots);
        s.on("mobile/errorquestion/viewClearResult.do", r -> {
            JsonObject b = blindSpot(r, r.need("topicCode"));
            return J.o("clearResult", J.o("topicCode", J.s(b, "topicCode"), "topicName", J.s(b, "topicName"),
                    "currentDegree", J.i(b, "currentDegree"), "targetDegree", J.i(b, "targetDegree"),
                    "changeDegree", J.i(b, "changeDegree"), "state", J.i(b, "state")));
        });
        s.on("mobile/errorquestion/viewPaperCard.do", r -> PaperApi.card(r.server.store, LearnApi.submitted(r, "examId")));
        s.on("mobile/errorquestion/viewPractice.do", r -> PaperApi.analysis(r.server.store,
                LearnApi.submitted(r, r.has("answerPaperRecordId") ? "answerPaperRecordId" : "examId")));
        // the paper page: blind spots (paperType 5) and similar questions (paperType 4)
        s.on("mobile/errorquestion/startClearBlindspot.do", r -> {
            JsonObject b = blindSpot(r, r.need("topicCode"));
            List<String> ids = PaperApi.questionsOfTopic(r.server.store, J.s(b, "topicCode"), 5);
            JsonObject rec = PaperApi.open(r.server.store, "blindspot", J.s(b, "id"), r.meId(), null, ids);
            rec.addProperty("name", "扫除盲点：" + J.s(b, "topicName"));
            return PaperApi.startReply(r.server.store, rec, 5);
        });
        s.on("mobile/errorquestion/submitClearBlindspot.do", WrongTopicsApi::submitBlindSpot);
        s.on("mobile/errorquestion/startDrawInferences.do", WrongTopicsApi::startSimilar);
        s.on("mobile/errorquestion/submitDrawInferences.do", r -> {
            JsonObject rec = LearnApi.open(r, "similar", r.meId());
            JsonObject reply = scoreAsRate(PaperApi.submit(r, rec));
            M.addFlowers(r.server.store, r.me, J.i(reply.getAsJsonObject("object"), "starCount"), "举一反三");
            return reply;
        });
    }

    /** Adds a wrongly answered question to the student's book (once per question, filed under the year of the newest wrong answer). */
    static void addWrong(Store s, String studentId, JsonObject q, String answer) {
        if (q == null) {
            return;
        }
        for (JsonObject w : s.where("wrongQuestions", "studentId", studentId)) {
            if (J.s(w, "questionId").equals(J.s(q, "id"))) {
                w.addProperty("studentAnswer", answer);
                w.addProperty("createTime", J.now());
                w.addProperty("academicYear", J.currentAcademicYear());
                return;
            }
        }
        s.add("wrongQuestions", J.o("studentId", studentId, "questionId", J.s(q, "id"), "specialtyCode", J.s(q, "specialtyCode"),
                "academicYear", J.currentAcademicYear(), "wrongType", 0, "studentAnswer", answer, "createTime", J.now(), "redoCount", 0));
    }

    static int errorType(Req r, int value) {
        if (r.server.store.first("errorTypes", "value", String.valueOf(value)) == null) {
            throw new StubServer.Fail(1, "错误类型不存在");
        }
        return value;
    }

    static String errorTypeName(Store s, int value) {
        return J.s(s.first("errorTypes", "value", String.valueOf(value)), "label");
    }

    static List<String> absPaths(Req r, JsonArray paths) {
        List<String> out = new ArrayList<>();
        for (String p : J.strs(paths)) {
            out.add(M.url(r, p));
        }
        return out;
    }

    // ------------------------------------------------------------------ uploaded (photographed) questions

    static JsonObject saveUpload(Req r) {
        Store s = r.server.store;
        String specialty = r.need("specialtyCode");
        if (s.first("specialties", "code", specialty) == null) {
            throw new StubServer.Fail(1, "学科不存在");
        }
        JsonArray paths = new JsonArray();
        for (String p : r.need("imagePaths").split(",")) {
            if (!p.trim().isEmpty()) {
                paths.add(p.trim());
            }
        }
        int type = r.has("type") ? errorType(r, r.i("type", 0)) : 0;
        s.add("errorQuestions", J.o("studentId", r.meId(), "specialtyCode", specialty, "type", type, "imagePaths", paths,
                "createTime", J.now(), "academicYear", J.currentAcademicYear()));
        return null;
    }

    static JsonObject myUpload(Req r) {
        JsonObject e = r.server.store.get("errorQuestions", r.need("errorQuestionId"));
        if (e == null || !r.meId().equals(J.s(e, "studentId"))) {
            throw new StubServer.Fail(1, "错题不存在");
        }
        return e;
    }

    static JsonObject uploads(Req r) {
        Store s = r.server.store;
        int year = r.i("academicYear", 0) <= 0 ? J.currentAcademicYear() : r.i("academicYear", 0);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : s.where("errorQuestions", "studentId", r.meId())) {
            if ((r.s("specialtyCode").isEmpty() || r.s("specialtyCode").equals(J.s(e, "specialtyCode"))) && J.i(e, "academicYear") == year) {
                list.add(J.o("id", J.s(e, "id"), "type", J.i(e, "type"), "typeLabel", errorTypeName(s, J.i(e, "type")),
                        "createTime", J.s(e, "createTime"), "absImagePaths", absPaths(r, J.a(e, "imagePaths"))));
            }
        }
        J.sortDesc(list, "createTime");
        return J.o("list", list, "totalCount", list.size());
    }

    // ------------------------------------------------------------------ wrong questions from papers

    static JsonObject myWrong(Req r) {
        for (JsonObject w : r.server.store.where("wrongQuestions", "studentId", r.meId())) {
            if (J.s(w, "questionId").equals(r.s("questionId"))) {
                return w;
            }
        }
        throw new StubServer.Fail(1, "错题不存在");
    }

    /** The full question as the list and the paper page use it; "id" is the question id. */
    static JsonObject wrongItem(Req r, JsonObject w) {
        Store s = r.server.store;
        JsonObject q = s.get("questions", J.s(w, "questionId"));
        JsonObject topic = s.first("topics", "code", J.s(q, "topicCode"));
        JsonArray options = new JsonArray();
        List<String> texts = J.strs(J.a(q, "options"));
        for (int i = 0; i < texts.size(); i++) {
            options.add(J.o("option", PaperApi.LETTERS[i], "content", texts.get(i), "sequence", i + 1));
        }
        int difficulty = J.i(q, "difficulty") == 0 ? 2 : J.i(q, "difficulty");
        return J.o("id", J.s(q, "id"), "wrongQuestionId", J.s(w, "id"), "questionId", J.s(q, "id"),
                "stem", J.s(q, "stem"), "answerMode", "single", "questiontypename", "单选题",
                "answerArea", J.o("optionList", options), "rightAnswer", J.s(q, "answer"), "analysis", J.s(q, "analysis"),
                "studentAnswer", J.s(w, "studentAnswer"), "createTime", J.s(w, "createTime"),
                "wrongType", J.s(w, "wrongType"), "wrongTypeName", errorTypeName(s, J.i(w, "wrongType")),
                "specialtyCode", J.s(q, "specialtyCode"), "difficultyDegree", DIFFICULTY[Math.min(5, difficulty)],
                "category", J.o("code", J.s(q, "topicCode"), "value", J.s(topic, "name")), "redoCount", J.i(w, "redoCount"));
    }

    static JsonObject wrongList(Req r) {
        int year = r.i("academicYear", 0) <= 0 ? J.currentAcademicYear() : r.i("academicYear", 0);
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject w : r.server.store.where("wrongQuestions", "studentId", r.meId())) {
            if ((r.s("specialtyCode").isEmpty() || r.s("specialtyCode").equals(J.s(w, "specialtyCode"))) && J.i(w, "academicYear") == year) {
                all.add(w);
            }
        }
        J.sortDesc(all, "createTime");
        J.Page p = J.page(all, r.i("pageNo", 1), r.i("pageSize", 10));
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject w : p.items) {
            items.add(wrongItem(r, w));
        }
        return J.o("list", items, "page", p.page);
    }

    // ------------------------------------------------------------------ blind spots

    static JsonObject blindSpot(Req r, String topicCode) {
        JsonObject found = null;
        for (JsonObject b : r.server.store.where("blindSpots", "studentId", r.meId())) {
            if (topicCode.equals(J.s(b, "topicCode")) && (found == null || J.s(b, "pushDate").compareTo(J.s(found, "pushDate")) > 0)) {
                found = b;
            }
        }
        if (found == null) {
            throw new StubServer.Fail(1, "盲点不存在");
        }
        return found;
    }

    /** The list's state: 1 cleared, 2 still to clear (the app opens the practice only for 2). */
    static JsonObject weekBlindSpots(Req r) {
        String since = J.dayShift(-6);
        List<JsonObject> list = new ArrayList<>();
        int finished = 0;
        for (JsonObject b : r.server.store.where("blindSpots", "studentId", r.meId())) {
            if (J.s(b, "pushDate").compareTo(since) >= 0
                    && (r.s("specialtyCode").isEmpty() || r.s("specialtyCode").equals(J.s(b, "specialtyCode")))) {
                finished += J.i(b, "state") == 1 ? 1 : 0;
                list.add(J.o("topicCode", J.s(b, "topicCode"), "topicName", J.s(b, "topicName"),
                        "specialtyCode", J.s(b, "specialtyCode"), "currentDegree", J.i(b, "currentDegree"),
                        "targetDegree", J.i(b, "targetDegree"), "state", J.i(b, "state") == 1 ? 1 : 2, "pushDate", J.s(b, "pushDate")));
            }
        }
        J.sortDesc(list, "pushDate");
        return J.o("finishCount", finished, "total", list.size(), "blindSpotList", list);
    }

    /** Grades the clearing practice; the mastery moves toward the right rate, reaching the target clears it. */
    static JsonObject submitBlindSpot(Req r) {
        Store s = r.server.store;
        JsonObject b = blindSpot(r, r.need("topicCode"));
        JsonObject rec = LearnApi.open(r, "blindspot", J.s(b, "id"));
        JsonObject reply = scoreAsRate(PaperApi.submit(r, rec));
        double rate = J.d(reply.getAsJsonObject("object"), "rightRate");
        int before = J.i(b, "currentDegree");
        int after = Math.min(100, Math.max(before, (int) Math.round((before + rate) / 2 + (rate >= 80 ? 20 : 0))));
        b.addProperty("currentDegree", after);
        b.addProperty("changeDegree", after - before);
        if (after >= J.i(b, "targetDegree") && J.i(b, "state") != 1) {
            b.addProperty("state", 1);
            M.addFlowers(s, r.me, 2, "扫除盲点");
        }
        return reply;
    }

    /** The blind-spot and similar-question screens show the reply's score as the percentage answered right. */
    static JsonObject scoreAsRate(JsonObject reply) {
        JsonObject o = reply.getAsJsonObject("object");
        o.addProperty("score", (int) Math.round(J.d(o, "rightRate")));
        return reply;
    }

    /** Similar questions: questions of the same knowledge point the student has not got wrong yet first. */
    static JsonObject startSimilar(Req r) {
        Store s = r.server.store;
        String topic = r.need("categoryCodes").split(",")[0];
        List<String> ids = PaperApi.questionsOfTopic(s, topic, 5);
        if (ids.isEmpty()) {
            throw new StubServer.Fail(1, "暂无相似题");
        }
        JsonObject t = s.first("topics", "code", topic);
        JsonObject rec = PaperApi.open(s, "similar", r.meId(), r.meId(), null, ids);
        rec.addProperty("name", "举一反三：" + J.s(t, "name"));
        rec.addProperty("difficultyDegree", r.i("difficultyDegree", 2));
        return PaperApi.startReply(s, rec, 4);
    }
}
