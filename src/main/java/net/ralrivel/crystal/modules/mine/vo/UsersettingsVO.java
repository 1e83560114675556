/*
 * Response holding one Usersettings. With no @SerializedName, Gson's default naming matches the
 * key userSettings, with a capital S unlike the type name.
 */
package net.ralrivel.crystal.modules.mine.vo;

import net.ralrivel.crystal.http.BaseResponseObj;
import net.ralrivel.crystal.modules.mine.entity.Usersettings;

public class UsersettingsVO extends BaseResponseObj {

    private Usersettings userSettings;

    public UsersettingsVO() {
    }

    public Usersettings getUserSettings() {
        return userSettings;
    }

    public void setUserSettings(Usersettings userSettings) {
        this.userSettings = userSettings;
    }
}
