/*
 * Fetches a download link through AccountViewModel, draws it as a QR code and sends the same link
 * to a WeChat chat or timeline. initView injects dependencies and wires the buttons. onViewCreated
 * then calls onLoadRetry, which checks the network and observes the link request. The observer is
 * the only place that sets url and the QR image, and share does nothing until url is set, so a tap
 * before a successful response has no effect.
 */
package com.quararia.fingertip.ui.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import javax.inject.Inject;

/**
 * Shares the app's download link: as a QR code on screen, or through WeChat (WXEntryActivity
 * reports the share).
 */
public class ShareFragment extends BaseFragment {
    /**
     * Filled by getDagger().inject in initView through ShareFragment_MembersInjector; onLoadRetry
     * dereferences it.
     */
    @Inject
    AccountViewModel accountViewModel;

    private ImageView ivQr;
    /**
     * Null until the first successful response; only the observer assigns it.
     */
    private String url;

    @Override
    public int layoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public boolean initView() {
        // Injection has to happen before onLoadRetry touches accountViewModel.
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("分享");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        ivQr = root.findViewById(R.id.iv_qr);
        root.findViewById(R.id.bt_wx_session).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneSession));
        root.findViewById(R.id.bt_wx_timeline).setOnClickListener(v -> share(SendMessageToWX.Req.WXSceneTimeline));
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public void onLoadRetry() {
        // When offline, the holder shows the NET_ERROR status and no request is made, so url stays
        // null.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // The observer is tied to the view's lifecycle, so responses that arrive after the view is
        // destroyed are not delivered to it.
        accountViewModel.getDownLoadUrl().observe(getViewLifecycleOwner(), observer);
    }

    Observer<BaseResponse<String>> observer = response -> {
        // A failed response or one with no data leaves the previous url and QR image unchanged.
        if (response == null || !response.isSuccess() || response.getData() == null)
            return;
        url = response.getData();
        // The QR bitmap is 400 by 400 pixels, whatever size the ImageView has.
        ivQr.setImageBitmap(qrCode(url, 400));
    };

    /**
     * Builds a web-page message whose link is url and whose title is the app name, then hands it
     * to the WeChat SDK for the given scene (chat or timeline).
     */
    private void share(int scene) {
        if (url == null)
            return;
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = getString(R.string.app_name);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds makes each request's transaction id distinct, for
        // example "share" followed by the timestamp.
        req.transaction = "share" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        // sendReq returns false when the request cannot be handed to WeChat, and only then is the
        // toast shown.
        if (!WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID").sendReq(req))
            showToast("未安装微信");
    }

    /**
     * Returns null instead of throwing when ZXing cannot encode the text.
     */
    private static Bitmap qrCode(String text, int size) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            // The BitMatrix is copied row by row into an ARGB array at index y * size + x; for
            // size 400, module x=3, y=2 lands at 803. A set module becomes opaque black and an
            // unset one opaque white.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++)
                for (int x = 0; x < size; x++)
                    pixels[y * size + x] = matrix.get(x, y) ? 0xff000000 : 0xffffffff;
            // RGB_565 drops alpha, which loses nothing here because every pixel written is fully
            // opaque.
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.RGB_565);
        } catch (WriterException e) {
            return null;
        }
    }
}
