/*
 * After both fields pass their checks, the WeChat access token is taken from the intent extra and
 * used twice: first to register the account, then, only when that reply succeeds, to log in. The
 * login reply's token goes to SPUtils and MyApplication and its phone becomes the username before
 * MainActivity opens and this screen finishes.
 */
package com.quararia.fingertip.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.WxAccessInfo;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.util.SPUtils;

import javax.inject.Inject;

/**
 * Sets the password of a new account for the WeChat identity "wxAccessInfo" and the "phone" and
 * "smsCode" entered on WechatRegisterActivity, then logs in with WeChat.
 */
public class SetPwdActivity extends BaseActivity {
    @Inject
    AccountViewModel accountViewModel;

    private EditText etPassword;
    private EditText etPasswordAgain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pwd);
        getDagger().inject(this);
        initTitleBar(true, true, "设置密码");
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_passwordAgain);
        findViewById(R.id.bt_confirm).setOnClickListener(v -> confirm());
    }

    private void confirm() {
        String pwd = etPassword.getText().toString().trim();
        // Checked after trim, so a password of only spaces counts as empty.
        if (pwd.isEmpty()) {
            showToast("请输入密码");
            return;
        }
        // Both entries are trimmed before comparing, so trailing spaces on either side do not
        // count as a mismatch.
        if (!pwd.equals(etPasswordAgain.getText().toString().trim())) {
            showToast("两次密码输入不相同");
            return;
        }
        // Requires the wxAccessInfo extra holding a WxMsg; if either is missing this line throws
        // before any request is sent.
        String accessToken = ((WxAccessInfo) getIntent().getSerializableExtra("wxAccessInfo")).getWxMsg().getAccess_token();
        // Arguments in the API's order: access token, phone, SMS code, password.
        accountViewModel.wxRegister(accessToken, getIntent().getStringExtra("phone"), getIntent().getStringExtra("smsCode"), pwd)
                .observe(this, response -> {
                    // A null reply is ignored, leaving the form as it is.
                    if (response == null) return;
                    if (!response.isSuccess()) {
                        showToast(response.getMsg());
                        return;
                    }
                    // Login is chained inside the register observer, so it starts only after a
                    // successful registration and reuses the same access token.
                    accountViewModel.wxAccessTokenLogin(accessToken).observe(this, login -> {
                        if (login == null) return;
                        if (login.isSuccess()) {
                            SPUtils.putToken(this, login.getData().getToken());
                            MyApplication.setToken(login.getData().getToken());
                            // Unlike LoginActivity, the username comes from the reply's phone
                            // rather than typed input, and only the token is written to SPUtils.
                            MyApplication.setUsername(login.getData().getPhone());
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        } else {
                            showToast(login.getMsg());
                        }
                    });
                });
    }
}
