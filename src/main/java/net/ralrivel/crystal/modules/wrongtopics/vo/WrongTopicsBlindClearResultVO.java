/*
 * Response that wraps one blind-spot clear result object and exposes it through a single getter.
 */
package net.ralrivel.crystal.modules.wrongtopics.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.wrongtopics.entity.WrongTopicsBlindClearResultEntity;

/**
 * 盲点巩固结果
 */
public class WrongTopicsBlindClearResultVO extends BaseResponseObj {

    private WrongTopicsBlindClearResultEntity clearResult;

    public WrongTopicsBlindClearResultEntity getClearResult() {
        return clearResult;
    }
}
