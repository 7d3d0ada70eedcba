/*
 * A device: long id, type string, an Ability block, a list of Control entries, a beidouTianShi
 * flag and an equipment number, all read-only. Ability holds two booleans whose getters keep the
 * field names, such as isIsqingchengqi and isXingchejilu.
 */
package com.quararia.fingertip.model;

import java.util.List;

public class Device {
    private long id;
    private String type;
    private Ability ability;
    private List<Control> control;
    private boolean beidouTianShi;
    private String equipNum;

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public Ability getAbility() {
        return ability;
    }

    public List<Control> getControl() {
        return control;
    }

    public boolean isBeidouTianShi() {
        return beidouTianShi;
    }

    public String getEquipNum() {
        return equipNum;
    }

    public static class Ability {
        private boolean isqingchengqi;
        private boolean xingchejilu;

        public boolean isIsqingchengqi() {
            return isqingchengqi;
        }

        public boolean isXingchejilu() {
            return xingchejilu;
        }
    }
}
