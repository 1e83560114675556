/*
 * Response object that wraps one SchoolNotify in object, beside the BaseResponseObj fields; the
 * accessors only store and return it.
 */
package net.ralrivel.crystal.modules.notice.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.notice.entity.SchoolNotify;

public class MobileSchoolMessageVO extends BaseResponseObj {
	private SchoolNotify object;

	public SchoolNotify getObject() {
		return object;
	}

	public void setObject(SchoolNotify object) {
		this.object = object;
	}
	
}
