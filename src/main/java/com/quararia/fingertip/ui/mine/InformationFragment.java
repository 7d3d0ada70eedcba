/*
 * Keeps the profile screen in step with three sources that onLoadRetry observes on every resume:
 * the account answer, the edit handed back by the editing screen, and the WeChat binding state.
 * Every change goes through save, which sends a one-field map to updateCustomer. That change may
 * be typed on the editing screen, picked in a dialog or uploaded. A successful save calls
 * getCustomerCarProduct(true). The avatar takes a longer path: the gallery result fetches STS
 * credentials, upload puts the picture on the file host, and the new key is saved like any other
 * field.
 */
package com.quararia.fingertip.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.model.Customer;
import com.quararia.fingertip.model.Edit;
import com.quararia.fingertip.model.STS;
import com.quararia.fingertip.ui.LoginActivity;
import com.quararia.fingertip.ui.account.ChangePwdActivity;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.GlideUtils;
import com.quararia.fingertip.util.SPUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import okhttp3.HttpUrl;

/**
 * The customer's profile: each field is edited in place or through EditInfoFragment and saved
 * with updateCustomer; the avatar is a gallery picture uploaded to the file host. Also WeChat
 * binding, password change and logout.
 */
public class InformationFragment extends BaseFragment {

    @Inject
    MainViewModel mainViewModel;
    @Inject
    AccountViewModel accountViewModel;

    /**
     * Filled by ButterKnife. initView already uses title, so binding has to be done before
     * initView runs.
     */
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.bt_logout)
    TextView btLogout;
    @BindView(R.id.headPic)
    RoundedImageView headpic;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_resetPwd)
    TextView tvResetPwd;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.tv_name)
    TextView tvName;

    /**
     * Request code that onActivityResult checks to tell the avatar pick apart from other results.
     */
    private static final int PICK_HEADPIC = 1;

    /**
     * Last binding state reported by wxObserver, false until the first successful check. It
     * decides whether a tap on the WeChat row unbinds or starts authorisation.
     */
    private boolean wxBound;
    /**
     * Picture chosen in the gallery, held only between the pick and the STS answer. stsObserver
     * clears it, so a later STS answer uploads nothing.
     */
    private Uri picked;

    @Override
    public int layoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public boolean initView() {
        // Must run before onLoadRetry reads either view model.
        getDagger().inject(this);
        title.setText("个人信息");
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on return from WeChat, so a new binding shows at once.
        onLoadRetry();
    }

    @Override
    public void onLoadRetry() {
        // When offline, the holder shows its network-error state and none of the three
        // observations is made.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        mainViewModel.getCustomerCarProduct(false).observe(getViewLifecycleOwner(), observer);
        mainViewModel.getEdit().observe(getViewLifecycleOwner(), editObserver);
        accountViewModel.checkBindthird().observe(getViewLifecycleOwner(), wxObserver);
    }

    Observer<BaseResponse<CustomerCarProduct>> observer = response -> {
        if (response == null || !response.isSuccess())
            return;
        Customer customer = response.getData().getCustomer();
        // headImgUrl holds a key on the file host, so the full address is built by prefixing it.
        // The default avatar is passed for both of GlideUtils' images.
        Glide.with(getContext())
                .load("https://files.example/" + customer.getHeadImgUrl())
                .apply(GlideUtils.newRequestOptions(R.mipmap.avatar_default, R.mipmap.avatar_default))
                .into(headpic);
        tvName.setText(customer.getNickName());
        // Sex is stored as "1" or "2". Any other value, null included, shows empty. The sex dialog
        // saves position + 1 to match this.
        tvSex.setText("1".equals(customer.getSex()) ? "男" : "2".equals(customer.getSex()) ? "女" : "");
        tvBirthday.setText(customer.getBirthday());
        tvAddress.setText(customer.getAddress());
        tvEmail.setText(customer.getEmail());
    };

    /** EditInfoFragment hands back the label's string id as its title; it names the field. */
    Observer<Edit> editObserver = edit -> {
        if (edit == null)
            return;
        // The held edit is cleared at once, so a later observation, for example after the view is
        // recreated, finds null and does not save the same edit twice.
        mainViewModel.getEdit().setValue(null);
        // The title must be a decimal string id, as edit() writes it; a non-numeric title throws
        // NumberFormatException. Any id other than nickname or address, such as
        // R.string.info_email, maps to "email".
        int id = Integer.valueOf(edit.getTitle());
        save(id == R.string.info_nickname ? "nickName" : id == R.string.info_address ? "address" : "email", edit.getValue());
    };

    Observer<BaseResponse<String>> wxObserver = response -> {
        if (response != null && response.isSuccess()) {
            // A data value of "1" means bound; any other value counts as unbound.
            wxBound = "1".equals(response.getData());
            tvWx.setText(wxBound ? "已绑定" : "未绑定");
        }
    };

    Observer<BaseResponse<String>> updateObserver = response -> {
        if (response == null)
            return;
        // On success, getCustomerCarProduct(true) is called without observing its return value
        // here. The screen is left to observer, which onLoadRetry attached.
        if (response.isSuccess())
            mainViewModel.getCustomerCarProduct(true);
        else
            showToast(response.getMsg());
    };

    Observer<BaseResponse<String>> unBindObserver = response -> {
        if (response == null)
            return;
        // After unbinding, checkBindthird is called again and its return value is not observed
        // here. wxObserver, attached in onLoadRetry, is what updates wxBound and the label.
        if (response.isSuccess())
            accountViewModel.checkBindthird();
        else
            showToast(response.getMsg());
    };

    Observer<BaseResponse<STS>> stsObserver = response -> {
        // With no picked picture, for example when an STS answer was already held at the time of
        // observing, nothing is uploaded.
        if (response == null || picked == null)
            return;
        if (response.isSuccess())
            upload(picked, response.getData());
        else
            showToast(response.getMsg());
        // picked is cleared after success and failure alike, so one pick starts at most one
        // upload.
        picked = null;
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no URI, returns early and leaves picked as it was.
        if (requestCode != PICK_HEADPIC || resultCode != Activity.RESULT_OK || data == null || data.getData() == null)
            return;
        picked = data.getData();
        mainViewModel.getSTS().observe(getViewLifecycleOwner(), stsObserver);
    }

    /**
     * Puts the picture on the file host under a new key, then saves that key as headImgUrl. With the
     * "serverAddress" setting, the upload goes to that address, as every other request does: the SDK
     * builds its own OkHttp client, which takes no interceptor, so the address is its proxy.
     */
    private void upload(Uri uri, STS sts) {
        // An unset or unparsable setting gives null, and the client then connects directly with
        // the https scheme.
        HttpUrl address = HttpUrl.parse((String) SPUtils.get(getContext(), "serverAddress", ""));
        ClientConfiguration conf = new ClientConfiguration();
        if (address != null) {
            conf.setProxyHost(address.host());
            conf.setProxyPort(address.port());
        }
        // The endpoint takes the setting's scheme when one is set, so an http setting gives an
        // http endpoint. The credentials come from the STS answer.
        OSSClient oss = new OSSClient(getContext(), (address == null ? "https" : address.scheme()) + "://files.example",
                new OSSStsTokenCredentialProvider(sts.getAccessKeyId(), sts.getAccessKeySecret(), sts.getSecurityToken()), conf);
        // The key is built from the current time in milliseconds under head/, with a .jpg ending.
        String key = "head/" + System.currentTimeMillis() + ".jpg";
        oss.asyncPutObject(new PutObjectRequest(sts.getBucketName(), key, uri), new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // Both results are posted through headpic, because View.post runs them on the main
                // thread, where save's observe and the toast must happen.
                headpic.post(() -> save("headImgUrl", key));
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                headpic.post(() -> showToast("头像上传失败"));
            }
        });
    }

    private void save(String key, String value) {
        // Each save sends exactly one field, for example a map of "sex" to "2".
        HashMap<String, String> params = new HashMap<>();
        params.put(key, value);
        mainViewModel.updateCustomer(params).observe(getViewLifecycleOwner(), updateObserver);
    }

    private void edit(int labelId) {
        Bundle bundle = new Bundle();
        // The label id travels as a string title; editObserver parses it back to choose the field
        // name.
        bundle.putString("title", String.valueOf(labelId));
        bundle.putString("inputType", "text");
        goById(R.id.editInfoFragment, bundle);
    }

    @OnClick({R.id.bt_logout, R.id.tv_resetPwd, R.id.container_address, R.id.container_headpic, R.id.container_sex,
            R.id.container_name, R.id.container_email, R.id.container_birthday, R.id.tv_about, R.id.container_wx})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.container_name:
                edit(R.string.info_nickname);
                break;
            case R.id.container_address:
                edit(R.string.info_address);
                break;
            case R.id.container_email:
                edit(R.string.info_email);
                break;
            case R.id.container_headpic:
                // The picked picture comes back through onActivityResult under PICK_HEADPIC.
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_HEADPIC);
                break;
            case R.id.container_sex: {
                ActionSheetDialog dialog = new ActionSheetDialog(getContext(), new String[]{"男", "女"}, null);
                dialog.isTitleShow(false);
                dialog.setOnOperItemClickL((parent, v, position, id) -> {
                    dialog.dismiss();
                    // The first row has position 0 and saves "1"; the second saves "2".
                    save("sex", String.valueOf(position + 1));
                });
                dialog.show();
                break;
            }
            case R.id.container_birthday:
                // The chosen date is saved as yyyy-MM-dd, for example 1990-05-01.
                getTimePickerView((date, v) -> save("birthday",
                        new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date))).build().show();
                break;
            case R.id.container_wx:
                // wxBound chooses between unbinding after a confirmation and sending a new
                // authorisation request.
                if (wxBound) {
                    showNormalDialog(false, "", "确定解除微信绑定?", () -> {
                        dismissDialog();
                        accountViewModel.unBindthird().observe(getViewLifecycleOwner(), unBindObserver);
                    }, this::dismissDialog);
                } else {
                    // WeChat answers in WXEntryActivity, which binds while MainActivity is open.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    // The state value travels with the request and comes back with WeChat's
                    // answer.
                    req.state = "bind";
                    // A false result from sendReq is reported as WeChat not being installed.
                    if (!WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID").sendReq(req))
                        showToast("未安装微信");
                }
                break;
            case R.id.tv_resetPwd:
                startActivity(new Intent(getActivity(), ChangePwdActivity.class));
                break;
            case R.id.tv_about:
                goById(R.id.abountFragment, null);
                break;
            case R.id.bt_logout:
                showNormalDialog(false, "", "确定退出登录?", () -> {
                    dismissDialog();
                    // Both the stored token and the in-memory one are cleared before the login
                    // screen starts and this activity finishes, so neither copy of the old token
                    // is left.
                    SPUtils.putToken(getContext(), null);
                    MyApplication.setToken(null);
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }, this::dismissDialog);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        NavHostFragment.findNavController(this).navigateUp();
    }
}
