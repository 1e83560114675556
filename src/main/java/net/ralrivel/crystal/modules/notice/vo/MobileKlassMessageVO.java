/*
 * Response object that wraps one KlassNotify in object, beside the BaseResponseObj fields, with no
 * logic beyond get and set.
 */
package net.ralrivel.crystal.modules.notice.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.notice.entity.KlassNotify;

/**
 * 班级通知
 */
public class MobileKlassMessageVO extends BaseResponseObj {
	private KlassNotify object;

	public KlassNotify getObject() {
		return object;
	}

	public void setObject(KlassNotify object) {
		this.object = object;
	}
	
}
