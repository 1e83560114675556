/*
 * Response object for class notices that carries a list of KlassNotify items and a LoginPageEntity
 * in page, on top of the BaseResponseObj fields. The setters store references as given, with no
 * checks or copies.
 */
package net.ralrivel.crystal.modules.notice.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;
import net.ralrivel.crystal.modules.notice.entity.KlassNotify;

/**
 * 班级通知
 */
public class KlassNotifyVO extends BaseResponseObj{
	
	private LoginPageEntity page;
	
    private List<KlassNotify> list;

	public LoginPageEntity getPage() {
		return page;
	}

	public void setPage(LoginPageEntity page) {
		this.page = page;
	}
	public List<KlassNotify> getList() {
		return list;
	}

	public void setList(List<KlassNotify> list) {
		this.list = list;
	}
	
}
