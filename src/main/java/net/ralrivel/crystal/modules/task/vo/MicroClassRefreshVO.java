/*
 * Declares nothing beyond BaseResponseObj, so it carries only inherited response state.
 */
package net.ralrivel.crystal.modules.task.vo;

import net.ralrivel.crystal.http.BaseResponseObj;

public class MicroClassRefreshVO extends BaseResponseObj {
}
