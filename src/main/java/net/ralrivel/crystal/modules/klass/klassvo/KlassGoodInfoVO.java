package net.ralrivel.crystal.modules.klass.klassvo;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * 设置点赞情况
 */

public class KlassGoodInfoVO extends BaseResponseObj {
}
