// Stand-in for the app's backend, written from the app's calls (not the real server).
package net.ralrivel.crystal.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** My class: overview, flower ranking and likes, teams, classmates, teachers. */
final class KlassApi {

    private KlassApi() {
    }

    static void register(StubServer s) {
        s.on("mobile/student/klass/klassList.do", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (String id : M.klassIds(r.me)) {
                list.add(J.o("id", id, "name", M.klassName(r.server.store, id)));
            }
            return J.o("list", list);
        });
        s.on("mobile/student/klass/klassIndex.do", r -> {
            String k = myKlass(r);
            List<JsonObject> ranked = ranked(r, k);
            int myRank = 0;
            for (JsonObject o : ranked) {
                if (J.s(o, "id").equals(r.meId())) {
                    myRank = J.i(o, "studentScoreRank");
                }
            }
            return J.o("myScoreRanking", myRank, "studentCount", ranked.size(), "teacherCount", teachers(r, k).size());
        });
        s.on("mobile/student/klass/findKlassStuentRank.do", r -> {
            List<JsonObject> ranked = ranked(r, myKlass(r));
            JsonObject me = null;
            for (JsonObject o : ranked) {
                if (J.s(o, "id").equals(r.meId())) {
                    me = o;
                }
            }
            return J.o("object", me, "list", ranked);
        });
        s.on("mobile/student/klass/findKlassStuent.do", r -> J.o("list", ranked(r, myKlass(r))));
        s.on("mobile/student/klass/findKlassStuentIndex.do", r -> {
            String k = myKlass(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : r.server.store.where("groups", "klassId", k)) {
                list.add(J.o("id", J.s(g, "id"), "name", J.s(g, "name"), "specialtyCode", J.s(g, "specialtyCode"),
                        "specialtyLabel", M.specialtyName(r.server.store, J.s(g, "specialtyCode")),
                        "groupStudentCount", J.a(g, "members").size()));
            }
            return J.o("studentCount", M.studentsOf(r.server.store, k).size(), "list", list);
        });
        s.on("mobile/student/klass/findKlassGroupStuent.do", r -> {
            JsonObject g = r.server.store.need("groups", r.need("klassGroupId"), "战队不存在");
            if (!M.klassIds(r.me).contains(J.s(g, "klassId"))) {
                throw new StubServer.Fail(1, "不是本班的战队");
            }
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject m : J.objs(J.a(g, "members"))) {
                JsonObject st = r.server.store.get("students", J.s(m, "studentId"));
                list.add(J.o("realName", J.s(st, "realName"), "absImagePath", J.s(st, "absImagePath"),
                        "gender", J.i(st, "gender"), "groupRoleName", J.s(m, "role")));
            }
            return J.o("list", list);
        });
        s.on("mobile/student/klass/findKlassTeacher.do", r -> J.o("list", teachers(r, myKlass(r))));
        s.on("mobile/student/klass/updateStudentGoodCount.do", KlassApi::like);
    }

    /** The klassId asked for; it must be one of the student's classes (default: the executive class). */
    static String myKlass(Req r) {
        String k = r.has("klassId") ? r.s("klassId") : J.s(r.me, "klassId");
        if (!M.klassIds(r.me).contains(k)) {
            throw new StubServer.Fail(1, "你不在该班级中");
        }
        return k;
    }

    /** Students of the class by flowers, with rank, likes and whether I liked them (1 yes, 2 no). */
    static List<JsonObject> ranked(Req r, String klassId) {
        List<JsonObject> students = M.studentsOf(r.server.store, klassId);
        students.sort((a, b) -> J.i(b, "score") - J.i(a, "score"));
        List<JsonObject> out = new ArrayList<>();
        int rank = 0;
        int last = Integer.MIN_VALUE;
        for (int i = 0; i < students.size(); i++) {
            JsonObject st = students.get(i);
            if (J.i(st, "score") != last) {
                rank = i + 1;
                last = J.i(st, "score");
            }
            boolean head = klassId.equals(J.s(st, "klassId"));
            out.add(J.o("id", J.s(st, "id"), "klassStudentId", klassId + ":" + J.s(st, "id"), "userName", J.s(st, "userName"),
                    "realName", J.s(st, "realName"), "absImagePath", J.s(st, "absImagePath"), "imagePath", J.s(st, "absImagePath"),
                    "gender", J.i(st, "gender"), "score", J.i(st, "score"), "studentScoreRank", rank,
                    "goodCount", J.a(st, "goodBy").size(), "goodFlag", J.contains(J.a(st, "goodBy"), r.meId()) ? 1 : 2,
                    "klassStudentRoles", head && i == 0 ? "班长" : ""));
        }
        return out;
    }

    static List<JsonObject> teachers(Req r, String klassId) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject k = r.server.store.get("klasses", klassId);
        for (JsonObject t : r.server.store.all("teachers")) {
            if (J.contains(J.a(t, "klassIds"), klassId)) {
                boolean head = J.s(t, "id").equals(J.s(k, "headTeacherId"));
                out.add(J.o("id", J.s(t, "id"), "realName", J.s(t, "realName"), "absImagePath", J.s(t, "absImagePath"),
                        "gender", J.i(t, "gender"), "roleTypeLabel", head ? "班主任" : "任课教师",
                        "specialtyLabel", M.specialtyName(r.server.store, J.s(t, "specialtyCode"))));
            }
        }
        return out;
    }

    /** Likes a classmate (a second press takes the like back). */
    static JsonObject like(Req r) {
        String[] parts = r.need("klassStudentId").split(":");
        if (parts.length != 2 || !M.klassIds(r.me).contains(parts[0])) {
            throw new StubServer.Fail(1, "同学不存在");
        }
        JsonObject st = r.server.store.get("students", parts[1]);
        if (st == null || !M.klassIds(st).contains(parts[0])) {
            throw new StubServer.Fail(1, "同学不存在");
        }
        if (!J.addOnce(J.a(st, "goodBy"), r.meId())) {
            J.removeValue(J.a(st, "goodBy"), r.meId());
        }
        return null;
    }
}
