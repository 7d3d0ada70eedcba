/*
 * Gives every screen a shared shell. onCreate installs a base layout holding a hidden toolbar and
 * a container, and the overridden setContentView places each subclass layout inside that container
 * instead of replacing the shell. Subclasses must therefore call super.onCreate before
 * setContentView, and may then reveal the toolbar through initTitleBar. The other helpers reuse
 * one toast, adjust the status bar by platform level, build Dagger components and create badge
 * notifications on a channel shared by all instances.
 */
package com.quararia.fingertip.ui.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.FragmentActivity;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.dagger.AppComponent;
import com.quararia.fingertip.dagger.AppModule;
import com.quararia.fingertip.dagger.DaggerAppComponent;
import com.xh.baselibrary.widget.ClickImageView;

import qiu.niorgai.StatusBarCompat;

public class BaseActivity extends AppCompatActivity {
    private ClickImageView ivLeft;
    private TextView tvTitle;
    private TextView tvRight;
    private ClickImageView ivRight;
    private LinearLayout container;
    private ConstraintLayout toolbar;
    Toast mToast;
    /**
     * Static, so the manager and the badge channel created with it are set up once per process
     * rather than once per activity.
     */
    private static NotificationManager notificationManager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Calls the superclass version directly, because the overridden setContentView would try
        // to add the shell to a container that has not been found yet.
        super.setContentView(R.layout.layout_base);
        ivLeft=findViewById(R.id.iv_back);
        tvTitle=findViewById(R.id.tv_title);
        container=findViewById(R.id.root);
        toolbar=findViewById(R.id.toolbar);
        tvRight=findViewById(R.id.tv_right);
        ivRight=findViewById(R.id.iv_right);
        toolbar.setVisibility(View.GONE);
    }
    public MyApplication getMyAppliaction(){
        return (MyApplication) getApplication();

    }

    /**
     * Each call builds a fresh component whose module is bound to this activity; nothing is
     * cached.
     */
    public <T extends FragmentActivity>AppComponent getDagger(){
        return DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();

    }

    @Override
    public void setContentView(int layoutResID) {

        // Inflating without a parent drops the root's own layout params, so match-parent params
        // are supplied when the view is added.
        View view=getLayoutInflater().inflate(layoutResID,null);
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // If this runs before onCreate has found the container, the layout is silently not shown.
        if (container!=null){
            container.addView(view,layoutParams);
        }
    }

    //初始化标题栏
    public void initTitleBar(boolean showToolbar,boolean showLeft,@Nullable String title){
        if(showToolbar){
            toolbar.setVisibility(View.VISIBLE);
            // With showLeft false, the back icon keeps whatever visibility the base layout gives
            // it, and a null title leaves the current text unchanged.
            if(showLeft){
                ivLeft.setVisibility(View.VISIBLE);
                ivLeft.setOnClickListener(v->finish());
            }
            if(title!=null){
                tvTitle.setText(title);
            }
        }else{
            toolbar.setVisibility(View.GONE);
        }
    }

    //显示toast
    public void showToast(String content) {
        // One toast is reused, so a second message replaces the text of the one on screen instead
        // of queueing behind it.
        if(mToast == null) {
            mToast = Toast.makeText(this, content, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(content);
        }
        mToast.show();
    }

    public void changeStatusBarTextColor(boolean isBlack) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Only the dark-text case is handled, and setSystemUiVisibility replaces all existing
            // flags with these two. Passing false, or running below API 23, does nothing.
            if (isBlack){
                getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN );//修改为深色
            }
        }
    }

    /**
     * color is a color resource id, not a color value. It is resolved here on API 21+, and passed
     * as a resource to the tint manager on API 19–20.
     */
    public void setStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(color));
        }else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarCompat.translucentStatusBar(this);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(color);//通知栏所需颜色
        }

    }

    public void setStatusBar(){
        StatusBarCompat.translucentStatusBar(this, true);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /*
    *获取通知,设置角标数字
    * */
    public Notification getNotification(Context context, int count) {


        // The first call creates the manager and, on API 26+, the low-importance "badge" channel
        // with badges enabled; later calls reuse both, even from other activities.
        if(notificationManager==null){
            notificationManager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                NotificationChannel channel=new NotificationChannel("badge","badge", NotificationManager.IMPORTANCE_LOW);
                channel.setShowBadge(true);
                notificationManager.createNotificationChannel(channel);
            }

        }


        // The notification is only built, not posted. setNumber carries count as the badge number,
        // and the "badge" channel id must match the channel created above.
        return new NotificationCompat.Builder(context, "badge")
                .setContentTitle("通知")
                .setContentText("新消息")
                .setSmallIcon(R.drawable.applogo)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)//设置角标
                .setNumber(count)
                .setAutoCancel(true)
                .build();
    }

    public ConstraintLayout getToolbar(){
        return toolbar;
    }

}
