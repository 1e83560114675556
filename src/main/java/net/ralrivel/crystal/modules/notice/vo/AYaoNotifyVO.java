/*
 * Holds a list of AYaoNotify items together with a LoginPageEntity in page, on top of whatever
 * BaseResponseObj carries; it holds data only, with plain getters and setters.
 */
package net.ralrivel.crystal.modules.notice.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;
import net.ralrivel.crystal.modules.notice.entity.AYaoNotify;

public class AYaoNotifyVO extends BaseResponseObj {
	private List<AYaoNotify> list;
	private LoginPageEntity page;
	public List<AYaoNotify> getList() {
		return list;
	}
	public void setList(List<AYaoNotify> list) {
		this.list = list;
	}
	public LoginPageEntity getPage() {
		return page;
	}
	public void setPage(LoginPageEntity page) {
		this.page = page;
	}
	
}
