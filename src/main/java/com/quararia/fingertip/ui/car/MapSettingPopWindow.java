// SKELETON
package com.quararia.fingertip.ui.car;

import android.content.Context;
import android.widget.PopupWindow;

public class MapSettingPopWindow extends PopupWindow {
    public interface OnItemClickListener {
        void onLocationGps();

        void onLocationBase();

        void onTrafficChange();

        void onFullMap();

        void onMapTypeChange();
    }

    public MapSettingPopWindow(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
    }
}
