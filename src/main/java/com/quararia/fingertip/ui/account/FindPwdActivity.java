/*
 * Resets a forgotten password by phone. Tapping send requests a forgot-password SMS code and, on
 * success, runs a 60-second countdown on the send view. Tapping the register button validates the
 * phone, the code and two new-password entries, then calls findPwd. Results from AccountViewModel
 * arrive as LiveData through observers held in fields, and the countdown's Disposable is kept for
 * closeTimer, which runs on completion and in onDestroy.
 */
package com.quararia.fingertip.ui.account;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class FindPwdActivity extends BaseActivity {

    @BindView(R.id.bt_register)
    Button btRegister;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.et_passwordAgain)
    EditText etPasswordAgain;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.tv_sendcode)
    TextView tvSendCode;

    @Inject
    AccountViewModel accountViewModel;

    /**
     * Set when a countdown subscribes and disposed by closeTimer.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        ButterKnife.bind(this);
        getDagger().inject(this);
        //自定义标题栏
        initTitleBar(true, true, "找回密码");
    }

    @OnClick({R.id.iv_back,R.id.tv_sendcode, R.id.bt_register})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sendcode:
                if (etPhone.getText().toString().isEmpty()) {
                    showToast("请输入手机号");
                    return;
                }
                // The send view stays unclickable until the send result or the countdown
                // re-enables it, so taps during a countdown start no second request.
                tvSendCode.setClickable(false);
                etCode.setFocusable(true);
                accountViewModel.sendForgetPwdSmsCode(etPhone.getText().toString())
                        .observe(this, smsCodeObserver);
                break;
            case R.id.bt_register:
                register();
                break;
        }
    }

    /**
     * Success starts the countdown; failure only re-enables the send view, and no message is
     * shown.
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
        // With time 60, the interval's values 0 to 59 map to 60 down to 1, one per second starting
        // at once. The text therefore reads 60s first and 1s last before onComplete switches it to
        // the resend text. Ticks are observed on the main thread because each one writes to
        // tvSendCode.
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
                        // On error the countdown stops where it was, but the view can be tapped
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
     * 停止倒计时
     */
    private void closeTimer() {
        // Covers the case where no countdown ever started.
        if (mDisposable != null)
            mDisposable.dispose();
    }

    @Override
    protected void onDestroy() {
        // Keeps the interval from touching views after the screen is destroyed.
        closeTimer();
        super.onDestroy();
    }

    private void register() {
        // Each check trims first and stops at the first failing field with its own toast; the last
        // check requires the two password entries to be equal after trimming.
        if (etPhone.getText().toString().trim().isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        if (etCode.getText().toString().trim().isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        if (etPassword.getText().toString().trim().isEmpty()) {
            showToast("请输入新密码");
            return;
        }
        if (etPasswordAgain.getText().toString().trim().isEmpty()) {
            showToast("请确认新密码");
            return;
        }
        if (!etPassword.getText().toString().trim().equals(etPasswordAgain.getText().toString().trim())) {
            showToast("两次密码输入不相同");
            return;
        }
        // Sends the trimmed phone number, first password entry and code.
        accountViewModel.findPwd(etPhone.getText().toString().trim(), etPassword.getText().toString().trim(),
                etCode.getText().toString().trim())
                .observe(this, observer);
    }

    /**
     * Handles success only, with a toast and finish; a failed response leaves the form as it is.
     */
    Observer observer = (Observer<BaseResponse>) response -> {
        if (response.isSuccess()) {
            showToast("找回成功");
            finish();
        }
    };
}
