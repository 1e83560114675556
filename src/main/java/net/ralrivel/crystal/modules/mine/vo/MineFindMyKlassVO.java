/*
 * Reply describing the student's administrative class by name, together with its per-subject
 * teaching classes as MineSpecialtyClassEntity items.
 */
package net.ralrivel.crystal.modules.mine.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.mine.entity.MineSpecialtyClassEntity;

/**
 * 我的班级：行政班与各学科的教学班
 */
public class MineFindMyKlassVO extends BaseResponseObj {
    private MyKlass object;

    public MyKlass getObject() {
        return object;
    }

    /**
     * 行政班
     */
    public static class MyKlass {
        private String name;
        private List<MineSpecialtyClassEntity> specialtyKlassVOList;

        public String getName() {
            return name;
        }

        public List<MineSpecialtyClassEntity> getSpecialtyKlassVOList() {
            return specialtyKlassVOList;
        }

        /**
         * The only setter here; it lets callers replace the parsed subject class list after the
         * reply arrives. The name field stays as received.
         */
        public void setSpecialtyKlassVOList(List<MineSpecialtyClassEntity> specialtyKlassVOList) {
            this.specialtyKlassVOList = specialtyKlassVOList;
        }
    }
}
