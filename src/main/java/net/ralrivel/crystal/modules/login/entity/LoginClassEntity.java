/*
 * A class offered during activation, identified by id and shown by name.
 */
package net.ralrivel.crystal.modules.login.entity;

/**
 * 激活时可加入的班级
 */
public class LoginClassEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
