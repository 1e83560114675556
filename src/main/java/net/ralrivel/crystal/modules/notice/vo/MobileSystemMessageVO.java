/*
 * Response object that wraps a single AYaoNotify in object, beside the BaseResponseObj fields,
 * with plain accessors.
 */
package net.ralrivel.crystal.modules.notice.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.notice.entity.AYaoNotify;

public class MobileSystemMessageVO extends BaseResponseObj {
	private AYaoNotify object;

	public AYaoNotify getObject() {
		return object;
	}

	public void setObject(AYaoNotify object) {
		this.object = object;
	}
	
}
