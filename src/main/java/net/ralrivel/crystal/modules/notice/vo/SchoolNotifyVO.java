/*
 * Response object that pairs a list of SchoolNotify items with a LoginPageEntity in page, on top
 * of the BaseResponseObj fields. The setters store the given references as they are, so a null or
 * empty list passes through unchanged.
 */
package net.ralrivel.crystal.modules.notice.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;
import net.ralrivel.crystal.modules.notice.entity.SchoolNotify;

public class SchoolNotifyVO extends BaseResponseObj{
	
	private List<SchoolNotify> list;
	
	private LoginPageEntity page;

	public List<SchoolNotify> getList() {
		return list;
	}

	public void setList(List<SchoolNotify> list) {
		this.list = list;
	}

	public LoginPageEntity getPage() {
		return page;
	}

	public void setPage(LoginPageEntity page) {
		this.page = page;
	}
	
}
