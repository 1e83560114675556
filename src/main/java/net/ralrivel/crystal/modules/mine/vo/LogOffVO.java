/*
 * Result of an account log-off request, carrying a list of strings read through getList.
 */
package net.ralrivel.crystal.modules.mine.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 注销帐号的结果，list 为不能注销的原因
 */
public class LogOffVO extends BaseResponseObj {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
