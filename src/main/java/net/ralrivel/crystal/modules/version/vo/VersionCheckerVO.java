/*
 * Wraps the newest-version lookup response with the version entity in object; VersionChecker
 * passes that entity on only when the status is 0.
 */
package net.ralrivel.crystal.modules.version.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.version.entity.VersionEntity;

/**
 * 最新版本查询结果
 */
public class VersionCheckerVO extends BaseResponseObj {

    /**
     * 最新版本，没有可用版本时为null
     */
    private VersionEntity object;

    public VersionEntity getObject() {
        return object;
    }
}
