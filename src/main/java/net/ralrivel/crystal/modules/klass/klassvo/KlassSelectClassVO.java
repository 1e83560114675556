/*
 * Response body listing the classes the user can switch to, each an id and a name. The list has a
 * setter and can be replaced, while each entry's fields stay read-only.
 */
package net.ralrivel.crystal.modules.klass.klassvo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 可切换的班级列表
 */
public class KlassSelectClassVO extends BaseResponseObj {
    private List<SelectKlass> list;

    public List<SelectKlass> getList() {
        return list;
    }

    public void setList(List<SelectKlass> list) {
        this.list = list;
    }

    /**
     * 班级：id 与名称
     */
    public static class SelectKlass {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
