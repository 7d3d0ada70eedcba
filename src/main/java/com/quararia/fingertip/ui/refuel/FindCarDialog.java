/*
 * Shows a two-entry action sheet for navigating to a point in an external map app. show(LatLng)
 * binds the click handler to that point: a tap launches the chosen app if its package is
 * installed, and otherwise shows a toast. The View-only constructor supplies the built-in menu, so
 * the indexes handled in show match that array's order.
 */
package com.quararia.fingertip.ui.refuel;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.quararia.fingertip.util.BaiduUtils;
import com.quararia.fingertip.util.MapIntentUtils;

import java.util.ArrayList;

public class FindCarDialog extends ActionSheetDialog {

    /**
     * Menu labels in the order show's switch expects: index 0 gets GCJ-02 coordinates and index 1
     * gets the Baidu coordinates unchanged.
     */
    private static String[] stringItems = {"高德地图", "百度地图"};

    public FindCarDialog(Context context, ArrayList<DialogMenuItem> baseItems, View animateView) {
        super(context, baseItems, animateView);
    }

    public FindCarDialog(Context context, String[] stringItems, View animateView) {
        super(context, stringItems, animateView);
    }

    public FindCarDialog(Context context, BaseAdapter baseAdapter, View animateView) {
        super(context, baseAdapter, animateView);
    }

    public FindCarDialog(Context context, View animateView) {
        this(context,stringItems,animateView);
    }

    /**
     * Call this instead of the plain show so the handler is bound to this point; latLng is in
     * Baidu coordinates, and each call replaces the previous handler.
     */
    public void show(LatLng latLng){
        setOnOperItemClickL((parent, view, i, l) -> {
            switch (i) {
                case 0:
                    // The first app needs GCJ-02 coordinates, so the Baidu point is converted
                    // before its intent is built; the second app takes latLng as is.
                    LatLng gaoDeLatLng = BaiduUtils.baidu2Gcj02(latLng.latitude,latLng.longitude);
                    if(MapIntentUtils.isInstallByread("com.autonavi.minimap")){
                        Intent intent = MapIntentUtils.openGaoDeNavi(gaoDeLatLng.latitude,gaoDeLatLng.longitude);
                        // A null intent is ignored, so the tap then has no visible effect.
                        if(intent!=null){
                            getContext().startActivity(intent);
                        }
                    }else {
                        Toast.makeText(getContext(),"您未安装高德地图",Toast.LENGTH_SHORT).show();
                    }
                    break;
                case 1:
                    if(MapIntentUtils.isInstallByread("com.baidu.BaiduMap")){
                        Intent intent = MapIntentUtils.openBaiduNavi(latLng.latitude,latLng.longitude);
                        if(intent!=null){
                            getContext().startActivity(intent);
                        }
                    }else {
                        Toast.makeText(getContext(),"您未安装百度地图",Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        });
        // Title is hidden before the base dialog is shown.
        isTitleShow(false);
        super.show();
    }

}
