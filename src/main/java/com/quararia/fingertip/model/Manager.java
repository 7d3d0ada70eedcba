/*
 * An account manager: name, phone and a nested Role holding a roleGroup string.
 * ManagerBannerAdapter shows roleGroup when role is non-null and a default label otherwise.
 */
package com.quararia.fingertip.model;

public class Manager {
    private String name;
    private String phone;
    private Role role;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public Role getRole() {
        return role;
    }

    public static class Role {
        private String roleGroup;

        public String getRoleGroup() {
            return roleGroup;
        }
    }
}
