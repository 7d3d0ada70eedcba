/*
 * Receives the result of a WeChat SDK request delivered to this activity by intent and turns it
 * into app actions. onCreate injects the account view model and then passes the intent to the SDK,
 * which calls back onResp. For a granted login, the auth code is exchanged through
 * AccountViewModel. Depending on the reply code, the flow then opens registration, binds WeChat to
 * the signed-in account, or logs in by access token through wxLoginObserver. Share results only
 * show a toast, and most paths end by finishing the activity.
 */
package com.quararia.fingertip.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.WxAccessInfo;
import com.quararia.fingertip.ui.MainActivity;
import com.quararia.fingertip.ui.WechatRegisterActivity;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.util.CloseActivityClass;
import com.quararia.fingertip.util.SPUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

public class WXEntryActivity extends BaseActivity implements IWXAPIEventHandler{
    IWXAPI api;
    /**
     * Compared with resp.getType() in onResp to tell login replies from share replies.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
    private static final int RETURN_MSG_TYPE_SHARE = 2; //分享

    /**
     * Set by getDagger().inject(this) in onCreate through the members injector, so it is null
     * before that call.
     */
    @Inject
    AccountViewModel accountViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxentry);
        setStatusBar();
        // Injection must run before handleIntent below, because the SDK delivers its response to
        // onResp, which uses accountViewModel.
        getDagger().inject(this);

        api= WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // The SDK reads the intent and calls onReq or onResp on this activity.
        api.handleIntent(getIntent(),this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(final BaseResp resp) {
        Log.e("错误码 : ", resp.errCode+"类型="+resp.getType());
        // Branches on the SDK error code first and on the response type second.
        switch (resp.errCode) {
            // A denied or cancelled share shows a failure toast before closing, while a denied or
            // cancelled login closes silently.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //发送取消
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                    showToast("分享失败");
                    finish();
                } else {
                    finish();
                }

                break;
            case BaseResp.ErrCode.ERR_OK:
                int type= resp.getType();
                switch (type) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //用户同意
                        String code=((SendAuth.Resp) resp).code;

                        // Observed with this activity as owner, so the callback stops once the
                        // activity is destroyed.
                        accountViewModel.wxCodeLogin(code).observe(this, new Observer<BaseResponse<WxAccessInfo>>() {
                            @Override
                            public void onChanged(BaseResponse<WxAccessInfo> wxAccessInfoBaseResponse) {
                                // Code 15 leads to registration or binding, code 0 leads to token
                                // login, and any other code shows the server message and closes.
                                if(wxAccessInfoBaseResponse.getCode()==15){
                                    // When CloseActivityClass has no MainActivity, the reply data
                                    // goes to the register screen as an extra. Otherwise, its
                                    // access token is bound to the current account.
                                    if(CloseActivityClass.getActivity(MainActivity.class)==null){

                                        Intent intent=new Intent(WXEntryActivity.this,WechatRegisterActivity.class);
                                        intent.putExtra("wxAccessInfo",wxAccessInfoBaseResponse.getData());
                                        startActivity(intent);
                                        finish();
                                    }else {
                                        //绑定微信
                                        accountViewModel.bindWxByToken(wxAccessInfoBaseResponse.getData().getWxMsg().getAccess_token()).observe(WXEntryActivity.this, new Observer<BaseResponse<WxAccessInfo>>() {
                                            @Override
                                            public void onChanged(BaseResponse<WxAccessInfo> wxAccessInfoBaseResponse) {
                                                if(wxAccessInfoBaseResponse.isSuccess()){
                                                    //记录微信accesstoken
                                                    SPUtils.put(WXEntryActivity.this,"wxAccessToekn",wxAccessInfoBaseResponse.getData().getWxMsg().getAccess_token());
                                                    SPUtils.put(WXEntryActivity.this,"wxAutoLogin",true);
                                                }

                                            // Finishes whether binding succeeded or not.
                                            finish();
                                            }
                                        });
                                    }

                                }else if(wxAccessInfoBaseResponse.getCode()==0){
                                    //用用户返回的access_token 去登陆

                                    //记录微信accesstoekn
                                    SPUtils.put(WXEntryActivity.this,"wxAccessToekn",wxAccessInfoBaseResponse.getData().getWxMsg().getAccess_token());
                                    SPUtils.put(WXEntryActivity.this,"wxAutoLogin",true);
                                    // The result goes to wxLoginObserver, which saves the session
                                    // token and opens MainActivity.
                                    accountViewModel.wxAccessTokenLogin(wxAccessInfoBaseResponse.getData().getWxMsg().getAccess_token()).observe(WXEntryActivity.this,wxLoginObserver);
                                }else {
                                    showToast(wxAccessInfoBaseResponse.getMsg());
                                    finish();
                                }

                            }
                        });
                        break;

                    case RETURN_MSG_TYPE_SHARE:
                        showToast("分享成功");
                        finish();
                        break;
                }
                break;
            // Any other error code closes the screen without a message.
            default:
                finish();
                break;
        }
    }

    /**
     * Final step of the token login. On success it stores the returned token in preferences and in
     * MyApplication, records the phone as username, and opens MainActivity. On failure it shows
     * the server message, and both branches finish. A null response is ignored and leaves the
     * screen open.
     */
    Observer<BaseResponse<WxAccessInfo>> wxLoginObserver= new Observer<BaseResponse<WxAccessInfo>>() {
        @Override
        public void onChanged(BaseResponse<WxAccessInfo> response) {
            if(response==null){
                return;
            }
            if (response.isSuccess()){
                SPUtils.putToken(WXEntryActivity.this, response.getData().getToken());
                MyApplication.setToken(response.getData().getToken());
                MyApplication.setUsername(response.getData().getPhone());
                Intent intent = new Intent(WXEntryActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }else {
                showToast(response.getMsg());
                finish();
            }
        }
    };
}
