// Stand-in for FlycoDialog's ActionSheetDialog: a bottom sheet that lists items and reports the tapped one.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;

import java.util.ArrayList;

public class ActionSheetDialog extends Dialog {
    private final TextView tvTitle;
    private boolean titleShow = true;
    private OnOperItemClickL onOperItemClickL;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        this(context, new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items), animateView);
    }

    public ActionSheetDialog(Context context, ArrayList<DialogMenuItem> items, View animateView) {
        // Each item shows only its name, via toString; FlycoDialog also draws the item's icon
        // resource.
        this(context, new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items), animateView);
    }

    /**
     * animateView is ignored here; FlycoDialog animates that view while the sheet shows.
     */
    public ActionSheetDialog(Context context, BaseAdapter adapter, View animateView) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        tvTitle = new TextView(context);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setPadding(pad, pad, pad, pad);
        root.addView(tvTitle);
        ListView listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (onOperItemClickL != null) {
                onOperItemClickL.onOperItemClick(parent, view, position, id);
            }
        });
        root.addView(listView);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setGravity(Gravity.CENTER);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(v -> dismiss());
        root.addView(cancel);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        updateTitle();
    }

    public void setOnOperItemClickL(OnOperItemClickL l) {
        this.onOperItemClickL = l;
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        this.titleShow = show;
        updateTitle();
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
        updateTitle();
    }

    private void updateTitle() {
        tvTitle.setVisibility(titleShow && !TextUtils.isEmpty(tvTitle.getText()) ? View.VISIBLE : View.GONE);
    }
}
