/*
 * Keeps the account activation choices (name, password, gender, grade, executive class and
 * teaching classes) and turns them into request parameters with toMap. Name, password and gender
 * fall back to the current user or the last logged account on the first getter call, and the
 * result is then cached in the field. toString writes JSON, and fromGson reads it back, giving an
 * empty holder instead of failing when the input is empty or not a JSON object.
 */
package net.ralrivel.crystal.modules.login.entity;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.ralrivel.crystal.common.CrystalContext;
import net.ralrivel.crystal.utils.GsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 激活帐号时暂存的信息的持有者
 */
public class LoginActivationDataHolder {

    private String realName;
    private String password;
    private String gender;
    private LoginGradeEntity gradeEntity;
    private LoginClassEntity excutiveClassEntity;
    private List<LoginSpecialtyEntity> teachingClasseEntities;

    public String getRealName() {
        // The fallback runs only while the field is null, so a stored value wins once set, even an
        // empty one.
        if (realName == null && CrystalContext.getInstance().getCurrentUser() != null) {
            realName = CrystalContext.getInstance().getCurrentUser().getRealName();
        }
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPassword() {
        if (password == null && CrystalContext.getInstance().getLastLoggedAccount() != null) {
            // The password is taken from the element at index 1 of the last logged account array.
            password = CrystalContext.getInstance().getLastLoggedAccount()[1];
        }
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGender() {
        if (gender == null && CrystalContext.getInstance().getCurrentUser() != null) {
            // Whatever getGender returns is stored in its String.valueOf form.
            gender = String.valueOf(CrystalContext.getInstance().getCurrentUser().getGender());
        }
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public LoginGradeEntity getGrade() {
        return this.gradeEntity;
    }

    public void setGrade(LoginGradeEntity gradeEntity) {
        this.gradeEntity = gradeEntity;
    }

    public LoginClassEntity getExcutiveClass() {
        return this.excutiveClassEntity;
    }

    public void setExcutiveClass(LoginClassEntity excutiveClassEntity) {
        this.excutiveClassEntity = excutiveClassEntity;
    }

    public List<LoginSpecialtyEntity> getTeachingClasses() {
        return this.teachingClasseEntities;
    }

    public void setTeachingClasses(List<LoginSpecialtyEntity> teachingClasseEntities) {
        this.teachingClasseEntities = teachingClasseEntities;
    }

    /**
     * 获取要激活的班级的ID
     */
    public String getKlassId() {
        // The executive class must be set first, or this throws a NullPointerException.
        return this.excutiveClassEntity.getId();
    }

    /**
     * 获取要激活的教学班级的ID, 多个ID使用英文逗号连接
     */
    public String getTeachingKlassIds() {
        if (this.teachingClasseEntities == null) {
            return "";
        }
        String klassIds = "";
        for (LoginSpecialtyEntity entity : this.teachingClasseEntities) {
            for (LoginClassEntity klass : entity.getKlassVOList()) {
                // Every class of every specialty is joined. For example, specialties holding [a,
                // b] and [c] produce "a,b,c,", and the trailing comma is removed below.
                klassIds += klass.getId() + ",";
            }
        }
        // The regex strips only the commas at the end, so an empty join stays "" and inner
        // separators are kept.
        return klassIds.replaceAll(",+$", "");
    }

    @Override
    public String toString() {
        return GsonUtil.toJson(this);
    }

    public static LoginActivationDataHolder fromGson(String json) {
        if (TextUtils.isEmpty(json)) {
            return new LoginActivationDataHolder();
        }

        // Only parsing as an object is checked, so a JSON array or a bare value also ends in an
        // empty holder.
        try {
            //校验是否为合法的JSON, 不合法时返回空对象
            new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
            return new LoginActivationDataHolder();
        }
        return GsonUtil.fromJson(json, LoginActivationDataHolder.class);
    }

    public Map<String, String> toMap() {
        // ConcurrentHashMap rejects null values, so a grade or class that is set must return a
        // non-null code or ID, or put throws.
        Map<String, String> map = new ConcurrentHashMap<>();
        // Fields are read directly rather than through the getters, so the lazy fallbacks show up
        // here only if a getter was called earlier.
        if (!TextUtils.isEmpty(this.realName)) {
            map.put("realName", this.realName);
        }
        if (!TextUtils.isEmpty(this.password)) {
            map.put("password", this.password);
        }
        if (!TextUtils.isEmpty(this.gender)) {
            map.put("gender", this.gender);
        }
        if (this.gradeEntity != null) {
            map.put("gradeCode", this.gradeEntity.getCode());
        }
        if (this.excutiveClassEntity != null) {
            map.put("klassId", this.excutiveClassEntity.getId());
        }
        // An empty list leaves the key out rather than sending an empty string.
        if (this.teachingClasseEntities != null && this.teachingClasseEntities.size() > 0) {
            map.put("teachingKlassIds", this.getTeachingKlassIds());
        }
        return map;
    }
}
