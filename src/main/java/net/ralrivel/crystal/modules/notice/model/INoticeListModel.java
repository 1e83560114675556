/*
 * Declares the list queries for task, class, school and system notices; each takes a string
 * parameter map and delivers its result through a CommonCallback rather than a return value.
 */
package net.ralrivel.crystal.modules.notice.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface INoticeListModel extends IAeduMvpModel {
    void queryTaskNotify(Map<String,String> map, CommonCallback callback);

    void queryKlassMessage(Map<String,String> map, CommonCallback callback);

    void querySchoolMessage(Map<String,String> map, CommonCallback callback);

    void querySystemMessage(Map<String,String> map, CommonCallback callback);





}
