/*
 * Base for fragments whose subclasses supply a layout id, an initView step and a retry callback.
 * On its first call, onCreateView inflates the layout, wraps it in a Gloading holder, binds
 * ButterKnife, runs initView, and applies the background and optional status-bar padding. On every
 * call it returns the same wrapper, first detaching it from any previous parent, so the inflated
 * view outlives view recreation. The remaining helpers cover navigation, toasts, confirmation and
 * loading dialogs, a date picker builder, empty-state adapters, status-bar styling and network
 * checks.
 */
package com.quararia.fingertip.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.billy.android.loading.Gloading;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.lzy.loading.LoadingDialog;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.dagger.AppComponent;
import com.quararia.fingertip.dagger.AppModule;
import com.quararia.fingertip.dagger.DaggerAppComponent;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import qiu.niorgai.StatusBarCompat;

public abstract class BaseFragment extends Fragment {
    //必写
    public abstract int layoutId();
    //自定义初始化，返回是否需要留出状态栏高度的顶部内边距
    public abstract boolean initView();
    //callback
    public abstract void onLoadRetry();
    public static final String TAG=BaseFragment.class.getName();
    LoadingDialog loadingDialog;
    NormalDialog normalDialog;
    private Toast mToast;

    /**
     * Cached root view. Because it outlives onDestroyView, binding and initView run once per
     * fragment instance, not once per view creation.
     */
    private View view;
    protected Gloading.Holder mHolder;
    private boolean isNeedPadding;
    /**
     * Color resource id applied only at first inflation, so setBackgroundColor must run before the
     * first onCreateView to have any effect.
     */
    private int backgroundColor=R.color.btn;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //加载layout
        if(view==null) {
            view = inflater.inflate(layoutId(), container, false);
            if (mHolder == null) {
                // On retry the holder switches to its success state before onLoadRetry runs, so
                // the subclass must show loading or failure again itself if needed.
                mHolder = Gloading.getDefault().wrap(view).withRetry(() -> {
                    mHolder.showLoadSuccess();
                    onLoadRetry();
                });
            }
            //初始化butterknife
            ButterKnife.bind(this, view);
            // Runs after binding so initView can use the bound fields; its return value decides
            // whether the top padding below is applied.
            isNeedPadding=initView();
            view.setBackgroundColor(getResources().getColor(backgroundColor));
            if (isNeedPadding){
                view.setPadding(0,getStatusBarHeight(getContext()),0,0);
            }
        }

            // A view can have only one parent, and adding one that already has a parent throws.
            // The cached wrapper is therefore removed from the container it joined last time
            // before it is returned again.
            if (mHolder.getWrapper().getParent() != null) {
                if (mHolder.getWrapper().getParent() instanceof ViewPager) {
                    ((ViewPager) mHolder.getWrapper().getParent()).removeView(mHolder.getWrapper());
                } else {
                    ((ViewGroup) mHolder.getWrapper().getParent()).removeView(mHolder.getWrapper());
                }
            }
            // The wrapper takes the inner layout's tag, so code reading the tag of the returned
            // view sees the layout's value.
            mHolder.getWrapper().setTag(view.getTag());
            return mHolder.getWrapper();


    }


    /**
     * A new component is built on each call, with a module given the host activity, so the
     * fragment must be attached.
     */
    public <T extends Fragment>AppComponent getDagger(){
        return DaggerAppComponent.builder()
                .appModule(new AppModule(getActivity()))
                .build();

    }

    public MyApplication getMyAppliaction(){
        return (MyApplication) getActivity().getApplication();

    }
    @Override
    public Lifecycle getLifecycle() {
        // Any exception from the superclass is swallowed, and null is returned instead.
        try {
            return super.getLifecycle();
        }catch (Exception e){
            return null;
        }

    }

    //改变状态栏颜色
    public void changeStatusBarColor(boolean isIndex){
        // The index screen gets a white status bar and every other screen gets the btn color; in
        // both cases the bar is then made translucent and switched to dark icons.
        if(isIndex){
            StatusBarCompat.setStatusBarColor(getActivity(),getResources().getColor(R.color.white));
        }  else {
            StatusBarCompat.setStatusBarColor(getActivity(),getResources().getColor(R.color.btn));
        }
        StatusBarCompat.translucentStatusBar(getActivity(), true);
        View decorView = getActivity().getWindow().getDecorView();
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    //获取状态栏高度
    public int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension. An identifier of 0 means it was not
        // found, and the method then returns 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return result;
    }
    //设置背景颜色
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }


    //emptywrapper
    public EmptyWrapper getEmptyWrapper(RecyclerView.Adapter adapter, int resId) {
        // Wraps the adapter so the given image resource, loaded with Glide and fitted with
        // CENTER_INSIDE (scaled down, never up), serves as the empty view.
        EmptyWrapper emptyWrapper = new EmptyWrapper<>(adapter);
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        Glide.with(getContext())
                .load(resId)
                .into(imageView);
        emptyWrapper.setEmptyView(imageView);
        return emptyWrapper;

    }

    /**
     * Shared enter, exit, pop-enter and pop-exit animations used by goById.
     */
    public NavOptions getCommonNavOptions(){
        return new NavOptions.Builder()
                .setEnterAnim(R.anim.slide_in_bottom)
                .setExitAnim(R.anim.activity_out)
                .setPopEnterAnim(R.anim.activity_in)
                .setPopExitAnim(R.anim.slide_out_bottom)
                .build();
    }
    //navigation
    public void goById(int id,Bundle bundle){
        // Always navigates with the shared animations. Any failure, such as no nav controller
        // being found, is swallowed and the call does nothing.
        try{
            NavController navController=NavHostFragment.findNavController(this);
            navController.navigate(id, bundle, getCommonNavOptions());
        }catch (Exception e){
        }

    }
    public void go(int id,Bundle bundle){
        try{
            NavController navController=NavHostFragment.findNavController(this);
            // Unlike goById, this skips navigation when there is no current destination and uses
            // default animations; a null bundle uses the id-only navigate overload.
            if(navController==null)
                return;
            if(navController.getCurrentDestination()==null)
                return;
            if(bundle!=null){
                NavHostFragment.findNavController(this).navigate(id,bundle);
            }else{
                NavHostFragment.findNavController(this).navigate(id);
            }
        }catch (Exception e){
        }

    }



    //生成一个TimePicker Builder
    public TimePickerView.Builder getTimePickerView(TimePickerView.OnTimeSelectListener listener) {
        // Returns an unbuilt builder so callers can add options. Only the first three of the six
        // type flags, the date fields, are enabled, and isCyclic makes each wheel wrap around.
        return new TimePickerView.Builder(getContext(), listener)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText(getString(R.string.cancel))
                .setSubmitText(getString(R.string.sure))
                .setContentSize(14)
                .setTextColorCenter(getResources().getColor(R.color.black))
                .isCyclic(true)
                .setSubmitColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.black))

                .isCenterLabel(false);
    }


    /**
     * 判断网络是否可用
     */
    public boolean isNetworkConnected(Context context) {
        // A null context, or no active network, gives false; otherwise the active network's
        // availability is returned.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    public  boolean isWifiConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Checks only whether Wi-Fi is available, not whether it is the active connection; a
            // null context or missing Wi-Fi info gives false.
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWiFiNetworkInfo != null) {
                return mWiFiNetworkInfo.isAvailable();
            }
        }
        return false;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void showToast(String content) {
        if(mToast == null) {
            mToast = Toast.makeText(getContext(), content, Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER, 0, 0);
        } else {
            mToast.setText(content);
        }
        mToast.show();
    }

    /**
     * normalDialog is overwritten on every call, so dismissDialog closes only the most recent
     * dialog.
     */
    public void showNormalDialog(boolean isTitleShow,String title,String content,
                                    OnBtnClickL onClickRight,OnBtnClickL onClickLeft,String...btnText) {
        BounceTopEnter bas_in = new BounceTopEnter();
        SlideBottomExit bas_out = new SlideBottomExit();
        normalDialog = new NormalDialog(getContext());
        normalDialog.content(content)
                .title(title)
                .style(NormalDialog.STYLE_TWO)
                .showAnim(bas_in)
                .cornerRadius(8)
                .titleTextColor(getResources().getColor(R.color.btn))
                .titleTextSize(16)
                .isTitleShow(isTitleShow)
                .dismissAnim(bas_out);
        // The listeners are passed left first, then right, so onClickLeft serves the left button
        // even though it is the later parameter. Button texts are set only when some are given;
        // otherwise the dialog keeps its defaults.
        normalDialog.setOnBtnClickL(onClickLeft, onClickRight);
        if(btnText!=null&&btnText.length>0){
            normalDialog.btnText(btnText);
        }

        normalDialog.show();
    }


    public void dismissDialog(){
        if(normalDialog!=null){
            normalDialog.dismiss();
        }
    }
    public static RequestOptions newRequestOptions(int error,int placeHolder){
        return new RequestOptions().error(error).placeholder(placeHolder);
    }

    /**
     * Each call builds a new dialog and replaces the field, so finishLoading cancels only the
     * latest one.
     */
    public void showLoading(String msg){
        loadingDialog = new LoadingDialog.Builder(getContext())
                .msg(msg)
                .color(R.color.btn)
                .build();
        loadingDialog.show();
    }

    public void finishLoading(){
        if (loadingDialog!=null)
            loadingDialog.cancelDialogForLoading();
    }

    /**
     * Shows a prompt to bind a device for the given car. The close icon dismisses it, and the
     * contact text posts a fixed number string to the view model's call value. The service text
     * opens the car detail screen with tab index 1 and the car serialized as JSON.
     */
    public void sign(MainViewModel viewModel,Car car){
        final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_no_service,null,false);
        TextView tvDesc=view.findViewById(R.id.tv_desc);
        tvDesc.setVisibility(View.GONE);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v->{
            dialog.dismiss();
        });
        TextView tvService = view.findViewById(R.id.tv_service);
        tvService.setText("去绑定设备");
        TextView tvContact = view.findViewById(R.id.tv_contact);
        tvContact.setOnClickListener(v->{
            dialog.dismiss();
            viewModel.getCall().setValue("4000000000");
        });
        tvService.setOnClickListener(v->{
            dialog.dismiss();
            Bundle bundle=new Bundle();
            bundle.putInt("tabIndex",1);
            bundle.putString("car",new Gson().toJson(car));
            goById(R.id.carDetailFragment,bundle);
        });
        dialog.setContentView(view);
        DisplayMetrics metrics = getResources().getDisplayMetrics(); //获取界面的宽度
        int width = metrics.widthPixels;
        int height=metrics.heightPixels;
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        // The dialog is 70% of the screen width, truncated to whole pixels: a 1080 px screen gives
        // 1080 × 0.7 = 756.0, so 756 px. The height is left as the window sets it.
        params.width = (int)(width * 0.7); //宽度
        dialogWindow.setAttributes(params);
        dialog.show();
    }


}
