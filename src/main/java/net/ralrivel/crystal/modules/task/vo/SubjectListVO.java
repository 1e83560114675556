/*
 * Subject filter list for tasks; each entry pairs a subject code with a display name.
 */
package net.ralrivel.crystal.modules.task.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 作业列表的学科列表
 */
public class SubjectListVO extends BaseResponseObj {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * 学科code，空串表示全部学科
         */
        private String specialtyCode;
        /**
         * 学科名称
         */
        private String specialtyName;

        /**
         * A public constructor, so client code can build entries itself, such as an entry for all
         * subjects with an empty code.
         */
        public ListBean(String specialtyCode, String specialtyName) {
            this.specialtyCode = specialtyCode;
            this.specialtyName = specialtyName;
        }

        public String getSpecialtyCode() {
            return specialtyCode;
        }

        public String getSpecialtyName() {
            return specialtyName;
        }
    }
}
