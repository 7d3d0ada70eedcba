/*
 * Lets a user change the password. The confirm tap reads the old password, the new password and
 * its repeat, stops with a toast if the two new entries differ, and otherwise sends updatePwd
 * through AccountViewModel. The LiveData observer closes the screen on success or shows the server
 * message on failure.
 */
package com.quararia.fingertip.ui.account;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;

import javax.inject.Inject;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.et_newPwd)
    EditText etNewPwd;

    @BindView(R.id.et_newPwdAgain)
    EditText etNewPwdAgain;

    @BindView(R.id.et_oldPwd)
    EditText etOldPwd;

    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    @Inject
    AccountViewModel accountViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        ButterKnife.bind(this);
        getDagger().inject(this);
        //自定义标题栏
        initTitleBar(true, true, "修改密码");
    }

    @OnClick({R.id.tv_confirm})
    public void onClick(View v) {
        int viewId = v.getId();
        switch (viewId){
            case R.id.tv_confirm:
                confirm();
                break;
        }
    }

    /**
     * 确定
     */
    private void confirm(){
        // All three values are trimmed, so new entries that differ only in surrounding spaces
        // count as equal.
        final String originPwd = etOldPwd.getText().toString().trim();
        final String passWord = etNewPwd.getText().toString().trim();
        final String passWordAgain = etNewPwdAgain.getText().toString().trim();
        if (!passWord.equals(passWordAgain)) {
            showToast("两次密码输入不相等");
            return;
        }
            // The repeated entry is sent as the new password; after the equality check it matches
            // the first entry.
            accountViewModel.updatePwd(passWordAgain,originPwd)
                    .observe(this, observer);
    }

    /**
     * One observer instance serves every confirm tap, so repeated taps do not add new handler
     * objects.
     */
    Observer<BaseResponse<String>> observer = new Observer<BaseResponse<String>>() {
        @Override
        public void onChanged(BaseResponse<String> response) {
            if (response.isSuccess()) {
                showToast("修改成功");
                finish();
            } else {
                showToast(response.getMsg());
            }
        }
    };
}
