// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonObject;

/** Main screen and home page: unread badge, school config, today's tasks, today's blind spot. */
final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer s) {
        s.on("mobile/student/message/findNoReadCount.do", r -> J.o("object", J.o("noReadCount", NoticeApi.unreadTotal(r))));
        s.on("mobile/common/schoolconfig/getSchoolConfig.do", r -> {
            JsonObject cfg = r.server.store.setting("schoolConfig").getAsJsonObject();
            return J.o("functionOfflineEnable", J.i(cfg, "functionOfflineEnable"));
        });
        s.on("mobile/student/task/findUnsubmitTaskCount.do", HomeApi::unsubmitted);
        s.on("mobile/student/task/findTaskList.do", r -> J.o("list", M.taskDays(r, r.s("specialtyCode"),
                r.i("taskState", -1), r.s("startDate"), r.s("endDate"), r.i("pageSize", 0))));
        s.on("mobile/errorquestion/blindspotPush.do", HomeApi::todayBlindSpot);
    }

    static JsonObject unsubmitted(Req r) {
        Store s = r.server.store;
        int year = M.year(r);
        int n = 0;
        for (JsonObject task : M.tasksOf(s, r.me)) {
            if (M.academicYearOf(J.day(J.s(task, "startTime"))) == year
                    && M.state(task, M.userTask(s, task, r.meId())) == 2) {
                n++;
            }
        }
        return J.o("unSubmitTaskCount", n);
    }

    /** The blind spot pushed today (the newest one not after today), or no object. */
    static JsonObject todayBlindSpot(Req r) {
        Store s = r.server.store;
        JsonObject today = null;
        for (JsonObject b : s.where("blindSpots", "studentId", r.meId())) {
            if (J.s(b, "pushDate").equals(J.today())) {
                today = b;
            }
        }
        if (today == null) {
            return J.o("object", null);
        }
        return J.o("object", J.o("finished", J.i(today, "state") == 1,
                "specialtyCode", J.s(today, "specialtyCode"),
                "specialtyName", M.specialtyName(s, J.s(today, "specialtyCode")),
                "topicCode", J.s(today, "topicCode"),
                "topicName", J.s(today, "topicName")));
    }
}
