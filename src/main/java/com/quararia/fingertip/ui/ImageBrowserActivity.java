/*
 * Full-screen swipe viewer for a list of image URLs that grows the chosen image out of the screen
 * rectangle it was launched from and shrinks it back there on exit. onCreate reads urls, index and
 * source bounds from the intent, builds the pager, and waits for the first layout to compute the
 * entry scale and offset into the m* fields. The enter animation plays from those values to the
 * full-screen place. Back presses and the adapter's finish callback reuse the same fields to play
 * it in reverse before finishing. The page counter is visible only from the end of the enter
 * animation until an exit starts.
 */
package com.quararia.fingertip.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.DragPageAdapter;
import com.quararia.fingertip.model.ImageBean;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.util.Tool;
import com.quararia.fingertip.widget.DragPhotoView;

import java.util.ArrayList;
import java.util.List;

import qiu.niorgai.StatusBarCompat;

public class ImageBrowserActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_page)
    TextView page;

    /**
     * Size assumed for every image, fixed at 864 by 480 below. Only its aspect ratio is used, to
     * derive the full-screen height.
     */
    private int mSourceDrawableWidth;
    private int mSourceDrawableHeight;
    /**
     * Geometry of the source rectangle, in screen pixels, taken from the intent's source bounds.
     */
    private int mOriginLeft;
    private int mOriginTop;
    private int mOriginWidth;
    private int mOriginHeight;
    private int mOriginCenterX;
    private int mOriginCenterY;
    private float mTargetWidth;
    private float mTargetHeight;
    /**
     * Scale and offset that make the full-screen image cover the source rectangle. They are set
     * once after the first layout, start the enter animation and end the exit one.
     */
    private float mScaleX;
    private float mScaleY;
    private float mTranslationX;
    private float mTranslationY;
    private Rect mSourceRect;

    DragPageAdapter dragPageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_browser);
        ButterKnife.bind(this);
        StatusBarCompat.translucentStatusBar(ImageBrowserActivity.this, true);
        // The caller must supply urls and source bounds. Missing urls fail in the loop below, and
        // missing bounds fail in the layout listener.
        ArrayList<String> urls = this.getIntent().getStringArrayListExtra("urls");
        int index = this.getIntent().getIntExtra("index", 0);
        mSourceRect = this.getIntent().getSourceBounds();

        List<ImageBean> imageBeans = new ArrayList<>();
        for (String url : urls) {
            ImageBean ib = new ImageBean();
            ib.setUrl(url);
            ib.setHeight(480);
            ib.setWidth(864);
            imageBeans.add(ib);
        }
        mSourceDrawableWidth = 864;
        mSourceDrawableHeight = 480;
        dragPageAdapter = new DragPageAdapter(imageBeans);
        // The counter starts at 1; when layout moves the pager to index, onPageSelected rewrites
        // it.
        page.setText("1/" + urls.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // On a page change, the zoom of the view the adapter reports as current is reset,
                // then the one-based position is shown.
                RelativeLayout mCurrentView = (RelativeLayout) dragPageAdapter.getmCurrentView();
                DragPhotoView dragPhotoView = mCurrentView.findViewById(R.id.photoview);
                dragPhotoView.setScale(1f);
                page.setText((position + 1) + "/" + urls.size());
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(dragPageAdapter);
        dragPageAdapter.setOnFinish((mCurrentView, parent) -> {
            // Acts only while the counter is visible. A finish request during the enter animation
            // is therefore ignored, and a request during an exit cannot start a second exit.
            if (page != null) {
                if (page.getVisibility() == View.VISIBLE) {
                    page.setVisibility(View.GONE);
                    finishWithAnimation(mCurrentView, parent);
                }
            }
        });

        // Runs once, after the first layout, when the screen size and page views exist.
        // setCurrentItem comes first so that the current view is the one at index.
        viewPager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 移除界面监听
                viewPager.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // 定位到指定页
                viewPager.setCurrentItem(index, false);

                RelativeLayout mCurrentView = (RelativeLayout) dragPageAdapter.getmCurrentView();
                final DragPhotoView mDragPhotoView = mCurrentView.findViewById(R.id.photoview);   //当前页面
                final View overlay = mCurrentView.findViewById(R.id.view);       //背景蒙层
                // 基本尺寸参数
                mOriginWidth = mSourceRect.right - mSourceRect.left;
                mOriginHeight = mSourceRect.bottom - mSourceRect.top;
                mOriginTop = mSourceRect.top;
                mOriginLeft = mSourceRect.left;
                int[] location = {0, 0};
                mOriginCenterX = mOriginLeft + mOriginWidth / 2;
                mOriginCenterY = mOriginTop + mOriginHeight / 2;
                // 真实照片的尺寸
                mTargetWidth = Tool.getScreenWidth(ImageBrowserActivity.this);
                mTargetHeight = (float) (Tool.getScreenWidth(ImageBrowserActivity.this) * mSourceDrawableHeight) / mSourceDrawableWidth;

                // 缩放尺寸
                mScaleX = mOriginWidth / mTargetWidth;
                mScaleY = mOriginHeight / mTargetHeight;
                // 中心位移
                float targetCenterX = location[0] + mTargetWidth / 2;
                Log.i("Build.BRAND", Build.BRAND);
                // On HONOR and HUAWEI devices the target centre moves down by half the status bar
                // height.
                if (Build.BRAND.equals("HONOR") || Build.BRAND.equals("HUAWEI")) {
                    location[1] = getStatusBarHeight(ImageBrowserActivity.this) / 2;
                }
                float targetCenterY = location[1] + Tool.getScreenHeight(ImageBrowserActivity.this) / 2;
                // Continuing the example on a 2340-high screen, the target centre is (540, 1170).
                // The view therefore starts shifted by (-340, -695) before animating back to zero.
                mTranslationX = mOriginCenterX - targetCenterX;
                mTranslationY = mOriginCenterY - targetCenterY;
                mDragPhotoView.setTranslationX(mTranslationX);
                mDragPhotoView.setTranslationY(mTranslationY);
                mDragPhotoView.setScaleX(mScaleX);
                mDragPhotoView.setScaleY(mScaleY);
                performEnterAnimation(mDragPhotoView, overlay);
                mDragPhotoView.setMinScale(mScaleX);//最小缩放比例即入场时的初始缩放比例
            }
        });


    }

    /**
     * 退出动画
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the activity finishes when the exit animation ends.
        RelativeLayout mCurrentView = (RelativeLayout) dragPageAdapter.getmCurrentView();
        final DragPhotoView mDragPhotoView = mCurrentView.findViewById(R.id.photoview);   //当前页面
        final View overlay = mCurrentView.findViewById(R.id.view);       //背景蒙层

        page.setVisibility(View.GONE);
        finishWithAnimation(mDragPhotoView, overlay);
    }

    /**
     * 过渡退出
     */
    @Override
    public void finish() {
        // Passing 0, 0 turns off the window transition, so only the view animation is seen.
        super.finish();
        overridePendingTransition(0, 0);
    }


    /**
     * 退出动画
     */
    private void finishWithAnimation(final DragPhotoView mDragPhotoView, final View overlay) {
        // Any user zoom is reset to 1 before the view shrinks back.
        if (mDragPhotoView.getScale() != 1f) {
            mDragPhotoView.setScale(1f);
        }
        AnimatorSet set = new AnimatorSet();
        //height
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(mDragPhotoView, "scaleY",
                mDragPhotoView.getScaleY(), mScaleY);

        //width
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(mDragPhotoView, "scaleX",
                mDragPhotoView.getScaleX(), mScaleX);

        //X轴方向位移
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(mDragPhotoView, "translationX",
                ViewHelper.getTranslationX(mDragPhotoView), mTranslationX);

        //Y轴方向位移
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(mDragPhotoView, "translationY",
                ViewHelper.getTranslationY(mDragPhotoView), mTranslationY);

        //设置动画
        set.play(translateXAnimator).with(translateYAnimator).with(scaleXAnimator).with(scaleYAnimator);
        // Finishes the activity that owns the view's context, which must be an Activity. The
        // overlay is hidden as the shrink starts.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                Activity activity = (Activity) mDragPhotoView.getContext();
                activity.finish();
                activity.overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                overlay.setVisibility(View.GONE);
            }
        });
        set.setDuration(300);
        set.start();

    }

    /**
     * 入场动画
     */
    private void performEnterAnimation(DragPhotoView phoView, final View overlay) {

        AnimatorSet set = new AnimatorSet();

        // Starts from the offsets and scales set in the layout listener and ends at the
        // full-screen place. The overlay stays transparent until the end, when the counter also
        // appears.
        ObjectAnimator translateXAnimator = ObjectAnimator.ofFloat(phoView, "translationX", phoView.getTranslationX(), 0f);
        ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(phoView, "translationY", phoView.getTranslationY(), 0f);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(phoView, "scaleX", mScaleX, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(phoView, "scaleY", mScaleY, 1f);

        set.playTogether(translateXAnimator, translateYAnimator, scaleXAnimator, scaleYAnimator);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                overlay.setAlpha(1f);
                page.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                overlay.setAlpha(0f);
            }
        });
        set.setDuration(300);
        set.start();

    }

    /**
     * Reads the platform's status_bar_height dimension and returns 0 when the system has no such
     * resource.
     */
    private int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }
}
