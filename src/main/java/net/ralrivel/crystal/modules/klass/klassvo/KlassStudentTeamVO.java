/*
 * Response body listing the members of one team, each with an avatar path, a gender code, a real
 * name and a role name. Every field is read-only here and reads null or 0 when it was never
 * assigned.
 */
package net.ralrivel.crystal.modules.klass.klassvo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 战队成员列表
 */
public class KlassStudentTeamVO extends BaseResponseObj {
    private List<StudentTeamBean> list;

    public List<StudentTeamBean> getList() {
        return list;
    }

    /**
     * 战队成员
     */
    public static class StudentTeamBean {
        private String absImagePath;
        private int gender;
        private String realName;
        private String groupRoleName;   //战队中的角色

        public String getAbsImagePath() {
            return absImagePath;
        }

        public int getGender() {
            return gender;
        }

        public String getRealName() {
            return realName;
        }

        public String getGroupRoleName() {
            return groupRoleName;
        }
    }
}
