/*
 * Checks the phone and password fields, sends them through MainViewModel.login and, on success,
 * writes the returned token and the phone both to SPUtils and to MyApplication before opening
 * MainActivity and closing itself. The WeChat button only sends an authorization request and gets
 * nothing back here. The phone is copied into a field before each request because the one shared
 * observer reads it when the reply arrives.
 */
package com.quararia.fingertip.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.lifecycle.Observer;

import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.ui.account.FindPwdActivity;
import com.quararia.fingertip.ui.account.RegisterActivity;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

/**
 * Logs in with phone and password, or through WeChat; opens registration and password recovery.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Set by getDagger().inject(this) in onCreate; null before that call.
     */
    @Inject
    MainViewModel mainViewModel;

    private EditText etPhone;
    private EditText etPassword;
    /**
     * Phone of the latest submitted attempt, written just before each request and read by
     * loginObserver when saving the account.
     */
    private String phone;

    /** One observer for every 登录 tap. The reply's data is the token. */
    private final Observer<BaseResponse<String>> loginObserver = response -> {
        // A null value is ignored, leaving the form as it is.
        if (response == null) return;
        if (response.isSuccess()) {
            // Token and phone go to both SPUtils and MyApplication before MainActivity starts, so
            // both hold them when it opens.
            SPUtils.putToken(this, response.getData());
            SPUtils.putUserAccount(this, phone);
            MyApplication.setToken(response.getData());
            MyApplication.setUsername(phone);
            startActivity(new Intent(this, MainActivity.class));
            // Finishing removes this screen, so Back from MainActivity does not return to the
            // login form.
            finish();
        } else {
            showToast(response.getMsg());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Injection must come before any tap can reach login(), which dereferences mainViewModel.
        getDagger().inject(this);
        initTitleBar(true, false, "登录");
        etPhone = findViewById(R.id.et_phone);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.bt_login).setOnClickListener(v -> login());
        findViewById(R.id.tv_register).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        findViewById(R.id.tv_forget).setOnClickListener(v -> startActivity(new Intent(this, FindPwdActivity.class)));
        findViewById(R.id.iv_wx).setOnClickListener(v -> {
            // WeChat answers through wxapi.WXEntryActivity.
            IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "login";
            // The state value is sent with the request and returned with WeChat's answer, so the
            // receiver can tell a login from other auth requests.
            api.sendReq(req);
        });
    }

    private void login() {
        // Both fields are trimmed, so input of only spaces counts as empty and gets the prompt.
        String phone = etPhone.getText().toString().trim();
        String pwd = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            showToast("请输入密码");
            return;
        }
        // Stored before the request so the observer saves the same phone that was sent.
        this.phone = phone;
        // Each tap subscribes the single observer to the LiveData returned by this call, tied to
        // this activity's lifecycle.
        mainViewModel.login(phone, pwd).observe(this, loginObserver);
    }
}
