/*
 * Holds one selectable rest-interval option: a TimeTypeEnum and whether it is checked. It is
 * Serializable, and convertData builds one entry per interval, checked where the interval matches
 * a given minute value.
 */
package net.ralrivel.crystal.modules.mine.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.ralrivel.crystal.modules.mine.dict.TimeTypeEnum;

public class MineProtectEyeSettingsEntity implements Serializable {

    private TimeTypeEnum timeTypeEnum;
    private boolean checked;

    public MineProtectEyeSettingsEntity() {
    }

    public MineProtectEyeSettingsEntity(TimeTypeEnum timeTypeEnum, boolean checked) {
        this.timeTypeEnum = timeTypeEnum;
        this.checked = checked;
    }

    public TimeTypeEnum getTimeTypeEnum() {
        return timeTypeEnum;
    }

    public void setTimeTypeEnum(TimeTypeEnum timeTypeEnum) {
        this.timeTypeEnum = timeTypeEnum;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * Marks an item checked when its value equals minute: with minute 20 only Minutes20 is
     * checked, with 30 none is. A null or empty input gives a new empty list, never null.
     */
    public static List<MineProtectEyeSettingsEntity> convertData(List<TimeTypeEnum> dataList, int minute) {
        List<MineProtectEyeSettingsEntity> _dataList = new ArrayList<>();
        if (dataList != null && !dataList.isEmpty()) {
            for (TimeTypeEnum item : dataList) {
                boolean checked = false;
                if (item.getValue() == minute) {
                    checked = true;
                }
                MineProtectEyeSettingsEntity _itemData = new MineProtectEyeSettingsEntity(item, checked);
                _dataList.add(_itemData);
            }
        }
        return _dataList;
    }
}
