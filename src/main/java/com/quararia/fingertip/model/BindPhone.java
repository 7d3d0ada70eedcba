/*
 * Read-only holder for a single sosPhone string.
 */
package com.quararia.fingertip.model;

public class BindPhone {
    private String sosPhone;

    public String getSosPhone() {
        return sosPhone;
    }
}
