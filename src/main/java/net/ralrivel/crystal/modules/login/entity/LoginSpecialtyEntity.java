/*
 * A subject and the teaching classes under it; the classes reuse LoginClassEntity and so carry the
 * same id and name pair.
 */
package net.ralrivel.crystal.modules.login.entity;

import java.util.List;

/**
 * 学科及其下的教学班
 */
public class LoginSpecialtyEntity {
    private String specialtyName;
    private List<LoginClassEntity> klassVOList;

    public String getSpecialtyName() {
        return specialtyName;
    }

    public List<LoginClassEntity> getKlassVOList() {
        return klassVOList;
    }
}
