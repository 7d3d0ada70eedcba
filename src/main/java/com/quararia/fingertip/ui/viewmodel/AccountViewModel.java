/*
 * Sends account, SMS-code, password, feedback, download-link and WeChat binding or login requests
 * through FingertipApi and returns one MediatorLiveData per request. Each public method first
 * reassigns its field from creatLiveData, then enqueues one Retrofit call with a CallBack built
 * from this view model and that field, and returns the field at once, before any response arrives.
 * Some methods share a field: the three SMS-code methods all use sms, and bindWx and bindWxByToken
 * both use bindWxResult. Every WeChat-related call passes 1 and the same string literal alongside
 * its own arguments.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.FingertipApi;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Feedback;
import com.quararia.fingertip.model.WxAccessInfo;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import java.util.List;

import retrofit2.Retrofit;

public class AccountViewModel extends BaseViewModel {

    /**
     * Read only in the constructor to build fingertipApi; no request method uses it directly.
     */
    Retrofit mRetrofit;
    FingertipApi fingertipApi;

    public AccountViewModel(Retrofit retrofit) {
        mRetrofit = retrofit;
        // Retrofit.create returns a proxy whose methods build Call objects, and each request
        // method below enqueues one such call.
        fingertipApi = mRetrofit.create(FingertipApi.class);
    }

    /**
     * 注册
     */
    public MediatorLiveData<BaseResponse<String>> registerResult;

    public MediatorLiveData<BaseResponse<String>> register(String phone, String password, String code) {
        // Reassigning the field from creatLiveData's result makes the field and the returned
        // object the same one, so the caller observes exactly what the CallBack is given.
        registerResult = creatLiveData(registerResult);
        // enqueue runs the request asynchronously and returns at once, so registerResult is
        // returned before any response; the fourth argument is a fixed string literal, not caller
        // input.
        fingertipApi.register(phone, password, code, "zhijianbeidou").enqueue(new CallBack<BaseResponse<String>>(this, registerResult));
        return registerResult;
    }

    /**
     * 获取注册验证码
     */
    public MediatorLiveData<BaseResponse<String>> sms;

    public MediatorLiveData<BaseResponse<String>> sendRegisterSmsCode(String phone) {
        sms = creatLiveData(sms);
        // The three SMS-code methods differ only in the int given to sendSmsCode (701 here, 702 in
        // sendForgetPwdSmsCode, 703 in sendBindthirdSmsCode), and all three reuse the sms field.
        fingertipApi.sendSmsCode(phone, 701).enqueue(new CallBack<BaseResponse<String>>(this, sms));
        return sms;
    }


    /**
     * 忘记密码
     */
    public MediatorLiveData<BaseResponse<String>> forgetPwdResult;

    public MediatorLiveData<BaseResponse<String>> findPwd(String phone, String pwd, String smsCode) {
        forgetPwdResult = creatLiveData(forgetPwdResult);
        fingertipApi.forgetPwd(phone, pwd, smsCode).enqueue(new CallBack<BaseResponse<String>>(this, forgetPwdResult));
        return forgetPwdResult;
    }

    /**
     * 获取忘记密码验证码
     */
    public MediatorLiveData<BaseResponse<String>> sendForgetPwdSmsCode(String phone) {
        sms = creatLiveData(sms);
        fingertipApi.sendSmsCode(phone, 702).enqueue(new CallBack<BaseResponse<String>>(this, sms));
        return sms;
    }


    /**
     * 修改密码
     */
    public MediatorLiveData<BaseResponse<String>> updatePwd;

    /**
     * The field and this method share the name updatePwd, which Java allows because fields and
     * methods live in separate namespaces.
     */
    public MediatorLiveData<BaseResponse<String>> updatePwd(String newPwd, String oldPwd) {
        updatePwd = creatLiveData(updatePwd);
        // The new password is passed first and the old one second, matching this method's
        // parameter order; since both are String, a call site that swaps them still compiles.
        fingertipApi.updatePwd(newPwd, oldPwd).enqueue(new CallBack<BaseResponse<String>>(this, updatePwd));
        return updatePwd;
    }

    /**
     * 反馈
     */
    public MediatorLiveData<BaseResponse<String>> addFeedback;

    public MediatorLiveData<BaseResponse<String>> addFeedback(long carId, final int expType, String txt) {
        addFeedback = creatLiveData(addFeedback);
        // LiveData.setValue must be called on the main thread; clearing to null first means an
        // observer sees null rather than the previous feedback response before the new call
        // completes.
        addFeedback.setValue(null);
        fingertipApi.insertFeedback(carId, expType, txt).enqueue(new CallBack<BaseResponse<String>>(this, addFeedback));
        return addFeedback;
    }


    /**
     * 反馈列表
     */
    private MediatorLiveData<BaseResponse<List<Feedback>>> feedbackList;

    public MediatorLiveData<BaseResponse<List<Feedback>>> getFeedbackList(long carId) {
        feedbackList = creatLiveData(feedbackList);
        // The arguments 1 and 1000 are fixed on every call; carId is the only caller input.
        fingertipApi.getFeedbackList(carId, 1, 1000).enqueue(new CallBack<BaseResponse<List<Feedback>>>(this, feedbackList));
        return feedbackList;
    }


    private MediatorLiveData<BaseResponse<String>> downLoadUrl;

    public MediatorLiveData<BaseResponse<String>> getDownLoadUrl() {
        downLoadUrl = creatLiveData(downLoadUrl);
        // The diamond lets the compiler infer CallBack's type argument from downLoadUrl, where the
        // rest of this class spells it out.
        fingertipApi.getDownloadUrl().enqueue(new CallBack<>(this, downLoadUrl));
        return downLoadUrl;
    }

    /**
     * 获取绑定验证码
     */
    public MediatorLiveData<BaseResponse<String>> sendBindthirdSmsCode(String phone) {
        sms = creatLiveData(sms);
        fingertipApi.sendSmsCode(phone, 703).enqueue(new CallBack<BaseResponse<String>>(this, sms));
        return sms;
    }

    /**
     * 绑定微信
     */

    private MediatorLiveData<BaseResponse<WxAccessInfo>> bindWxResult;

    public MediatorLiveData<BaseResponse<WxAccessInfo>> bindWx(String accessToken, String phone, String smsCode) {
        bindWxResult = creatLiveData(bindWxResult);
        // This writes to bindWxResult, the same field bindWxByToken uses, so both binding paths
        // deliver their WxAccessInfo through one live data object.
        fingertipApi.bindThrid(accessToken, 1, phone, smsCode, "YOUR_WX_APP_ID").enqueue(new CallBack<BaseResponse<WxAccessInfo>>(this, bindWxResult));
        return bindWxResult;
    }

    /**
     * 微信注册
     */
    private MediatorLiveData<BaseResponse<String>> wxRegisterResult;

    public MediatorLiveData<BaseResponse<String>> wxRegister(String accessToken, String phone, String smsCode, String pwd) {
        wxRegisterResult = creatLiveData(wxRegisterResult);
        // As in addFeedback, the value is reset to null on the main thread before the request, so
        // an earlier registration result is not what observers see first.
        wxRegisterResult.setValue(null);
        fingertipApi.thridRegister(accessToken, 1, phone, smsCode, pwd, "YOUR_WX_APP_ID").enqueue(new CallBack<BaseResponse<String>>(this, wxRegisterResult));
        return wxRegisterResult;
    }

    /**
     * 微信accessToken登录
     */
    private MediatorLiveData<BaseResponse<WxAccessInfo>> wxAccessTokenLoginResult;

    public MediatorLiveData<BaseResponse<WxAccessInfo>> wxAccessTokenLogin(String accessToken) {
        wxAccessTokenLoginResult = creatLiveData(wxAccessTokenLoginResult);
        // Cleared to null before enqueuing, the same way as in wxRegister.
        wxAccessTokenLoginResult.setValue(null);
        fingertipApi.thirdAccessTokenLoginLogin(accessToken, 1, "YOUR_WX_APP_ID").enqueue(new CallBack<BaseResponse<WxAccessInfo>>(this, wxAccessTokenLoginResult));
        return wxAccessTokenLoginResult;
    }

    private MediatorLiveData<BaseResponse<WxAccessInfo>> wxCodeLoginResult;

    public MediatorLiveData<BaseResponse<WxAccessInfo>> wxCodeLogin(String code) {
        wxCodeLoginResult = creatLiveData(wxCodeLoginResult);
        // Unlike wxAccessTokenLogin, there is no reset to null here, so an observer attaching
        // again is first given the last stored code-login result, as LiveData redelivers its
        // current value.
        fingertipApi.thirdCodeLoginLogin(code, 1, "YOUR_WX_APP_ID").enqueue(new CallBack<BaseResponse<WxAccessInfo>>(this, wxCodeLoginResult));
        return wxCodeLoginResult;
    }

    /**
     * 微信绑定
     */
    public MediatorLiveData<BaseResponse<WxAccessInfo>> bindWxByToken(String accessToken) {
        // Reuses bindWxResult from bindWx, so a caller holding that object may receive either
        // binding response.
        bindWxResult = creatLiveData(bindWxResult);
        fingertipApi.bindThridByToken(accessToken, 1, "YOUR_WX_APP_ID").enqueue(new CallBack<BaseResponse<WxAccessInfo>>(this, bindWxResult));
        return bindWxResult;
    }

    /**
     * 检验绑定
     */
    private MediatorLiveData<BaseResponse<String>> checkBindWx;

    public MediatorLiveData<BaseResponse<String>> checkBindthird() {
        checkBindWx = creatLiveData(checkBindWx);
        // Takes no parameters; the request carries only 1 and the string literal.
        fingertipApi.checkBindthird(1, "YOUR_WX_APP_ID").enqueue(new CallBack<BaseResponse<String>>(this, checkBindWx));
        return checkBindWx;
    }

    /**
     * 解绑
     */
    private MediatorLiveData<BaseResponse<String>> unBindthird;

    public MediatorLiveData<BaseResponse<String>> unBindthird() {
        unBindthird = creatLiveData(unBindthird);
        // Like checkBindthird, the call carries no caller input.
        fingertipApi.unBindthird(1, "YOUR_WX_APP_ID").enqueue(new CallBack<BaseResponse<String>>(this, unBindthird));
        return unBindthird;
    }

}
