/*
 * Read-only id and name pair for one class, with getters only and no setters.
 */
package net.ralrivel.crystal.modules.mine.entity;

/**
 * 可加入或调整到的教学班
 */
public class MineAdjustClassEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
