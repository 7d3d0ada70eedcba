/*
 * One control entry: name, code, a visibility flag and a checkPwd flag, all read-only. Device
 * holds a list of these.
 */
package com.quararia.fingertip.model;

public class Control {
    private boolean visibility;
    private String name;
    private String code;
    private boolean checkPwd;

    public boolean isVisibility() {
        return visibility;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public boolean isCheckPwd() {
        return checkPwd;
    }
}
