// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Homework: lists, detail, resource, micro-lesson, oral, activity, discussion and training tasks. */
final class TaskApi {

    private TaskApi() {
    }

    static void register(StubServer s) {
        s.on("mobile/student/task/findAcademicYearList.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int y : M.years()) {
                list.add(J.o("academicYear", y, "name", J.academicYearName(y), "startTime", M.yearStart(y), "endTime", M.yearEnd(y)));
            }
            return J.o("defaultAcademicYear", J.currentAcademicYear(), "list", list);
        });
        s.on("mobile/student/task/findSpecialtyList.do", TaskApi::specialties);
        s.on("mobile/student/task/viewTask.do", TaskApi::detail);
        s.on("mobile/student/task/viewTaskNotify.do", r -> {
            JsonObject reply = detail(r);
            M.myTask(r)[1].addProperty("notifyRead", true);
            return reply;
        });
        s.on("mobile/student/task/studyResource.do", TaskApi::resource);
        s.on("mobile/student/task/studyWeike.do", TaskApi::weike);
        s.on("mobile/student/task/updateTaskTimeConsume.do", TaskApi::updateTime);
        s.on("mobile/student/task/studyOralHomework.do", TaskApi::oral);
        s.on("mobile/student/task/studyHomework.do", TaskApi::homework);
        s.on("mobile/student/task/saveHomework.do", TaskApi::saveHomework);
        // discussion
        s.on("mobile/student/task/studyDiscuss.do", TaskApi::discussTopic);
        s.on("mobile/student/task/findDiscussReplyByPage.do", TaskApi::discussReplies);
        s.on("mobile/student/task/findDiscussSubReply.do", TaskApi::discussSubReplies);
        s.on("mobile/student/task/deleteReply.do", TaskApi::deleteReply);
        s.on("mobile/student/task/addGood.do", TaskApi::addGood);
        s.on("mobile/student/task/saveReply.do", TaskApi::saveReply);
        // training
        s.on("mobile/student/train/openTask.do", TaskApi::openTraining);
        s.on("mobile/student/train/listLogByUserTaskId.do", r -> {
            JsonObject[] t = M.myTask(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject l : r.server.store.where("trainingLogs", "userTaskId", J.s(t[1], "id"))) {
                list.add(J.pick(l, "createTime", "content", "length"));
            }
            J.sortDesc(list, "createTime");
            return J.o("list", list);
        });
        s.on("mobile/student/train/openXueAnOrLianXi.do", r -> {
            JsonObject[] t = M.myTask(r);
            String url = M.url(r, "2".equals(r.s("resourceType")) ? J.s(t[0], "xueAnUrl") : J.s(t[0], "lianXiUrl"));
            if (url.isEmpty()) {
                throw new StubServer.Fail(1, "该培优没有此项资源");
            }
            trainingLog(r.server.store, t[1], "2".equals(r.s("resourceType")) ? "查看学案" : "查看练习", 0);
            return J.o("pptPlayPath", url);
        });
        s.on("mobile/student/train/getQuestion.do", r -> {
            JsonObject q = r.server.store.need("questions", r.need("questionId"), "题目不存在");
            return J.o("question", J.o("question", trainingQuestion(q)).toString());
        });
        s.on("mobile/student/train/submitQuestion.do", r -> {
            JsonObject[] t = M.myTask(r);
            r.server.store.add("trainingAnswers", J.o("userTaskId", J.s(t[1], "id"), "questionId", r.s("questionId"),
                    "answer", r.s("answer"), "isRight", r.i("isRight", 2), "timePoint", r.s("timePoint"), "createTime", J.now()));
            trainingLog(r.server.store, t[1], "回答" + r.s("questionTypeLabel") + (r.i("isRight", 2) == 1 ? "（正确）" : "（错误）"), 0);
            return null;
        });
        s.on("mobile/student/train/saveComment.do", r -> {
            JsonObject[] t = M.myTask(r);
            r.server.store.add("trainingComments", J.o("userTaskId", J.s(t[1], "id"), "comment", r.need("comment"),
                    "resourcePackageId", r.s("resourcePackageId"), "createTime", J.now()));
            return null;
        });
        s.on("mobile/student/train/updateTimeConsume.do", TaskApi::trainingTime);
        s.on("mobile/student/task/studyTrainTest.do", r -> {
            JsonObject[] t = M.myTask(r);
            JsonObject paper = r.server.store.need("papers", J.s(t[0], "syncTestPaperId"), "该培优没有同步测试");
            JsonObject rec = null;
            for (JsonObject x : r.server.store.where("paperRecords", "refId", J.s(t[1], "id"))) {
                if ("train".equals(J.s(x, "kind")) && !J.b(x, "submitted")) {
                    rec = x;
                }
            }
            if (rec == null) {
                rec = PaperApi.open(r.server.store, "train", J.s(t[1], "id"), r.meId(), paper, J.strs(J.a(paper, "questionIds")));
            }
            return PaperApi.startReply(r.server.store, rec, 6);
        });
        s.on("mobile/student/task/submitTrainTest.do", r -> {
            JsonObject[] t = M.myTask(r);
            JsonObject rec = r.has("answerPaperRecordId") ? PaperApi.myRecord(r, "answerPaperRecordId") : null;
            if (rec == null) {
                for (JsonObject x : r.server.store.where("paperRecords", "refId", J.s(t[1], "id"))) {
                    if ("train".equals(J.s(x, "kind")) && !J.b(x, "submitted")) {
                        rec = x;
                    }
                }
            }
            if (rec == null) {
                throw new StubServer.Fail(1, "请先开始同步测试");
            }
            JsonObject reply = PaperApi.submit(r, rec);
            trainingLog(r.server.store, t[1], "完成同步测试", J.i(rec, "timeConsume"));
            finishTrainingIfDone(r, t[0], t[1]);
            return reply;
        });
        s.on("mobile/student/task/listTrainTestLog.do", TaskApi::trainTestLog);
        s.on("mobile/student/task/viewTrainTest.do", r -> {
            M.myTask(r);
            return PaperApi.card(r.server.store, LearnApi.submitted(r, "answerPaperRecordId"));
        });
    }

    // ------------------------------------------------------------------ lists and detail

    static JsonObject specialties(Req r) {
        Store s = r.server.store;
        int year = M.year(r);
        Set<String> codes = new LinkedHashSet<>();
        for (JsonObject task : M.tasksOf(s, r.me)) {
            if (M.academicYearOf(J.day(J.s(task, "startTime"))) == year) {
                codes.add(J.s(task, "specialtyCode"));
            }
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject sp : s.all("specialties")) {
            if (codes.contains(J.s(sp, "code"))) {
                list.add(J.o("specialtyCode", J.s(sp, "code"), "specialtyName", J.s(sp, "name")));
            }
        }
        return J.o("list", list);
    }

    static JsonObject detail(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        JsonObject task = t[0];
        JsonObject ut = t[1];
        int type = J.i(task, "activityTypeCode");
        List<JsonObject> done = new ArrayList<>();
        double max = -1;
        for (JsonObject mate : M.studentsOf(s, J.s(task, "klassId"))) {
            JsonObject mut = s.get("userTasks", J.s(task, "id") + "_" + J.s(mate, "id"));
            if (mut == null || !M.submitted(mut)) {
                continue;
            }
            Double score = M.taskScore(s, mut);
            if (score != null) {
                max = Math.max(max, score);
            }
            int studyTime = J.i(mut, "studyTime") > 0 ? J.i(mut, "studyTime") : J.i(mut, "timeConsume");
            // a training task's sync tests: the mate's average right rate
            double rateSum = 0;
            int tests = 0;
            for (JsonObject rec : s.where("paperRecords", "refId", J.s(mut, "id"))) {
                if ("train".equals(J.s(rec, "kind")) && J.b(rec, "submitted")) {
                    rateSum += PaperApi.grade(s, rec).rightRate();
                    tests++;
                }
            }
            done.add(J.o("userTaskId", J.s(mut, "id"), "studentId", J.s(mate, "id"), "studentRealName", J.s(mate, "realName"),
                    "studentAbsImagePath", J.s(mate, "absImagePath"), "studentGender", J.i(mate, "gender"),
                    "finalScore", score == null ? "0" : M.trim(score), "submitTimeLabel", J.shortLabel(J.s(mut, "submitTime")),
                    "studyTimeLength", studyTime, "studyTimeLengthLabel", (studyTime / 60) + "分" + (studyTime % 60) + "秒",
                    "avgSyncTestRate", tests == 0 ? 0 : rateSum / tests, "trainAvgTimeLength", ""));
        }
        int questions = 0;
        double total = 0;
        JsonObject paper = s.get("papers", J.s(task, "paperId"));
        if (paper != null) {
            for (String q : J.strs(J.a(paper, "questionIds"))) {
                questions++;
                total += J.d(s.get("questions", q), "score");
            }
        }
        boolean syncDone = false;
        for (JsonObject rec : s.where("paperRecords", "refId", J.s(ut, "id"))) {
            syncDone |= "train".equals(J.s(rec, "kind")) && J.b(rec, "submitted");
        }
        // a group discussion is held in the student's own group among the task's groups
        String groupId = type == 4 && task.has("groupIds") ? myGroup(r, task) : J.s(task, "groupId");
        // a training task's video is its resource's
        int videoLength = task.has("resource") ? J.i(J.obj(task, "resource"), "videoLength") : J.i(task, "videoLength");
        return J.o("object", J.o(
                "taskName", J.s(task, "name"),
                "activityTypeCode", type,
                "activityTypeLabel", M.TYPE_LABELS[Math.max(0, Math.min(7, type))],
                "groupId", groupId,
                "groupLabel", groupId.isEmpty() ? "" : J.s(s.get("groups", groupId), "name"),
                "isDone", M.state(task, ut),
                "isEnable", task.has("isEnable") ? J.i(task, "isEnable") : 1,
                "academicYear", M.academicYearOf(J.day(J.s(task, "startTime"))),
                "startTime", J.s(task, "startTime").isEmpty() ? null : J.shortLabel(J.s(task, "startTime")),
                "endTime", J.s(task, "endTime").isEmpty() ? null : J.shortLabel(J.s(task, "endTime")),
                "questionCount", questions,
                "totalScore", M.trim(total),
                "maxScore", max < 0 ? "0" : M.trim(max),
                "weikeMinute", videoLength / 60,
                "weikeSecond", videoLength % 60,
                "resourceTypeLabel", J.s(task, "resourceTypeLabel"),
                "studentDoneCount", done.size(),
                "examFromType", task.has("examFromType") ? J.i(task, "examFromType") : 1,
                "isSyncTest", J.i(task, "isSyncTest"),
                "syncTestState", syncDone ? 1 : 0,
                "videoState", J.b(ut, "videoFinish") ? 1 : 0,
                "classMateDoneList", done));
    }

    /** Marks the student's task as submitted (once) and gives the flowers for a task in time. */
    static void markSubmitted(Req r, JsonObject task, JsonObject ut, int timeConsume) {
        if (M.submitted(ut)) {
            return;
        }
        boolean late = M.state(task, ut) == 4;
        ut.addProperty("submitTime", J.now());
        ut.addProperty("timeConsume", timeConsume);
        M.addFlowers(r.server.store, r.me, late ? 0 : 2, late ? "补交作业" : "按时完成作业");
        M.studyRecord(r.server.store, r.meId(), J.s(task, "name"), "作业", J.s(task, "specialtyCode"), 0, 1, 0);
    }

    static JsonObject actionLog(Store s, JsonObject ut) {
        return s.add("actionLogs", J.o("userTaskId", J.s(ut, "id"), "studyTime", J.now(), "timeConsume", 0));
    }

    /** The student's viewings of a task, newest first: every visit of a resource, the timed viewings of a micro-lesson. */
    static List<JsonObject> logList(Store s, JsonObject ut, boolean visits) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : s.where("actionLogs", "userTaskId", J.s(ut, "id"))) {
            int t = J.i(l, "timeConsume");
            if (visits || t > 0) {
                list.add(J.o("studyTime", J.s(l, "studyTime"), "timeConsume", t, "timeConsumeLabel", (t / 60) + "分" + (t % 60) + "秒"));
            }
        }
        J.sortDesc(list, "studyTime");
        return list;
    }

    static JsonObject resource(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        JsonObject log = actionLog(s, t[1]);
        markSubmitted(r, t[0], t[1], 0);
        // the screen picks its viewer by the file type, so the label here is the file's extension ("pdf", "mp4", "png")
        String file = J.s(t[0], "absoluteUrl");
        String suffix = file.lastIndexOf('.') < 0 ? "" : file.substring(file.lastIndexOf('.') + 1).toLowerCase();
        return J.o("object", J.o("absoluteUrl", M.url(r, file), "pptPlayPath", M.url(r, J.s(t[0], "pptPlayPath")),
                "cdn", false, "resourceTypeCode", J.i(t[0], "resourceTypeCode"), "resourceTypeLabel", suffix,
                "taskName", J.s(t[0], "name"), "userActionLogId", J.s(log, "id"), "userTaskId", J.s(t[1], "id"),
                "canPreview", !t[0].has("canPreview") || J.b(t[0], "canPreview"), "logList", logList(s, t[1], true)));
    }

    static JsonObject weike(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        JsonObject log = actionLog(s, t[1]);
        int total = J.i(t[1], "studyTime");
        return J.o("object", J.o("cdn", false, "resourceTypeCode", J.i(t[0], "resourceTypeCode"),
                "resourceTypeLabel", J.s(t[0], "resourceTypeLabel"), "taskName", J.s(t[0], "name"),
                "timeConsume", total, "timeConsumeLabel", (total / 60) + "分" + (total % 60) + "秒",
                "userActionLogId", J.s(log, "id"), "videoUrl", M.url(r, J.s(t[0], "videoUrl")), "logList", logList(s, t[1], false)));
    }

    /**
     * Adds the seconds played since the last report (the screen reports every three minutes and when it
     * closes) to the viewing; a micro-lesson counts as done once it has been watched.
     */
    static JsonObject updateTime(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        JsonObject log = s.get("actionLogs", r.s("userActionLogId"));
        if (log == null || !J.s(log, "userTaskId").equals(J.s(t[1], "id"))) {
            throw new StubServer.Fail(1, "学习记录不存在");
        }
        int seconds = Math.max(0, r.i("timeConsume", 0));
        log.addProperty("timeConsume", J.i(log, "timeConsume") + seconds);
        int total = 0;
        for (JsonObject l : s.where("actionLogs", "userTaskId", J.s(t[1], "id"))) {
            total += J.i(l, "timeConsume");
        }
        t[1].addProperty("studyTime", total);
        if (total > 0) {
            markSubmitted(r, t[0], t[1], total);
            t[1].addProperty("timeConsume", total);
        }
        return null;
    }

    static JsonObject oral(Req r) {
        JsonObject[] t = M.myTask(r);
        markSubmitted(r, t[0], t[1], 0);
        List<JsonObject> audios = new ArrayList<>();
        for (JsonObject a : J.objs(J.a(t[0], "audioList"))) {
            audios.add(J.o("fileUrl", M.url(r, J.s(a, "fileUrl"))));
        }
        return J.o("oralHomework", J.o("content", J.s(t[0], "content"), "attachList", J.a(t[0], "attachList"),
                "audioList", audios));
    }

    // ------------------------------------------------------------------ activity task

    static JsonObject homework(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        JsonObject teacher = s.get("teachers", J.s(t[0], "teacherId"));
        JsonObject ut = t[1];
        JsonObject userTask = null;
        if (M.submitted(ut)) {
            // the answer screen shows its grade ring once the teacher has graded it, else "未评阅"
            String grade = J.s(ut, "finalScoreLabel").isEmpty() ? "未评阅" : J.s(ut, "finalScoreLabel");
            userTask = J.o("submitTime", J.s(ut, "submitTime"), "finalScoreLabel", grade,
                    "comment", J.s(ut, "comment"), "imageAttachmentList", attachments(r, J.a(ut, "files"), true),
                    "otherAttachmentList", attachments(r, J.a(ut, "files"), false));
        }
        return J.o("task", J.o("name", J.s(t[0], "name"), "createTime", J.s(t[0], "startTime"),
                        "imageAttachmentList", J.a(t[0], "imageAttachmentList"), "otherAttachmentList", J.a(t[0], "otherAttachmentList")),
                "teacher", J.o("absImagePath", J.s(teacher, "absImagePath"), "realName", J.s(teacher, "realName")),
                "homework", J.o("content", J.s(t[0], "content")),
                "userTask", userTask,
                "userTaskContent", J.o("content", J.s(ut, "content"), "isMask", 0));
    }

    /** Files sent as AttachmentEntity JSON ({name, filePath, thumbnailPath}) turned into attachment views. */
    static List<JsonObject> attachments(Req r, JsonArray files, boolean images) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : J.objs(files)) {
            String path = J.s(f, "filePath");
            String lower = path.toLowerCase();
            boolean image = lower.matches(".*\\.(jpg|jpeg|png|gif|webp)$");
            boolean video = lower.matches(".*\\.(mp4|3gp|mov)$");
            if (images != (image || video)) {
                continue;
            }
            String abs = M.url(r, path);
            String thumb = J.s(f, "thumbnailPath");
            out.add(J.o("targetId", J.s(f, "targetId"), "name", J.s(f, "name"), "filePath", path, "absFilePath", abs,
                    "absThumbnailPath", thumb.isEmpty() ? abs : M.url(r, thumb),
                    "image", image, "isImage", image, "androidVideo", video, "isAndroidVideo", video, "video", video,
                    "webOffice", !image && !video, "isWebOffice", !image && !video, "pptPlayPath", ""));
        }
        return out;
    }

    static JsonArray parseFiles(Req r) {
        for (String k : new String[]{"files", "attachments", "fileJson", "attachmentJson"}) {
            if (r.has(k)) {
                JsonElement e = new JsonParser().parse(r.s(k));
                if (e.isJsonArray()) {
                    return e.getAsJsonArray();
                }
            }
        }
        return new JsonArray();
    }

    static JsonObject saveHomework(Req r) {
        JsonObject[] t = M.myTask(r);
        if (J.i(t[0], "activityTypeCode") != 3) {
            throw new StubServer.Fail(811, "该作业不是活动");
        }
        JsonArray files = parseFiles(r);
        if (!r.has("content") && files.size() == 0) {
            throw new StubServer.Fail(1, "请填写答案或上传附件");
        }
        t[1].addProperty("content", r.s("content"));
        t[1].add("files", files);
        markSubmitted(r, t[0], t[1], 0);
        return null;
    }

    // ------------------------------------------------------------------ discussion task

    static JsonObject topicBase(Req r, JsonObject task) {
        Store s = r.server.store;
        JsonObject teacher = s.get("teachers", J.s(task, "teacherId"));
        return J.o("discussTopicId", J.s(task, "id"), "currentUserId", r.meId(), "topicTitle", J.s(task, "topicTitle"),
                "topicContent", J.s(task, "topicContent"), "topicCreateTime", J.s(task, "startTime"),
                "teacherId", J.s(teacher, "id"), "teacherName", J.s(teacher, "realName"),
                "teacherImagePath", J.s(teacher, "absImagePath"), "teacherGender", J.i(teacher, "gender"),
                "isFinal", finalOf(s, J.s(task, "id"), myGroup(r, task)) == null ? 0 : 1,
                "imageAttachmentList", new JsonArray(), "otherAttachmentList", new JsonArray());
    }

    /** The student's discussion group among the task's groups, or "". */
    static String myGroup(Req r, JsonObject task) {
        for (String g : J.strs(J.a(task, "groupIds"))) {
            if (M.inGroup(r.server.store, g, r.meId())) {
                return g;
            }
        }
        return "";
    }

    static JsonObject finalOf(Store s, String taskId, String groupId) {
        for (JsonObject x : s.where("discussReplies", "taskId", taskId)) {
            if (J.i(x, "isFinal") == 1 && J.s(x, "groupId").equals(groupId) && !J.b(x, "deleted")) {
                return x;
            }
        }
        return null;
    }

    static JsonObject discussTopic(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        JsonObject o = topicBase(r, t[0]);
        List<JsonObject> groups = new ArrayList<>();
        for (String g : J.strs(J.a(t[0], "groupIds"))) {
            groups.add(J.o("groupId", g, "groupName", J.s(s.get("groups", g), "name")));
        }
        o.addProperty("userGroupId", myGroup(r, t[0]));
        o.add("groupList", J.el(groups));
        o.addProperty("replyEnable", t[0].has("replyEnable") ? J.i(t[0], "replyEnable") : 1);
        return J.o("object", o);
    }

    static JsonObject replyView(Req r, JsonObject x, JsonObject task, int floor) {
        Store s = r.server.store;
        JsonObject author = M.person(s, J.s(x, "studentId"));
        JsonObject teacher = s.get("teachers", J.s(task, "teacherId"));
        List<JsonObject> subs = new ArrayList<>();
        int subFloor = 0;
        for (JsonObject c : s.where("discussReplies", "parentId", J.s(x, "id"))) {
            if (!J.b(c, "deleted")) {
                subs.add(replyView(r, c, task, ++subFloor));
            }
        }
        return J.o("replyId", J.s(x, "id"), "floor", floor, "replyContent", J.s(x, "content"), "replyTime", J.s(x, "createTime"),
                "userId", J.s(x, "studentId"), "userName", J.s(author, "realName"), "userImagePath", J.s(author, "absImagePath"),
                "absUserImagePath", J.s(author, "absImagePath"), "userGender", J.i(author, "gender"),
                // the discussion's role codes: 1 teacher, 3 student
                "userRoleType", J.i(author, "roleType") == 2 ? 1 : 3, "currentUserId", r.meId(),
                "teacherId", J.s(teacher, "id"), "teacherName", J.s(teacher, "realName"), "teacherGender", J.i(teacher, "gender"),
                "teacherImagePath", J.s(teacher, "absImagePath"), "topicTitle", J.s(task, "topicTitle"),
                "topicContent", J.s(task, "topicContent"), "topicCreateTime", J.s(task, "startTime"), "dicussTopicId", J.s(task, "id"),
                "goodCount", J.a(x, "goodBy").size(), "isExistUserGood", J.contains(J.a(x, "goodBy"), r.meId()) ? 1 : 0,
                "isBest", J.i(x, "isBest"), "isDeleted", 0, "isFinal", J.i(x, "isFinal"), "isMasked", 0, "isTop", J.i(x, "isTop"),
                "repliedCount", subs.size(), "replyList", subs,
                "imageAttachmentList", attachments(r, J.a(x, "files"), true),
                "otherAttachmentList", attachments(r, J.a(x, "files"), false));
    }

    static JsonObject discussReplies(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject x : s.where("discussReplies", "taskId", J.s(t[0], "id"))) {
            if (J.b(x, "deleted") || !J.s(x, "parentId").isEmpty()
                    || (r.has("groupId") && !r.s("groupId").equals(J.s(x, "groupId")))
                    || (r.has("searchStudentId") && !r.s("searchStudentId").equals(J.s(x, "studentId")))) {
                continue;
            }
            top.add(x);
        }
        top.sort((a, b) -> J.i(b, "isTop") != J.i(a, "isTop") ? J.i(b, "isTop") - J.i(a, "isTop")
                : J.s(b, "createTime").compareTo(J.s(a, "createTime")));
        J.Page p = J.page(top, r.i("pageNo", 1), r.i("pageSize", 10));
        List<JsonObject> views = new ArrayList<>();
        int floor = (r.i("pageNo", 1) - 1) * r.i("pageSize", 10);
        for (JsonObject x : p.items) {
            views.add(replyView(r, x, t[0], ++floor));
        }
        JsonObject o = topicBase(r, t[0]);
        o.add("replyList", J.el(views));
        return J.o("object", o, "page", p.page);
    }

    static JsonObject ownReply(Req r) {
        JsonObject x = r.server.store.get("discussReplies", r.need("replyId"));
        if (x == null || J.b(x, "deleted")) {
            throw new StubServer.Fail(1, "回复不存在或已删除");
        }
        return x;
    }

    static JsonObject discussSubReplies(Req r) {
        Store s = r.server.store;
        JsonObject x = ownReply(r);
        JsonObject task = s.get("tasks", J.s(x, "taskId"));
        JsonObject view = replyView(r, x, task, 1);
        List<JsonObject> subs = J.objs(view.getAsJsonArray("replyList"));
        J.Page p = J.page(subs, r.i("pageNo", 1), r.i("pageSize", 20));
        return J.o("object", view, "list", p.items, "page", p.page);
    }

    static JsonObject deleteReply(Req r) {
        JsonObject x = ownReply(r);
        if (!r.meId().equals(J.s(x, "studentId"))) {
            throw new StubServer.Fail(1, "只能删除自己的回复");
        }
        x.addProperty("deleted", true);
        return null;
    }

    static JsonObject addGood(Req r) {
        JsonObject x = ownReply(r);
        JsonArray goods = J.a(x, "goodBy");
        if (!J.addOnce(goods, r.meId())) {
            J.removeValue(goods, r.meId());
        }
        return null;
    }

    /** A reply to the topic (or, with replyId, to a reply); isFinal marks the group's conclusion (812 when one exists). */
    static JsonObject saveReply(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        if (J.i(t[0], "activityTypeCode") != 4) {
            throw new StubServer.Fail(811, "该作业不是讨论");
        }
        if (t[0].has("isEnable") && J.i(t[0], "isEnable") != 1) {
            throw new StubServer.Fail(1, "该讨论已被停用");
        }
        JsonArray files = parseFiles(r);
        if (!r.has("content") && files.size() == 0) {
            throw new StubServer.Fail(1, "回复内容不能为空");
        }
        String group = myGroup(r, t[0]);
        int isFinal = r.i("isFinal", 0);
        if (isFinal == 1 && finalOf(s, J.s(t[0], "id"), group) != null) {
            throw new StubServer.Fail(812, "本组已经提交了讨论结论");
        }
        String parent = "";
        // isSub 1 answers a reply (replyId); a top-level reply (isSub 2) sends the topic id as replyId
        if (r.i("isSub", 2) == 1 && r.has("replyId")) {
            parent = J.s(ownReply(r), "id");
        }
        s.add("discussReplies", J.o("taskId", J.s(t[0], "id"), "studentId", r.meId(), "groupId", group, "parentId", parent,
                "content", r.s("content"), "files", files, "createTime", J.now(), "goodBy", new JsonArray(),
                "isFinal", isFinal, "isTop", 0, "isBest", 0));
        markSubmitted(r, t[0], t[1], 0);
        return null;
    }

    // ------------------------------------------------------------------ training task

    static void trainingLog(Store s, JsonObject ut, String content, int seconds) {
        s.add("trainingLogs", J.o("userTaskId", J.s(ut, "id"), "content", content, "length", seconds, "createTime", J.now()));
    }

    static JsonObject openTraining(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        if (J.i(t[0], "activityTypeCode") != 6) {
            throw new StubServer.Fail(811, "该作业不是培优");
        }
        JsonObject res = J.obj(t[0], "resource").deepCopy();
        res.addProperty("timepoints", J.a(res, "timepoints").toString());
        res.addProperty("absVideoHqUrl", M.url(r, J.s(res, "absVideoHqUrl")));
        res.addProperty("absVideoHqUrl2", M.url(r, J.s(res, "absVideoHqUrl2")));
        JsonObject log = actionLog(s, t[1]);
        boolean syncDone = false;
        for (JsonObject rec : s.where("paperRecords", "refId", J.s(t[1], "id"))) {
            syncDone |= "train".equals(J.s(rec, "kind")) && J.b(rec, "submitted");
        }
        JsonObject dto = J.o("taskId", J.s(t[0], "id"), "userTaskId", J.s(t[1], "id"), "name", J.s(t[0], "name"),
                "specialtyCode", J.s(t[0], "specialtyCode"), "userActionLogId", J.s(log, "id"),
                "isSyncTest", J.i(t[0], "isSyncTest"), "libActivityId", J.s(res, "materialId"),
                "state", M.state(t[0], t[1]), "syncTestState", syncDone ? 1 : 0, "videoLength", J.i(res, "videoLength"),
                "videoState", J.b(t[1], "videoFinish") ? 1 : 0);
        trainingLog(s, t[1], "开始学习 " + J.s(res, "displayName"), 0);
        return J.o("userTaskDto", dto, "resoruce", res);
    }

    static JsonObject trainingQuestion(JsonObject q) {
        List<String> opts = J.strs(J.a(q, "options"));
        List<JsonObject> optionList = new ArrayList<>();
        List<String> simple = new ArrayList<>();
        int answerIndex = 0;
        for (int i = 0; i < opts.size(); i++) {
            optionList.add(J.o("content", opts.get(i), "sequence", i + 1));
            simple.add(PaperApi.LETTERS[i]);
            if (PaperApi.LETTERS[i].equals(J.s(q, "answer"))) {
                answerIndex = i;
            }
        }
        return J.o("id", J.s(q, "id"), "stem", J.s(q, "stem"), "answerIndex", String.valueOf(answerIndex),
                "answerLabel", J.s(q, "answer"), "simpleOptions", simple, "answerArea", J.o("optionList", optionList),
                "analysis", J.s(q, "analysis"));
    }

    /** Seconds watched since the viewing's last report, added up; result 1 once the whole video has been watched. */
    static JsonObject trainingTime(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        JsonObject log = s.get("actionLogs", r.s("userActionLogId"));
        if (log == null || !J.s(log, "userTaskId").equals(J.s(t[1], "id"))) {
            throw new StubServer.Fail(1, "学习记录不存在");
        }
        log.addProperty("timeConsume", J.i(log, "timeConsume") + Math.max(0, r.i("timeConsume", 0)));
        int total = 0;
        for (JsonObject l : s.where("actionLogs", "userTaskId", J.s(t[1], "id"))) {
            total += J.i(l, "timeConsume");
        }
        t[1].addProperty("studyTime", total);
        int length = J.i(J.obj(t[0], "resource"), "videoLength");
        if (length > 0 && total >= length * 0.9 && !J.b(t[1], "videoFinish")) {
            t[1].addProperty("videoFinish", true);
            trainingLog(s, t[1], "看完视频", total);
            finishTrainingIfDone(r, t[0], t[1]);
        }
        return J.o("result", J.b(t[1], "videoFinish") ? 1 : 0);
    }

    static void finishTrainingIfDone(Req r, JsonObject task, JsonObject ut) {
        boolean syncDone = J.i(task, "isSyncTest") != 1;
        for (JsonObject rec : r.server.store.where("paperRecords", "refId", J.s(ut, "id"))) {
            syncDone |= "train".equals(J.s(rec, "kind")) && J.b(rec, "submitted");
        }
        if (syncDone && J.b(ut, "videoFinish")) {
            markSubmitted(r, task, ut, J.i(ut, "studyTime"));
        }
    }

    static JsonObject trainTestLog(Req r) {
        Store s = r.server.store;
        JsonObject[] t = M.myTask(r);
        List<JsonObject> all = new ArrayList<>();
        double rateSum = 0;
        for (JsonObject rec : s.where("paperRecords", "refId", J.s(t[1], "id"))) {
            if ("train".equals(J.s(rec, "kind")) && J.b(rec, "submitted")) {
                PaperApi.Grade g = PaperApi.grade(s, rec);
                rateSum += g.rightRate();
                all.add(J.o("answerPaperRecordId", J.s(rec, "id"), "createTime", J.s(rec, "submitTime"),
                        "questionCount", g.questionCount, "rightRate", g.rightRate()));
            }
        }
        J.sortDesc(all, "createTime");
        J.Page p = J.page(all, r.i("pageNo", 1), r.i("pageSize", 10));
        return J.o("syncTestCount", all.size(), "syncTestRightRate", all.isEmpty() ? 0 : Math.round(rateSum / all.size() * 10) / 10.0,
                "userTaskSyncTestLogList", p.items, "page", p.page);
    }
}
