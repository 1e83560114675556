/*
 * Response holding one ParentMonitor. The field has no @SerializedName, so under Gson's default
 * naming it matches the JSON key parentMonitor.
 */
package net.ralrivel.crystal.modules.mine.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.mine.entity.ParentMonitor;

public class ParentMonitorVO extends BaseResponseObj {

    private ParentMonitor parentMonitor;

    public ParentMonitorVO() {
    }

    public ParentMonitor getParentMonitor() {
        return parentMonitor;
    }

    public void setParentMonitor(ParentMonitor parentMonitor) {
        this.parentMonitor = parentMonitor;
    }
}
