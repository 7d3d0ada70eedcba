// Stand-in for FlycoDialog's NormalDialog: a title, a text and 1-3 buttons that run their listeners.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;

public class NormalDialog extends Dialog {
    public static final int STYLE_TWO = 1;

    private String title = "";
    private String content = "";
    private int btnNum = 2;
    private int style;
    private float cornerRadius;
    private int titleTextColor = Color.BLACK;
    private float titleTextSize = 17;
    private float contentTextSize = 15;
    private boolean titleShow = true;
    private String[] btnTexts = new String[0];
    private OnBtnClickL[] listeners = new OnBtnClickL[0];
    private BounceTopEnter showAnim;
    private SlideBottomExit dismissAnim;
    private View root;

    public NormalDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public NormalDialog content(String content) { this.content = content; return this; }
    public NormalDialog title(String title) { this.title = title; return this; }
    public NormalDialog btnNum(int btnNum) { this.btnNum = btnNum; return this; }
    public NormalDialog style(int style) { this.style = style; return this; }
    public NormalDialog showAnim(BounceTopEnter anim) { this.showAnim = anim; return this; }
    /**
     * Only stored: dismiss() here plays no exit animation, while FlycoDialog runs this one before
     * closing.
     */
    public NormalDialog dismissAnim(SlideBottomExit anim) { this.dismissAnim = anim; return this; }
    public NormalDialog cornerRadius(float dp) { this.cornerRadius = dp; return this; }
    public NormalDialog titleTextColor(int color) { this.titleTextColor = color; return this; }
    public NormalDialog titleTextSize(float sp) { this.titleTextSize = sp; return this; }
    public NormalDialog contentTextSize(float sp) { this.contentTextSize = sp; return this; }
    public NormalDialog isTitleShow(boolean show) { this.titleShow = show; return this; }
    public NormalDialog btnText(String... texts) { this.btnTexts = texts; return this; }
    public NormalDialog setOnBtnClickL(OnBtnClickL... ls) { this.listeners = ls; return this; }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context c = getContext();
        float d = c.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * d);
        int gravity = style == STYLE_TWO ? Gravity.CENTER : Gravity.START;
        LinearLayout layout = new LinearLayout(c);
        layout.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(cornerRadius * d);
        layout.setBackground(bg);

        TextView tvTitle = new TextView(c);
        tvTitle.setText(title);
        tvTitle.setTextColor(titleTextColor);
        tvTitle.setTextSize(titleTextSize);
        tvTitle.setGravity(gravity);
        tvTitle.setPadding(pad, pad, pad, 0);
        tvTitle.setVisibility(titleShow ? View.VISIBLE : View.GONE);
        layout.addView(tvTitle);

        TextView tvContent = new TextView(c);
        tvContent.setText(content);
        tvContent.setTextSize(contentTextSize);
        tvContent.setGravity(gravity);
        tvContent.setPadding(pad, pad, pad, pad);
        layout.addView(tvContent);

        String[] defaults = btnNum == 1 ? new String[]{"确定"} : new String[]{"取消", "确定", "继续"};
        LinearLayout row = new LinearLayout(c);
        for (int i = 0; i < btnNum; i++) {
            final int index = i;
            TextView btn = new TextView(c);
            btn.setText(i < btnTexts.length ? btnTexts[i] : defaults[Math.min(i, defaults.length - 1)]);
            btn.setTextSize(15);
            btn.setGravity(Gravity.CENTER);
            btn.setPadding(0, pad, 0, pad);
            btn.setOnClickListener(v -> {
                OnBtnClickL l = index < listeners.length ? listeners[index] : null;
                if (l != null) {
                    l.onBtnClick();
                } else {
                    dismiss();
                }
            });
            row.addView(btn, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        layout.addView(row);
        root = layout;
        setContentView(layout);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout((int) (c.getResources().getDisplayMetrics().widthPixels * 0.8),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (showAnim != null) {
            root.startAnimation(showAnim.animation());
        }
    }
}
