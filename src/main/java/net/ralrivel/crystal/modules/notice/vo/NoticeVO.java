/*
 * Reply for the notice home page: one NoticeEntity per message category, read through getList.
 */
package net.ralrivel.crystal.modules.notice.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.notice.entity.NoticeEntity;

/**
 * 通知首页的分类列表
 */
public class NoticeVO extends BaseResponseObj {
    private List<NoticeEntity> list;

    public List<NoticeEntity> getList() {
        return list;
    }
}
