/*
 * Response body pairing the class's student total with its teams. Each team has an id, a name, a
 * specialty code and label, and its own member count. studentCount arrives as a separate field, so
 * it need not equal the sum of the teams' groupStudentCount values.
 */
package net.ralrivel.crystal.modules.klass.klassvo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 班级学生人数与战队列表
 */
public class KlassStudentTeamListVO extends BaseResponseObj {
    private int studentCount;
    private List<StudentTeam> list;

    public int getStudentCount() {
        return studentCount;
    }

    public List<StudentTeam> getList() {
        return list;
    }

    /**
     * 战队
     */
    public static class StudentTeam {
        private String id;
        private String name;
        private String specialtyCode;
        private String specialtyLabel;
        private int groupStudentCount;  //战队人数

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSpecialtyCode() {
            return specialtyCode;
        }

        public String getSpecialtyLabel() {
            return specialtyLabel;
        }

        public int getGroupStudentCount() {
            return groupStudentCount;
        }
    }
}
