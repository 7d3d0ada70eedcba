/*
 * Shows one coupon that arrives as JSON in the arguments. initView parses that string into a
 * Coupon, fills the text views, and sets the state tag and the QR image's opacity from the coupon
 * status. The QR bitmap waits for ivCode's first layout pass, because its measured width and
 * height become the bitmap size passed to generateBitmap. The back arrow pops the navigation
 * stack.
 */
package com.quararia.fingertip.ui.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.coupon.Coupon;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.DateUtils;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class CouponDetailFragment extends BaseFragment {
    /**
     * Argument key for the coupon's Gson JSON. CouponItemFragment writes it on item click and
     * initView reads it, so both sides must use this constant.
     */
    public static final String COUPON = "coupon";
    @Inject
    MainViewModel mainViewModel;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_coupon_desc)
    TextView tvCouponDesc;
    @BindView(R.id.tv_coupon_no)
    TextView tvCouponNo;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.iv_state)
    ImageView ivState;
    /**
     * Parsed from the arguments in initView; the layout callback reads it later to build the QR
     * payload.
     */
    private Coupon coupon;

    public static CouponDetailFragment newInstance() {
        return new CouponDetailFragment();
    }

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        // Injection has to run before any injected field is used.
        getDagger().inject(this);
        Gson gson = new Gson();
        // The arguments must hold the COUPON string; Gson returns null for a null string, and the
        // setText calls below would then throw.
        coupon = gson.fromJson(getArguments().getString(COUPON), Coupon.class);
        tvCouponDesc.setText(coupon.getCouponName());
        tvCouponNo.setText("卡券号: " + coupon.getCouponNo());
        tvEndTime.setText("有效期至: " + DateUtils.dateFormat(coupon.getExpireTime(), "yyyy-MM-dd"));
        tvShopName.setText("可用门店: " + coupon.getShopName());
        tvValue.setText(coupon.getPrice());
        title.setText("优惠券");
        tvDesc.setText(coupon.getUsageDesc());
        tvCode.setText("验证码: " + coupon.getCheckCode());
        // Before layout the ImageView's width and height are zero, so the bitmap is built in the
        // first global layout callback, once real sizes are known.
        ivCode.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first means the code is encoded once; otherwise every
                // later layout pass would encode it again.
                ivCode.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                BitmapFactory.decodeResource(getResources(), R.drawable.applogo);
                // The payload joins coupon number and check code with a comma, so number "A1" and
                // code "9" give "A1,9". A null result from generateBitmap leaves the view with no
                // image.
                ivCode.setImageBitmap(generateBitmap(coupon.getCouponNo() + "," + coupon.getCheckCode(), ivCode.getWidth(), ivCode.getHeight()));

            }
        });
        // Statuses 2 and 3 dim the QR code to 40% opacity.
        if (coupon.getCouponStatus() == 2 || coupon.getCouponStatus() == 3) {
            ivCode.setAlpha(0.4f);
        }
        // Status 2 shows the used tag and 3 the disabled tag; any other status hides the tag view.
        if (coupon.getCouponStatus() == 2) {
            ivState.setImageResource(R.mipmap.tag_used);
        } else if (coupon.getCouponStatus() == 3) {
            ivState.setImageResource(R.mipmap.tag_disabled);
        } else {
            ivState.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * 用字符串生成二维码
     */
    private Bitmap generateBitmap(String str, int width, int height) {
        // Encodes with UTF-8 and error-correction level H, asking for a matrix of exactly width by
        // height so each matrix cell maps to one bitmap pixel.
        QRCodeWriter writer = new QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET,"utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        try {
            BitMatrix encode = writer.encode(str, BarcodeFormat.QR_CODE, width, height,hints);
            // Pixels are stored row by row, so cell (column j, row i) goes to index i*width+j; in
            // a 200-wide image, column 5 of row 2 is index 405. Set cells get 0x00000000, and
            // RGB_565 keeps no alpha, so they draw black on white.
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    if (encode.get(j, i)) {
                        pixels[i * width + j] = 0x00000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);
            // An encode failure or an empty bitmap yields null, which the caller passes straight
            // to setImageBitmap.
            if (bitmap.getWidth() != 0 && bitmap.getHeight() != 0) {
                return bitmap;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // Returns to the previous navigation destination.
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_coupon_detail;
    }
}
