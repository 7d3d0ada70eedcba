/*
 * Binds a WeChat sign-in to a phone account. The user first requests an SMS code, then confirms
 * the phone number and code, and each AccountViewModel result arrives through a LiveData observer.
 * A successful send starts a 60-second countdown on the send view. A successful bind stores values
 * through SPUtils and chains into a WeChat token login that opens MainActivity, while response
 * code 17 hands the phone, the code and the WeChat info to SetPwdActivity. The WxAccessInfo read
 * from the launching Intent is shared by the bind and login calls, and the countdown's Disposable
 * is released on completion and in onDestroy.
 */
package com.quararia.fingertip.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.WxAccessInfo;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WechatRegisterActivity extends BaseActivity {

    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @BindView(R.id.et_code)
    TextView etCode;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_sendcode)
    TextView tvSendCode;

    /**
     * Read from the "wxAccessInfo" Intent extra in onCreate; when it is null, confirm() validates
     * the fields but sends no bind request.
     */
    private WxAccessInfo wxAccessInfo;

    /**
     * Handle of the running countdown, stored in onSubscribe so closeTimer can stop it later.
     */
    private Disposable mDisposable;

    @Inject
    AccountViewModel accountViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_register);
        // Views are bound and accountViewModel is injected here, before any tap can reach onClick,
        // which relies on both.
        ButterKnife.bind(this);
        getDagger().inject(this);
        wxAccessInfo = (WxAccessInfo) getIntent().getSerializableExtra("wxAccessInfo");
        //自定义标题栏
        initTitleBar(true, true, "绑定账号");
    }

    @OnClick({R.id.tv_sendcode,R.id.bt_confirm})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId){
            case R.id.tv_sendcode:
                if(etPhone.getText().toString().isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                etCode.requestFocus();
                // The send view stays disabled until a result arrives: smsCodeObserver re-enables
                // it on failure, and on success it stays disabled until the countdown completes or
                // errors, so taps cannot start a second request mid-countdown.
                tvSendCode.setClickable(false);
                accountViewModel.sendBindthirdSmsCode(etPhone.getText().toString())
                        .observe(this, smsCodeObserver);
                break;
            case R.id.bt_confirm:
                confirm();
                break;
        }
    }

    /** One observer for every 确定 tap. */
    Observer<BaseResponse<WxAccessInfo>> bindObserver = new Observer<BaseResponse<WxAccessInfo>>() {
        @Override
        public void onChanged(BaseResponse<WxAccessInfo> response) {
            // On success the returned access token and an auto-login flag go to SPUtils, then a
            // WeChat token login starts whose result is handled by wxLoginObserver.
            if(response.isSuccess()){
                SPUtils.put(WechatRegisterActivity.this,"wxAccessToekn",response.getData().getWxMsg().getAccess_token());
                SPUtils.put(WechatRegisterActivity.this,"wxAutoLogin", true);
                accountViewModel.wxAccessTokenLogin(wxAccessInfo.getWxMsg().getAccess_token())
                        .observe(WechatRegisterActivity.this, wxLoginObserver);
            }else {
                //需要去设置密码页面设置密码
            if(response.getCode()==17){
                // Code 17 moves the user to SetPwdActivity with the WeChat info, trimmed phone and
                // SMS code, and closes this screen; any other failure only shows the server
                // message.
                Intent intent = new Intent(WechatRegisterActivity.this, SetPwdActivity.class);
                intent.putExtra("wxAccessInfo", wxAccessInfo);
                intent.putExtra("phone",etPhone.getText().toString().trim());
                intent.putExtra("smsCode",etCode.getText().toString().trim());
                startActivity(intent);
                finish();
            }else {
                showToast(response.getMsg());
            }
            }
        }
    };

    /**
     * 确定
     */
    private void confirm(){
        // Both values are trimmed, so input of only spaces counts as empty and puts focus on the
        // blank field.
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            etPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            showToast("请输入验证码");
            etCode.requestFocus();
            return;
        }
        // Without WeChat info from the Intent, a valid tap ends here with no request.
        if(wxAccessInfo!=null){
            accountViewModel.bindWx(wxAccessInfo.getWxMsg().getAccess_token(),phone,code)
                    .observe(this, bindObserver);
        }
    }

    /**
     * Handles sendBindthirdSmsCode results: success starts a 60-second countdown, and failure
     * re-enables the send view for another try.
     */
    Observer smsCodeObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onChanged(@Nullable final BaseResponse<String> response) {
            if (response.isSuccess()) {
                startTimer(60);
            } else {
                tvSendCode.setClickable(true);
            }
        }
    };

    /**
     * 开启倒计时
     */
    @SuppressLint("CheckResult")
    private void startTimer(final int time) {
        // interval emits 0, 1, 2, … starting at once, take keeps the first time values, and map
        // turns each n into time - n. For time 60 the view shows 60s, 59s … 1s over about a
        // minute, then onComplete sets the resend text. Ticks are observed on the main thread
        // because they write to the TextView.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return time - aLong;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        tvSendCode.setText(aLong + "s");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error leaves the last number in the text but makes the view tappable
                        // again.
                        tvSendCode.setClickable(true);
                    }

                    @Override
                    public void onComplete() {
                        tvSendCode.setText("重新发送");
                        tvSendCode.setClickable(true);
                        closeTimer();
                    }
                });
    }

    /**
     * Handles the token login chained from bindObserver: on success the returned token goes to
     * SPUtils and MyApplication, the phone becomes the username, and MainActivity replaces this
     * screen.
     */
    Observer wxLoginObserver = new Observer<BaseResponse<WxAccessInfo>>() {
        @Override
        public void onChanged(@Nullable BaseResponse<WxAccessInfo> response) {
            if (response == null) return;
            if (response.isSuccess()) {
                SPUtils.putToken(WechatRegisterActivity.this, response.getData().getToken());
                MyApplication.setToken(response.getData().getToken());
                MyApplication.setUsername(response.getData().getPhone());
                Intent intent = new Intent(WechatRegisterActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            } else {
                showToast(response.getMsg());
            }
        }
    };


    /**
     * 停止倒计时
     */
    private void closeTimer() {
        // Null until the first countdown subscribes.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the interval so it no longer writes to this screen's views once it is destroyed.
        closeTimer();
        super.onDestroy();
    }
}
