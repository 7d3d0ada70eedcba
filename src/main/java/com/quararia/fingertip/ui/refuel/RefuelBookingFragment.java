/*
 * Shows one fuel station, passed in as JSON under the "station" argument, and lets the user pick a
 * fuel type, an oil name and a pump gun before opening a checkout web page. initView fills three
 * grids. The type grid holds each distinct type found in the station's prices. The name grid holds
 * the names of the selected type. The gun grid holds the gun numbers of the first matching price.
 * Picking a type or a name rewrites the price labels and the grids below it. The confirm button
 * asks DeviceViewModel for permission. Status 0 goes straight to makeSure; any other status shows
 * a balance dialog first. makeSure asks for confirmation when the shown distance is 500 m or more,
 * and goPay then builds the checkout URL from the selected gun.
 */
package com.quararia.fingertip.ui.refuel;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GasItemAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.DevicePemisstion;
import com.quararia.fingertip.model.czb.GasInfo;
import com.quararia.fingertip.ui.WebViewActivity;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;
import com.quararia.fingertip.util.BaiduUtils;
import com.quararia.fingertip.util.GridItemDecoration;
import com.quararia.fingertip.util.Tool;
import com.xh.baselibrary.widget.CircleImageView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import ezy.ui.view.RoundButton;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * 加油订单
 */
public class RefuelBookingFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView title;

    /**
     * Bundle key. The caller must put the station here as a GasInfo.Result JSON string, which
     * initView parses with Gson.
     */
    public static final String fuel_station = "station";
    @Inject
    RefuelViewModel refuelViewModel;
    @Inject
    DeviceViewModel deviceViewModel;
    @Inject
    MainViewModel mainViewModel;
    @Inject
    CarViewModel carViewModel;
    @BindView(R.id.rv_oil_no)
    RecyclerView rvOilNo;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_gun)
    RecyclerView rvGun;
    @BindView(R.id.tv_navigation)
    TextView tvDistance;
    @BindView(R.id.tv_gas_station_name)
    TextView tvName;
    @BindView(R.id.tv_gas_station_address)
    TextView tvAddress;
    @BindView(R.id.iv_logo)
    CircleImageView logo;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    @BindView(R.id.tv_fuel_discount)
    TextView tvFuelDiscount;
    @BindView(R.id.tv_fuel_price)
    TextView tvFuelPrice;
    @BindView(R.id.tv_dif_price)
    TextView tvDifPrice;
    /**
     * oilNoAdapter and typeAdapter are built directly in initView. gunAdapter is created only
     * inside the default-selection loop at the end of initView; later clicks swap its list with
     * setDatas. goPay reads its selected text.
     */
    private GasItemAdapter oilNoAdapter, typeAdapter, gunAdapter;
    private String logoUrl;
    /**
     * Built in initView with the first child of the activity's decor view, and shown with latLng
     * when the distance label is tapped.
     */
    private FindCarDialog findCarDialog;
    /**
     * Built in initView from 14 and 24 dp converted to pixels, because AbsoluteSizeSpan(int) takes
     * pixels. The small one sizes the currency sign and the large one the price digits, on every
     * price update.
     */
    private AbsoluteSizeSpan absoluteSizeSpan14, absoluteSizeSpan24;//字体大小
    /**
     * Shared by every price label. The digit range gets a new span with the same colour instead of
     * this instance, because a Spannable keeps one range per span object, so setting this object a
     * second time would move it off the sign.
     */
    private ForegroundColorSpan foregroundColorSpanBlack = new ForegroundColorSpan(Color.parseColor("#333333"));

    /**
     * Indexed by oilType minus one, so oilType 1 maps to the first label and 4 to the last. Every
     * oilType in the station's price list must lie in 1..4.
     */
    private String[] types = new String[]{"汽油", "柴油", "天然气", "其他"};
    /**
     * Parsed once in initView. Every click listener, makeSure and goPay read it, and all
     * selections look things up in its oil price list.
     */
    private GasInfo.Result result;//加油站信息
    private LatLng latLng;
    private RefuelPermisstionDialog refuelPermisstionDialog;
    private int serviceCount;
    /**
     * Filled in initView with every RoundButton found in the screen's own view tree.
     */
    private List<RoundButton> roundButtons = new ArrayList<>();
    /**
     * Set by the permission observer, before the dialog is built, to priceTotal minus amountGun.
     * The dialog's labels and its pass action branch on whether this is above zero.
     */
    double count; // 剩余余额
    /**
     * Stores the response data as serviceCount when the code is 0 and data is present, and 0
     * otherwise. A null response leaves the previous count in place.
     */
    Observer serviceCountObserver = new Observer<BaseResponse<Integer>>() {
        @Override
        public void onChanged(BaseResponse<Integer> response) {
            if (response == null) {
                return;
            }
            if (response.getCode() == 0 && response.getData() != null) {
                serviceCount = response.getData();
            } else {
                serviceCount = 0;
            }
        }
    };


    /**
     * Returns an instance with no arguments. initView reads the station from getArguments(), so
     * the caller has to set arguments before the fragment is shown.
     */
    public static RefuelBookingFragment newInstance() {
        return new RefuelBookingFragment();
    }

    @Override
    public void onLoadRetry() {
        // When offline, shows the network-error state and skips the subscription. Otherwise it
        // observes the service count for as long as the view lives.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        carViewModel.getServiceCount().observe(getViewLifecycleOwner(), serviceCountObserver);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_refuel_booking;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        // Must run first, because the view models stay null until injection and the confirm
        // listener reads deviceViewModel.
        getDagger().inject(this);
        title.setText("加油优惠");
        String station = getArguments().getString(fuel_station);
        result = new Gson().fromJson(station, GasInfo.Result.class);
        // Each grid lays out four items per row.
        rvGun.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvOilNo.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvType.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvGun.addItemDecoration(new GridItemDecoration(10));
        absoluteSizeSpan14 = new AbsoluteSizeSpan(Tool.dip2px(getMyAppliaction(), 14));
        absoluteSizeSpan24 = new AbsoluteSizeSpan(Tool.dip2px(getMyAppliaction(), 24));


        ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
        // Scans this screen's own views, which are not in the window yet. Each RoundButton's tag
        // must be a String amount, which is copied into the amount field with the cursor at the
        // end.
        for (View view : Tool.getAllChildViews(mHolder.getWrapper())) {
            if (view instanceof RoundButton) {
                roundButtons.add((RoundButton) view);
                view.setOnClickListener(view1 -> {
                    String s = (String) view.getTag();
                    etMoney.setText(s);
                    etMoney.setSelection(s.length());
                });
            }
        }
        //找车的弹窗实例化
        findCarDialog = new FindCarDialog(getContext(), decorView.getChildAt(0));

        Glide.with(this).load(result.getGasLogoSmall()).into(logo);
        tvName.setText(result.getGasName());
        tvAddress.setText(result.getGasAddress());
        // Kept for the confirmation dialog in makeSure, which loads the same logo into its own
        // image view.
        logoUrl = result.getGasLogoSmall();

        /**
         *  得到经纬度，转为百度地图经纬度
         */
        latLng = BaiduUtils.MarsTransToBaidu(result.getGasAddressLatitude(), result.getGasAddressLongitude());

        // Distance is in metres. For example, 1234 gives "1.23km". Zero leaves the label empty,
        // and makeSure treats an empty label as "no distance" and pays without the 500 m check.
        if (result.getDistance() != 0) {
            DecimalFormat decimalFormat = new DecimalFormat("0.00");
            double dis = result.getDistance() / 1000.0;
            tvDistance.setText(decimalFormat.format(dis) + "km");
        }
        tvDistance.setOnClickListener(v -> {
            findCarDialog.show(latLng);
        });
        //去重，把查询到的油的类型组装到List中
        Set<String> oilTypes = new HashSet<>();
        // Only the default-selection loop at the end of initView fills this list, and it runs
        // after oilNoAdapter has been built from it.
        List<String> oilNameList = new ArrayList<>();
        // Duplicate types collapse in the set. For example, oilTypes 1, 1, 2 give two entries.
        for (int i = 0; i < result.getOilPriceList().size(); i++) {
            GasInfo.Result.OilPrice oilPrice = result.getOilPriceList().get(i);
            oilTypes.add(types[oilPrice.getOilType()-1]);
        }

        // The order follows HashSet iteration, which is unspecified, so the default type shown
        // first does not follow the order of the price list.
        List<String> typeList = new ArrayList<>();
        for (String string : oilTypes) {
            typeList.add(string);
        }

        oilNoAdapter = new GasItemAdapter(getContext(), oilNameList);
        // Both grids start at index 0. The default-selection loop below fills the labels from
        // typeList.get(0) and from the first name of that type, so index 0 lines up with it.
        oilNoAdapter.setIndex(0);
        typeAdapter = new GasItemAdapter(getContext(), typeList);
        typeAdapter.setIndex(0);

        //手动选择oilName的时候
        oilNoAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                GasInfo.Result.OilPrice chosen = null;
                for (GasInfo.Result.OilPrice oilPrice : result.getOilPriceList()) {

                    TextView tv = (TextView) holder.itemView;
                    if (oilPrice.getOilName().equals(tv.getText())) {
                        chosen = oilPrice;
                    }
                }
                //设置新的价格
                String s = "\u00A5" + " " + chosen.getPriceYfq();
                SpannableString spannableString = new SpannableString(s);
                spannableString.setSpan(foregroundColorSpanBlack, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(absoluteSizeSpan14, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(foregroundColorSpanBlack.getForegroundColor()), 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(absoluteSizeSpan24, 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvFuelDiscount.setText(spannableString);

                //设置原价(国际价格)
                tvFuelPrice.getPaint().setFlags(tvFuelPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tvFuelPrice.setText("国际价" + chosen.getPriceOfficial());

                //设置优惠
                if (!TextUtils.isEmpty(chosen.getPriceYfq()) && !TextUtils.isEmpty(chosen.getPriceOfficial())) {
                    BigDecimal b1 = new BigDecimal(chosen.getPriceOfficial());
                    BigDecimal b2 = new BigDecimal(chosen.getPriceYfq());
                    tvDifPrice.setText("" + b1.subtract(b2));
                }

                // Each gun number gets the suffix "号", which goPay strips again before putting it
                // in the URL. For example, gun 3 shows as "3号" and is sent as "3".
                List<String> gunList = new ArrayList<>();
                if (chosen.getGunNos() != null) {
                    for (GasInfo.Result.OilPrice.Gun gun : chosen.getGunNos()) {
                        gunList.add(gun.getGunNo() + "号");
                    }
                }

                gunAdapter.setDatas(gunList);

            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Collects every oil name of the clicked type in price-list order. Only the first match
        // drives the price labels and supplies the guns, and the name grid is reset to index 0 so
        // it lines up with that first name.
        typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                List<String> nameList = new ArrayList<>();
                List<GasInfo.Result.OilPrice.Gun> gunList = new ArrayList<>();
                for (GasInfo.Result.OilPrice oilPrice : result.getOilPriceList()) {
                    TextView tv = (TextView) holder.itemView;
                    if (types[oilPrice.getOilType() - 1].equals(tv.getText().toString())) {
                        nameList.add(oilPrice.getOilName());
                        // A size of exactly one means this is the first price of the type. Later
                        // prices only add their names.
                        if (nameList.size() == 1) {
                            //设置新的价格
                            String s = "\u00A5" + " " + oilPrice.getPriceYfq();
                            SpannableString spannableString = new SpannableString(s);
                            spannableString.setSpan(foregroundColorSpanBlack, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(absoluteSizeSpan14, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(foregroundColorSpanBlack.getForegroundColor()), 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(absoluteSizeSpan24, 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            tvFuelDiscount.setText(spannableString);
                            //设置原价(国际价格)
                            tvFuelPrice.getPaint().setFlags(tvFuelPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            tvFuelPrice.setText("国际价" + oilPrice.getPriceOfficial());

                            //设置优惠
                            if (!TextUtils.isEmpty(oilPrice.getPriceYfq()) && !TextUtils.isEmpty(oilPrice.getPriceOfficial())) {
                                BigDecimal b1 = new BigDecimal(oilPrice.getPriceOfficial());
                                BigDecimal b2 = new BigDecimal(oilPrice.getPriceYfq());
                                tvDifPrice.setText("" + b1.subtract(b2));
                            }

                            // If the first matching entry has no guns, gunList stays the empty
                            // list and the gun grid is cleared.
                            if (oilPrice.getGunNos() != null) gunList = oilPrice.getGunNos();
                        }
                    }
                }
                //刷新Adapter
                oilNoAdapter.setDatas(nameList);
                oilNoAdapter.setIndex(0);
                List<String> gunNos = new ArrayList<>();
                for (GasInfo.Result.OilPrice.Gun gun : gunList) {
                    gunNos.add(gun.getGunNo() + "号");
                }

                gunAdapter.setDatas(gunNos);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        rvOilNo.setAdapter(oilNoAdapter);
        rvType.setAdapter(typeAdapter);

        //先设置默认显示的类型对应的折扣信息
        for (GasInfo.Result.OilPrice oilPrice : result.getOilPriceList()) {

            // typeList was built from these same prices, so at least one entry matches
            // typeList.get(0), and gunAdapter is always created here when the price list is
            // non-empty.
            if (typeList.get(0).equals(types[oilPrice.getOilType() - 1])){

                oilNameList.add(oilPrice.getOilName());
                if (oilNameList.size() == 1) {
                    //设置新的价格
                    String s = "\u00A5" + " " + oilPrice.getPriceYfq();
                    SpannableString spannableString = new SpannableString(s);
                    spannableString.setSpan(foregroundColorSpanBlack, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSizeSpan14, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new ForegroundColorSpan(foregroundColorSpanBlack.getForegroundColor()), 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(absoluteSizeSpan24, 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvFuelDiscount.setText(spannableString);

                    //设置原价(国际价格)
                    tvFuelPrice.getPaint().setFlags(tvFuelPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvFuelPrice.setText("国际价" + oilPrice.getPriceOfficial());

                    //设置优惠
                    if (!TextUtils.isEmpty(oilPrice.getPriceYfq()) && !TextUtils.isEmpty(oilPrice.getPriceOfficial())) {
                        BigDecimal b1 = new BigDecimal(oilPrice.getPriceOfficial());
                        BigDecimal b2 = new BigDecimal(oilPrice.getPriceYfq());
                        tvDifPrice.setText("" + b1.subtract(b2));
                    }


                    List<String> guns = new ArrayList<>();
                    if (oilPrice.getGunNos() != null) {
                        for (GasInfo.Result.OilPrice.Gun gun : oilPrice.getGunNos()) {
                            guns.add(gun.getGunNo() + "号");
                        }
                    }
                    gunAdapter = new GasItemAdapter(getContext(), guns);
                    rvGun.setAdapter(gunAdapter);
                }
            }
        }


        // Each tap observes the permission LiveData again, and the answer arrives in observer.
        btConfirm.setOnClickListener(v -> {
            deviceViewModel.checkDevicePermission().observe(getViewLifecycleOwner(), observer);
        });

        return true;
    }

    /**
     * Status text for the permission dialog. Status 1 and 2 set it; any other non-zero status
     * reuses whatever was last set.
     */
    String dec = "";
    /**
     * Ignores null or failed responses. Status 0 goes to makeSure. Any other status computes count
     * and shows the permission dialog unless one is already showing.
     */
    Observer<BaseResponse<DevicePemisstion>> observer = new Observer<BaseResponse<DevicePemisstion>>() {
        @Override
        public void onChanged(BaseResponse<DevicePemisstion> devicePemisstionBaseResponse) {
            if (devicePemisstionBaseResponse == null || !devicePemisstionBaseResponse.isSuccess()) {
                return;
            }

            if (devicePemisstionBaseResponse.getData().getStatus() == 1) {
                dec = "您的账号尚未绑定设备";
            } else if (devicePemisstionBaseResponse.getData().getStatus() == 2) {
                dec = "您的设备过期";
            }
            if (devicePemisstionBaseResponse.getData().getStatus() == 0) {
                makeSure();
            } else {
                // For example, priceTotal 500 and amountGun 320 give 180. The dialog then shows
                // the remaining amount, and pass continues to makeSure. A count of 0 or below
                // swaps in the purchase label, and pass opens the service page instead.
                count = devicePemisstionBaseResponse.getData().getPriceTotal() - devicePemisstionBaseResponse.getData().getAmountGun();
                // Builds a new dialog only when none is showing, so a repeated response while it
                // is open does not stack a second one.
                if (refuelPermisstionDialog == null || !refuelPermisstionDialog.isShowing()) {
                    refuelPermisstionDialog = new RefuelPermisstionDialog(getContext(), new RefuelPermisstionDialog.OnButtonClick() {
                        @Override
                        public void onConact() {
                            refuelPermisstionDialog.dismiss();
                            // Posts a fixed number to MainViewModel's call LiveData; whatever
                            // observes it carries out the call.
                            mainViewModel.getCall().setValue("4000000000");
                        }

                        @Override
                        public void onPass() {
                            // Dismisses before branching, so the dialog is gone whether the next
                            // step is makeSure or the service page.
                            refuelPermisstionDialog.dismiss();
                            if (count > 0) {
                                makeSure();
                            } else {
                                Intent intent = new Intent(getMyAppliaction(), WebViewActivity.class);
                                String url = "https://app.example/bdservices/pages/service-detail/service-detail?mealId="+3+"&isAndroid=1";
                                // Passes the session token and the Android flag as extra query
                                // parameters on the service page URL.
                                intent.putExtra("url",url + "&token=" + MyApplication.getToken() + "&isAndroid=true");
                                startActivity(intent);
                            }
                        }
                    });
                    // These labels are chosen once, when the dialog is built, from the count
                    // computed just above.
                    if (count <= 0) {
                        refuelPermisstionDialog.setLeftText("购买套餐");
                        refuelPermisstionDialog.setCount("优惠加油额度已用完");
                    } else {
                        refuelPermisstionDialog.setLeftText("我知道了");
                        refuelPermisstionDialog.setCount(getString(R.string.fuel_count, String.valueOf(count)));
                    }
                    refuelPermisstionDialog.setStatus(dec);
                    refuelPermisstionDialog.show();
                }
            }
        }
    };

    /**
     * Reads the distance label back. At 500 m or more, it shows a confirmation dialog, and payment
     * is reached only through that dialog's pay button. Below 500 m, or with an empty label, it
     * goes straight to goPay.
     */
    public void makeSure() {
        //判断距离是否大于500m
        if (!TextUtils.isEmpty(tvDistance.getText().toString())) {
            // Parses back the text written in initView, "<distance>km", taking everything before
            // the first "k" and converting to metres, e.g. "0.48km" gives 480, and a locale's
            // "0,48km" too. If that display format changes, this parse must change with it.
            String s = tvDistance.getText().toString().substring(0, tvDistance.getText().toString().indexOf("k"));
            double v = Double.parseDouble(s.replace(",", ".")) * 1000;
            // True for 500 and above. For example, "0.50km" gives 500 and shows the dialog, while
            // "0.49km" gives 490 and pays directly.
            if (!(v < 500)) {
                Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_refuel_sign, null, false);
                ImageView cancel = view.findViewById(R.id.iv_cancel);
                cancel.setOnClickListener(v1 -> {
                    dialog.dismiss();
                });
                CircleImageView imageView = view.findViewById(R.id.iv);
                Glide.with(this).load(logoUrl).into(imageView);
                TextView name = view.findViewById(R.id.tv_gas_station_name);
                name.setText(result.getGasName());
                RoundButton tv_pay = view.findViewById(R.id.tv_pay);
                TextView tv_reChoose = view.findViewById(R.id.tv_reChoose);
                // Dismisses before goPay, so the dialog is not left behind when the web page
                // opens. The re-choose button only closes it, leaving the selections as they were.
                tv_pay.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    goPay();
                });
                tv_reChoose.setOnClickListener(v1 -> dialog.dismiss());
                dialog.setContentView(view);
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int screenWidth = metrics.widthPixels;
                Window window = dialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Both sides scale with screen width. For example, a 1080 px wide screen gives a
                // 756 × 702 px dialog.
                attributes.width = (int) (screenWidth * 0.7);
                attributes.height = (int) (screenWidth * 0.65);
                window.setAttributes(attributes);
                dialog.show();
            } else {
                goPay();
            }
        } else {
            goPay();
        }

    }


    /**
     * Opens checkout for the selected pump. Nothing happens beyond a toast until a gun is chosen,
     * meaning getSelectedText() is non-null; the gun and oil lists reach the page only as the gunNo
     * parameter.
     */
    private void goPay() {
        if (gunAdapter.getSelectedText() == null) {
            showToast("请选择油枪号");
            return;
        }

        Intent intent = new Intent(getContext(), WebViewActivity.class);
        // Appends the parameters in a fixed order: platformCode is the logged-in user name, gasId
        // the station, and gunNo the selected number with "号" removed.
        StringBuffer url0 = new StringBuffer("https://open.czb365.com/redirection/todo/?");
        url0.append("platformType" + "=" + "PLATFORM_TYPE");
        url0.append("&platformCode" + "=" + MyApplication.getUsername());
        url0.append("&gasId" + "=" + result.getGasId());
        url0.append("&gunNo" + "=" + gunAdapter.getSelectedText().replace("号",""));
        Log.i("TTTTTT",url0.toString());
        intent.putExtra("url", url0.toString());
        startActivity(intent);
    }

    /**
     * Pops this screen off the navigation back stack.
     */
    @OnClick(R.id.iv_back)
    public void backClick() {
        NavHostFragment.findNavController(this).navigateUp();
    }
}
