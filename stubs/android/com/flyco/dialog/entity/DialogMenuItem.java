// Stand-in for FlycoDialog's DialogMenuItem: one action-sheet entry (name and icon resource).
package com.flyco.dialog.entity;

public class DialogMenuItem {
    public String operName;
    public int resId;

    public DialogMenuItem(String operName, int resId) {
        this.operName = operName;
        this.resId = resId;
    }

    @Override
    public String toString() {
        return operName;
    }
}
