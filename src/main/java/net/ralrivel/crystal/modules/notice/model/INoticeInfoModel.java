/*
 * Declares lookups of the detail of one class, school or system notice, each taking string
 * parameters and reporting through a CommonCallback.
 */
package net.ralrivel.crystal.modules.notice.model;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.crystal.common.CommonCallback;

public interface INoticeInfoModel extends IAeduMvpModel {
    void queryKlassDetail(Map<String,String> Map, CommonCallback callback);

    void querySchoolDetail(Map<String,String> Map, CommonCallback callback);

    void querySystemDetail(Map<String,String> Map, CommonCallback callback);





}
