/*
 * Response type that adds no fields or behaviour to BaseResponseObj.
 */
package net.ralrivel.crystal.modules.mine.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

public class MineCommitFeedBackVO extends BaseResponseObj {

    public MineCommitFeedBackVO() {
    }
}
