/*
 * Registers an account. sendCode asks the account view model for an SMS code for the trimmed phone
 * number, and register checks the fields before calling register. Both results arrive as LiveData
 * observed with this activity as owner and go to the two observer fields. A successful SMS request
 * starts a 60-step, one-second countdown on the send-code label, and onDestroy disposes that
 * subscription.
 */
package com.quararia.fingertip.ui.account;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Registers an account with the phone number, an SMS code and the password typed twice.
 */
public class RegisterActivity extends BaseActivity {
    @Inject
    AccountViewModel accountViewModel;

    private EditText etPhone;
    private EditText etCode;
    private EditText etPassword;
    private EditText etPasswordAgain;
    private TextView tvSendCode;
    /**
     * Countdown subscription; null until the first successful SMS request.
     */
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        getDagger().inject(this);
        initTitleBar(true, true, "注册");
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_passwordAgain);
        tvSendCode = findViewById(R.id.tv_sendcode);
        tvSendCode.setOnClickListener(v -> sendCode());
        findViewById(R.id.bt_register).setOnClickListener(v -> register());
    }

    private void sendCode() {
        if (etPhone.getText().toString().trim().isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        // Stays unclickable until the request fails or the countdown ends, so the label cannot
        // start another request meanwhile.
        tvSendCode.setClickable(false);
        // LiveData removes the observer once this activity is destroyed.
        accountViewModel.sendRegisterSmsCode(etPhone.getText().toString().trim()).observe(this, smsObserver);
    }

    /**
     * Checks run in order (phone, code, password, match) and toast on the first failure. Both
     * passwords are trimmed before comparing, so surrounding spaces do not count.
     */
    private void register() {
        String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        if (phone.isEmpty()) {
            showToast("请输入手机号");
            return;
        }
        if (code.isEmpty()) {
            showToast("请输入验证码");
            return;
        }
        if (pwd.isEmpty()) {
            showToast("请输入密码");
            return;
        }
        if (!pwd.equals(etPasswordAgain.getText().toString().trim())) {
            showToast("两次密码输入不相同");
            return;
        }
        accountViewModel.register(phone, pwd, code).observe(this, registerObserver);
    }

    /** One observer each for every tap on 获取验证码 and 注册. */
    private final Observer<BaseResponse<String>> smsObserver = response -> {
        // interval emits 0 at once and then once a second, and take(60) keeps n = 0..59, so the
        // label reads 60s at n = 0 and 1s at n = 59. Ticks are moved to the main thread before
        // touching the view. An error re-enables the label without resetting its text.
        if (response.isSuccess()) {
            // "60s" … "1s", then "重新发送".
            mDisposable = Observable.interval(0, 1, TimeUnit.SECONDS).take(60)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(n -> tvSendCode.setText((60 - n) + "s"), e -> tvSendCode.setClickable(true), () -> {
                        tvSendCode.setText("重新发送");
                        tvSendCode.setClickable(true);
                    });
        } else {
            // On failure the server message is shown and the label is enabled again at once.
            showToast(response.getMsg());
            tvSendCode.setClickable(true);
        }
    };

    private final Observer<BaseResponse<String>> registerObserver = response -> {
        if (response.isSuccess()) {
            showToast("注册成功");
            // Closing the activity returns to whichever screen started it.
            finish();
        } else {
            showToast(response.getMsg());
        }
    };

    @Override
    protected void onDestroy() {
        // Stops the countdown so it no longer writes to the label after the activity is gone; the
        // field is null when no code was sent.
        if (mDisposable != null) mDisposable.dispose();
        super.onDestroy();
    }
}
