package net.ralrivel.crystal.db.entities;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

import java.util.Date;

/**
 * 在本机登录过的帐号（CrystalContext.saveAccountInfo 写入，getLastLoggedAccount 读取最近一次登录的）。
 */
@Entity
public class User {

    @Id(autoincrement = true)
    private Long id;

    @Unique
    private String userName;

    private String password;

    private Date lastLoginTime;

    public User() {
    }

    public User(Long id, String userName, String password, Date lastLoginTime) {
        this.id = id;
        this.userName = userName;
        this.password = password;
        this.lastLoginTime = lastLoginTime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public Date getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(Date lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
