/*
 * Builds a full-width popup from pop_map_setting that is only as tall as its content, with five
 * rows, each wired to one OnItemClickListener callback. Every tap goes through pick, which closes
 * the popup and then forwards the tap to the listener if one is set.
 */
package com.quararia.fingertip.ui.car;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.quararia.fingertip.R;

/**
 * The car map's settings sheet: GPS or base-station position, traffic, panorama, map type. Each
 * row reports to the listener and closes the sheet.
 */
public class MapSettingPopWindow extends PopupWindow {
    public interface OnItemClickListener {
        void onLocationGps();

        void onLocationBase();

        void onTrafficChange();

        void onFullMap();

        void onMapTypeChange();
    }

    private OnItemClickListener listener;

    public MapSettingPopWindow(Context context) {
        // Focusable is true, so the popup takes focus while open and the back key can close it.
        super(LayoutInflater.from(context).inflate(R.layout.pop_map_setting, null), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside touch lets a tap outside the sheet close
        // it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        View view = getContentView();
        // Each lambda reads listener at tap time, so a listener set after construction is still
        // used.
        view.findViewById(R.id.tv_gps).setOnClickListener(v -> pick(() -> listener.onLocationGps()));
        view.findViewById(R.id.tv_base).setOnClickListener(v -> pick(() -> listener.onLocationBase()));
        view.findViewById(R.id.tv_traffic).setOnClickListener(v -> pick(() -> listener.onTrafficChange()));
        view.findViewById(R.id.tv_panorama).setOnClickListener(v -> pick(() -> listener.onFullMap()));
        view.findViewById(R.id.tv_map_type).setOnClickListener(v -> pick(() -> listener.onMapTypeChange()));
    }

    private void pick(Runnable item) {
        // Dismissing comes first, so with no listener set a tap only closes the sheet.
        dismiss();
        if (listener != null) item.run();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
