// Stand-in for FlycoDialog's OnBtnClickL: a dialog button callback.
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
