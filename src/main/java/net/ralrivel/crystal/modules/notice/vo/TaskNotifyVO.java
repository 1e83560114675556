/*
 * Response object that pairs a list of TaskNotify items with a LoginPageEntity in page, on top of
 * BaseResponseObj; the accessors keep the passed references as they are, without checks.
 */
package net.ralrivel.crystal.modules.notice.vo;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.login.entity.LoginPageEntity;
import net.ralrivel.crystal.modules.notice.entity.TaskNotify;

public class TaskNotifyVO extends BaseResponseObj{
	
	private List<TaskNotify> list;
	
	private LoginPageEntity page;

	public List<TaskNotify> getList() {
		return list;
	}

	public void setList(List<TaskNotify> list) {
		this.list = list;
	}

	public LoginPageEntity getPage() {
		return page;
	}

	public void setPage(LoginPageEntity page) {
		this.page = page;
	}
	
}
