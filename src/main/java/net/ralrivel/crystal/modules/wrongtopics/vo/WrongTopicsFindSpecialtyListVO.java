/*
 * Response carrying the subject list; each entry's code feeds requests and icon names, and the
 * list is reached only through its getter.
 */
package net.ralrivel.crystal.modules.wrongtopics.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsSpecialtyEntity;

/**
 * 错题库专业列表
 */
public class WrongTopicsFindSpecialtyListVO extends BaseResponseObj {

    private List<WrongTopicsSpecialtyEntity> list;

    public List<WrongTopicsSpecialtyEntity> getList() {
        return list;
    }
}
