/*
 * Builds the home dashboard for the signed-in user's car and nearby fuel prices from a chain of
 * LiveData requests. onLoadRetry asks for the car tip and the customer's car. The car answer fires
 * the shop, maintenance, exam, mileage and insurance requests. The shop answer builds the ad list
 * and then requests CRM ads, the login ad and the managers, and the manager answer ends a
 * pull-to-refresh. Separately, a known position leads to nearby stations, then a token, then the
 * price detail for grade 92. The shared fields urls, mCar, mDevice, mStoreInfo, results, mCzbToken
 * and oil carry state between these observers.
 */
package com.quararia.fingertip.ui.index;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.adapter.ImageBannerAdapter;
import com.quararia.fingertip.adapter.ManagerBannerAdapter;
import com.quararia.fingertip.model.Ad;
import com.quararia.fingertip.model.AdLogin;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.BindPhone;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.model.CarShop;
import com.quararia.fingertip.model.CarShopAd;
import com.quararia.fingertip.model.CarTip;
import com.quararia.fingertip.model.CrmAd;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.model.Device;
import com.quararia.fingertip.model.Exam;
import com.quararia.fingertip.model.InsurancePolicy;
import com.quararia.fingertip.model.MaintainSign;
import com.quararia.fingertip.model.Manager;
import com.quararia.fingertip.model.Mileage;
import com.quararia.fingertip.model.czb.CzbToken;
import com.quararia.fingertip.model.czb.GasInfo;
import com.quararia.fingertip.ui.MainActivity;
import com.quararia.fingertip.ui.WebViewActivity;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.trip.TripActivity;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.AdvertViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.MaintainViewModel;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;
import com.quararia.fingertip.util.AppUpdateUtil;
import com.quararia.fingertip.util.BaiduUtils;
import com.quararia.fingertip.util.DateUtils;
import com.quararia.fingertip.util.GlideUtils;
import com.quararia.fingertip.util.SPUtils;
import com.quararia.fingertip.util.Tool;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xh.baselibrary.callback.BaseViewModelUtils;
import com.xh.baselibrary.callback.OnClickListener;
import com.xh.baselibrary.model.RequestErrBean;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * The injected view models are null until initView runs getDagger().inject(this), so every request
 * and observer below depends on that call coming first.
 */
public class IndexFragment extends BaseFragment {
    @BindView(R.id.ad_banner)
    Banner adBanner;
    @Inject
    CarViewModel carViewModel;
    @Inject
    AccountViewModel accountViewModel;
    @Inject
    MainViewModel mainViewModel;
    @Inject
    MaintainViewModel maintainViewModel;
    @BindView(R.id.store_banner)
    Banner storeBanner;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.iv_car_logo)
    ImageView ivCarLogo;
    @BindView(R.id.tv_mileage)
    TextView tvMileage;
    @BindView(R.id.tv_annual_date)
    TextView tvAnnualDate;
    @BindView(R.id.tv_annual_residue)
    TextView tvAnnualResidue;
    @BindView(R.id.tv_last_maintain_date)
    TextView tvLastMaintainDate;
    @BindView(R.id.tv_last_maintain_mileage)
    TextView tvLastMaintainMileage;
    @BindView(R.id.tv_next_maintain_date)
    TextView tvNextMaintainDate;
    @BindView(R.id.tv_next_maintain_mileage)
    TextView tvNextMaintainMileage;
    @BindView(R.id.tv_renewal_date)
    TextView tvRenewalDate;
    @BindView(R.id.tv_renewal_residue)
    TextView tvRenewalResidue;
    @BindView(R.id.scroll)
    ScrollView scrollView;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.iv_headpic)
    RoundedImageView headPic;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.refresh)
    ClassicsHeader refresh;
    @BindView(R.id.tv_fuel_discount)
    TextView tvfuelDiscount;
    @BindView(R.id.tv_refuel)
    TextView tvRefuel;
    /**
     * Holds one indicator view per store banner page, built by managerObserver in the same order
     * as storeInfos. onPageSelected indexes it by page position, so the two lists must always be
     * rebuilt together.
     */
    private List<View> indicators;
    private ManagerBannerAdapter managerBannerAdapter;
    @Inject
    AdvertViewModel advertViewModel;
    @Inject
    RefuelViewModel refuelViewModel;
    @Inject
    DeviceViewModel deviceViewModel;

    //公共方法
    public static IndexFragment newInstance() {
        return new IndexFragment();
    }
    /**
     * Reloads the whole dashboard. When offline it shows the network error state and sends
     * nothing. Otherwise it starts the two root requests whose observers drive every other card.
     */
    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())){
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR_NOT_NEED_MARGIN);
            return;
        }
        carViewModel.getCarTip().observe(getViewLifecycleOwner(),carTipObserver);
        mainViewModel.getCustomerCarProduct(true).observe(getViewLifecycleOwner(),customerCarProductObserver);
        // During a pull-to-refresh the header already shows progress, so the full-page loading
        // state is only shown for a first load or a retry.
        if(!smartRefreshLayout.isRefreshing()) mHolder.showLoadingStatus(GlobalAdapter.LOADING_NOT_NEED_MARGIN);
    }
    //私有方法
    private String mCzbToken;
    /**
     * Ad banner entries. carShopObserver creates this list afresh, and crmAdvertObserver then adds
     * to it, so CRM ads can only be merged after a shop answer has arrived.
     */
    private ArrayList<Ad> urls;
    private Car mCar;
    private Device mDevice;
    /**
     * The shop's entry for the store banner. It is set only on a successful shop answer, so after
     * a failed refresh the entry from an earlier answer is still used.
     */
    private StoreInfo mStoreInfo;
    private ArrayList<StoreInfo> storeInfos;
    /**
     * Stations with their distance from the current position, filled by gasInfoObserver and
     * filtered by itemClick.
     */
    private List<GasInfo.Result> results=new ArrayList<>();
    /**
     * The first non-null position seen. The position observer uses it so the automatic station
     * lookup runs once per view.
     */
    private LatLng location;
    /**
     * Set once the no-service dialog has been shown, so serviceCountObserver opens it at most once
     * for this fragment.
     */
    private boolean hasSign;
    private CarTip carTip;
    /**
     * Shows a dialog with three actions. Close dismisses it. Contact hands a number to
     * mainViewModel.getCall(). Service opens a web page whose query carries the session token from
     * MyApplication.
     */
    private void sign() {
       Dialog bottomDialog = new Dialog(getContext(), R.style.MyDialog);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_no_service, null, false);
        ImageView close=contentView.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> bottomDialog.dismiss());
        TextView service=contentView.findViewById(R.id.tv_service);
        TextView contact=contentView.findViewById(R.id.tv_contact);
        contact.setOnClickListener(view -> {
            bottomDialog.dismiss();
            mainViewModel.getCall().setValue("4000000000");
        });
        service.setOnClickListener(view -> {
            bottomDialog.dismiss();
            Intent intent=new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", "https://app.example/bdservices/?token="+MyApplication.getToken()+"&isAndroid=true");
            startActivity(intent);
        });
        bottomDialog.setContentView(contentView);
        DisplayMetrics metric = getResources().getDisplayMetrics();
        int width = metric.widthPixels;     // 屏幕宽度（像素）
        int height = metric.heightPixels;
        Window dialogWindow = bottomDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The dialog is set to 70% of the screen width; on a 1080 px wide screen, for example,
        // that is (int)(1080 * 0.7) = 756 px.
        lp.width = (int) (width * 0.7); // 宽度
        dialogWindow.setAttributes(lp);
        bottomDialog.show();
    }
    @Override
    public boolean initView() {
        getDagger().inject(this);
        setBackgroundColor(R.color.bg);
        smartRefreshLayout.setEnableLoadmore(false);
        tvMileage.setOnClickListener(v -> go(R.id.action_indexFragment_to_amendMileageFragment, null));
        // A manual refresh reloads the stations, allowing the location or GPS prompts, as well as
        // the main dashboard.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getGasInfo(true);
            onLoadRetry();
        });
        accountViewModel.getDownLoadUrl().observe(getViewLifecycleOwner(), new Observer<BaseResponse<String>>() {
            @Override
            public void onChanged(BaseResponse<String> stringBaseResponse) {
                // The share icon is shown only on the first successful answer ever. The flag is
                // saved in preferences right away, so every later answer hides the icon.
                if (stringBaseResponse.isSuccess()&&stringBaseResponse.getData()!=null){
                    if (!SPUtils.hasSignShare(getContext())){
                        ivShare.setVisibility(View.VISIBLE);
                        SPUtils.putHasSignShare(getContext());
                    }else {
                        ivShare.setVisibility(View.GONE);
                    }
                }
            }
        });
        onLoadRetry();
        AppUpdateUtil.autoupdate(getActivity(), false);
        return false;
    }
    /**
     * These spans are created in onViewCreated and reused each time gasInfoDetails formats a
     * price.
     */
    AbsoluteSizeSpan absoluteSizeSpan14;
    AbsoluteSizeSpan absoluteSizeSpan23;
    AbsoluteSizeSpan absoluteSizeSpan17;
    ForegroundColorSpan foregroundColorSpanBlack;
    /**
     * The fuel grade last chosen. gasInfoDetails reads it to pick the matching price from the
     * detail answer.
     */
    int oil;
    /**
     * Keeps the stations in results that are closer than 50000 (metres, as measured by
     * DistanceUtil) and sell grade oil. It sorts them nearest first and requests the detail for
     * the nearest one. If no station qualifies, nothing is requested and the discount text stays
     * as it was.
     */
    public void itemClick( int oil) {
        this.oil=oil;
        List<GasInfo.Result> records=new ArrayList<>();
        for (GasInfo.Result result : results) {
            if (result.getDistance() < 50000) {
                for (GasInfo.Result.OilPrice oilPrice : result.getOilPriceList()) {
                    if (oilPrice.getOilNo() == oil) {
                        records.add(result);
                        break;
                    }
                }
            }
        }
        // Distances are truncated to int before comparing. For example, 1200.7 and 800.2 compare
        // as 1200 - 800 = 400 > 0, so the 800.2 m station sorts first, while two stations within
        // the same whole metre compare equal.
        Collections.sort(records, (o1, o2) -> (int) o1.getDistance() - (int) o2.getDistance());
        if (records.size()>0) {
            refuelViewModel.getGasInfo(mCzbToken,records.get(0).getGasId(),MyApplication.getUsername()).observe(getViewLifecycleOwner(),gasInfoDetails);
        }
    }
    /**
     * Fetches nearby stations when location is on and a position is known. Otherwise, only when
     * allowOpenGPS is true, it starts the location client or asks the user to turn on GPS. The
     * position observer in onViewCreated calls this again with true once a first position arrives.
     */
    public void getGasInfo(boolean allowOpenGPS){
        MainActivity mainActivity= (MainActivity) getActivity();
        if (Tool.isLocationEnabled(getContext())) {
            if ( mainViewModel.getMyLatLng().getValue() != null) {
                refuelViewModel.getGasInfo(mainViewModel.getMyLatLng().getValue().latitude,mainViewModel.getMyLatLng().getValue().longitude).observe(getViewLifecycleOwner(),gasInfoObserver);
            }else {
                if (allowOpenGPS)mainActivity.initLocationClient();
            }
        } else {
            if (allowOpenGPS)Tool.toOpenGPS(getActivity());
        }
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adBanner.start();
        changeStatusBarColor(true);
        absoluteSizeSpan23 = new AbsoluteSizeSpan(Tool.dip2px(getActivity(),23));
        absoluteSizeSpan14 = new AbsoluteSizeSpan(Tool.dip2px(getActivity(),14));
        foregroundColorSpanBlack = new ForegroundColorSpan(Color.parseColor("#000000"));
        absoluteSizeSpan17 = new AbsoluteSizeSpan(Tool.dip2px(getActivity(),17));
        mainViewModel.getMyLatLng().observe(getViewLifecycleOwner(),latLng -> {
            // Only the first non-null position triggers a lookup. Later position updates are
            // ignored here and are read from the LiveData's current value when needed.
            if (latLng!=null&&location==null){
                location=latLng;
                getGasInfo(true);
            }
        });
        carViewModel.getCarChange().observe(getViewLifecycleOwner(),carChangeObserver);
        BaseViewModelUtils.getRequestErrBeanMediatorLiveData().observe(getViewLifecycleOwner(),errorObserver);
    }
    /**
     * Reloads the dashboard when another screen flags a car change. It resets the flag to null so
     * the same true is not acted on again when LiveData redelivers its last value to a re-attached
     * observer.
     */
    Observer carChangeObserver=new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            if (aBoolean!=null&&aBoolean) {
                onLoadRetry();
                carViewModel.getCarChange().setValue(null);
            }
        }
    };
    @Override
    public void onResume() {
        super.onResume();
        // Until a token has been obtained, each resume retries the station lookup without
        // prompting for location or GPS.
        if (mCzbToken==null)getGasInfo(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // The banner is stopped before the view goes away. The null check covers a view that was
        // never bound.
        if (adBanner!=null)adBanner.stop();
        super.onDestroyView();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Keeps the tip so the car-knowledge tap can open its page. That tap does nothing until a
     * successful answer has arrived.
     */
    Observer carTipObserver=new Observer<BaseResponse<CarTip>>() {
        @Override
        public void onChanged(BaseResponse<CarTip> carTipBaseResponse) {
            if (carTipBaseResponse.isSuccess()){
                carTip=carTipBaseResponse.getData();
                tvTip.setText(carTipBaseResponse.getData().getTitle());
            }
        }
    };
    /**
     * Caches the login ad in preferences. A disabled ad or one with no pictures clears "adLogin"
     * to an empty value, and an empty first picture removes the key. Otherwise the link is always
     * saved, but the picture and its id are stored and preloaded only when nothing is recorded or
     * the recorded picture differs.
     */
    Observer adObserver=new Observer<BaseResponse<AdLogin>>() {
        @Override
        public void onChanged(BaseResponse<AdLogin> adLoginBaseResponse) {
            // This check uses the HTTP-style code 200 rather than isSuccess as the other observers
            // do.
            if (adLoginBaseResponse.getCode() == 200) {
           if (adLoginBaseResponse.getData().isEnabled()&&adLoginBaseResponse.getData().getAdvertPictureList()!=null&&adLoginBaseResponse.getData().getAdvertPictureList().size()>0){
               SPUtils.put(getContext(),"adLoginLink",adLoginBaseResponse.getData().getLinkUrl());
               if(!TextUtils.isEmpty(adLoginBaseResponse.getData().getAdvertPictureList().get(0).getAdPicture())){
                   String adLogin = (String) SPUtils.get(getContext(), "adLogin", "");
                   if (!TextUtils.isEmpty(adLogin)){
                       if (!adLogin.equals(adLoginBaseResponse.getData().getAdvertPictureList().get(0).getAdPicture())){
                           SPUtils.put(getContext(),"adLoginId",adLoginBaseResponse.getData().getAdvertPictureList().get(0).getAdvertId());
                           downloadAdPic(adLoginBaseResponse.getData().getAdvertPictureList().get(0).getAdPicture(),2);
                       }
                   }else {
                       SPUtils.put(getContext(),"adLoginId",adLoginBaseResponse.getData().getAdvertPictureList().get(0).getAdvertId());
                       downloadAdPic(adLoginBaseResponse.getData().getAdvertPictureList().get(0).getAdPicture(),2);
                   }
               }else {
                   SPUtils.remove(getContext(),"adLogin");
               }
           }else {
               SPUtils.put(getContext(),"adLogin","");
           }
            }
        }
    };
    /**
     * Shows the content on any answer, success or not. On success it stores the car and device and
     * fans out the per-car requests. The mileage request also needs a device id, so it is sent
     * only when a product is bound.
     */
    Observer customerCarProductObserver=new Observer<BaseResponse<CustomerCarProduct>>() {
        @Override
        public void onChanged(BaseResponse<CustomerCarProduct> customerCarBaseResponse) {
            mHolder.showLoadSuccess();
            if (customerCarBaseResponse.isSuccess()){
                mCar=customerCarBaseResponse.getData().getCar();
                mDevice=customerCarBaseResponse.getData().getProduct();
                if (customerCarBaseResponse.getData().getCar()!=null){
                    // The brand logo falls back to the default logo both while loading and on
                    // error.
                    Glide.with(getActivity()).load(customerCarBaseResponse.getData().getCar().getIcon()).apply(GlideUtils.newRequestOptions(R.mipmap.brand_logo_default,R.mipmap.brand_logo_default)).into(ivCarLogo);
                    if (mCar.getCarNum()!=null){
                        tvCarNum.setText(customerCarBaseResponse.getData().getCar().getCarNum());
                    }else {
                        tvCarNum.setText("未设置车牌");
                    }
                    // The shop answer starts the chain that ends in managerObserver, which is
                    // where a refresh normally finishes.
                    carViewModel.getCarShopResult(true).observe(getViewLifecycleOwner(),carShopObserver);
                    maintainViewModel.getMaintainSign(customerCarBaseResponse.getData().getCar().getId()).observe(getViewLifecycleOwner(),maintainObserver);
                    carViewModel.getExam(customerCarBaseResponse.getData().getCar().getId()).observe(getViewLifecycleOwner(),examObserver);
                    if (customerCarBaseResponse.getData().getProduct()!=null){
                        carViewModel.getMileageResult(customerCarBaseResponse.getData().getProduct().getId(),customerCarBaseResponse.getData().getCar().getId()).observe(getViewLifecycleOwner(),mileageObserver);
                    }
                    carViewModel.getInsuranceList(customerCarBaseResponse.getData().getCar().getId(),0,1,10).observe(getViewLifecycleOwner(),observer);
                }else {
                    tvCarNum.setText("添加车辆");
                    ivCarLogo.setImageResource(R.mipmap.add_car_circle);
                    // Without a car the shop and manager requests, whose answer ends a refresh,
                    // are not sent, so the refresh ends here.
                    smartRefreshLayout.finishRefresh();
                }
                if (customerCarBaseResponse.getData().getCustomer()!=null){
                    Log.e("ossososo","https://files.example/"+customerCarBaseResponse.getData().getCustomer().getHeadImgUrl());
                    // The avatar path from the answer is relative and is prefixed with the file
                    // host, falling back to the default avatar.
                    Glide.with(getActivity()).load("https://files.example/"+customerCarBaseResponse.getData().getCustomer().getHeadImgUrl()).apply(GlideUtils.newRequestOptions(R.mipmap.avatar_default, R.mipmap.avatar_default)).into(headPic);
                }
            }
        }
    };
    /**
     * Shows the first insurance policy's renewal date and remaining days. An empty list or failed
     * answer leaves the previous text in place.
     */
    Observer observer=new Observer<BaseResponse<List<InsurancePolicy>>>() {
        @Override
        public void onChanged(BaseResponse<List<InsurancePolicy>> listBaseResponse) {
            if (listBaseResponse.isSuccess()&&listBaseResponse.getData().size()>0) {
                InsurancePolicy policy = listBaseResponse.getData().get(0);
                tvRenewalDate.setText(DateUtils.dateFormat(policy.getFirstYearShut(),"yyyy-MM-dd"));
                tvRenewalResidue.setText(getString(R.string.index_residue_date,
                        policy.getExpireDays()+""));
            }
        }
    };

    /**
     * Preloads the picture into Glide's disk cache as a decoded resource and records its URL under
     * "adpic" for type 1 or "adLogin" for any other type. The record is written at once, without
     * waiting for the preload to finish.
     */
    public void downloadAdPic(String url,int type){
        RequestOptions apply = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(this)
                .load(url)
                .apply(apply)
                .preload();
        if (type==1){
            SPUtils.put(getContext(), "adpic", url);
        }else {
            SPUtils.put(getContext(),"adLogin",url);
        }

    }
    /**
     * Local banners are recognised by a pic string equal to a drawable resource id. banner1 opens
     * the maintenance page with type 5, and banner2 opens the station list. A shop ad with a
     * detail URL is counted through touchAd and then opened. Shop ads only exist after a car
     * answer, so mCar is set for that branch.
     */
    OnClickListener<Ad> adOnClickListener=new OnClickListener<Ad>() {
        @Override
        public void onItemClick(Ad ad) {
            if (ad.getPic().equals(String.valueOf(R.mipmap.banner1))){
                    Bundle bundle=new Bundle();
                    bundle.putInt("type", 5);
                    go(R.id.action_indexFragment_to_lastMaintainFragment, bundle);
            }else if (ad.getPic().equals(String.valueOf(R.mipmap.banner2))){
                go(R.id.action_indexFragment_to_gasStationFragment, null);
            }else if (ad.getDetailUrl()!=null){
                carViewModel.touchAd(mCar.getId(),ad.getId());
                Bundle bundle=new Bundle();
                bundle.putString("banner_url", ad.getDetailUrl());
                go(R.id.action_indexFragment_to_bannerDetailFragment, bundle);
            }else if (ad.getLink()!=null){

            }

        }
    };

    //网络请求
    Observer carShopObserver=new Observer<BaseResponse<CarShop>>() {
        // Rebuilds the ad list and shop entry from the shop answer, then sends the three requests
        // that depend on them.
        @Override
        public void onChanged(BaseResponse<CarShop> carShopBaseResponse) {
            urls=new ArrayList<>();
            // The local station banner is always the first entry, whatever the shop answer.
            urls.add(new Ad(String.valueOf(R.mipmap.banner2),null,0));
            if (carShopBaseResponse.isSuccess()&&carShopBaseResponse.getData()!=null){
                CarShop carShop=carShopBaseResponse.getData();
                mStoreInfo=new StoreInfo(null,carShop);
                if (carShop.getAdList()!=null&&carShop.getAdList().size()>0){
                    for (CarShopAd carShopAd : carShop.getAdList()) {
                        // Only shop ads flagged as shown join the banner.
                        if (carShopAd.isIsShow()) urls.add(new Ad(carShopAd.getUrl(),null,carShopAd.getId(),carShopAd.getDetailUrl()));
                    }
                }
                // The shop's ad picture is downloaded when nothing is recorded or the record
                // differs from the answer's path. When there is no picture or the request failed,
                // the record is cleared.
                if (!TextUtils.isEmpty(carShop.getAdPicture())) {
                    String adpic = (String) SPUtils.get(getContext(), "adpic", "");
                    if (!TextUtils.isEmpty(adpic)) {
                        if (!adpic.equals(carShop.getAdPicture())) {
                            downloadAdPic("https://files.example/"+carShop.getAdPicture(), 1);
                        }
                    } else {
                        downloadAdPic("https://files.example/"+carShop.getAdPicture(), 1);
                    }
                }else {
                    SPUtils.put(getContext(), "adpic", "");
                }
            }else {
                SPUtils.put(getContext(), "adpic", "");
            }
            // These requests are sent only here, after urls and mStoreInfo are set, because their
            // observers read those fields.
            advertViewModel.getCrmAdResult(true).observe(getViewLifecycleOwner(),crmAdvertObserver);
            advertViewModel.getAdLogin().observe(getViewLifecycleOwner(),adObserver);
            carViewModel.getManagerList(true).observe(getViewLifecycleOwner(),managerObserver);
        }
    };
    Observer managerObserver=new Observer<BaseResponse<List<Manager>>>() {
        // Finishes the refresh and rebuilds the store banner with its page indicators.
        @Override
        public void onChanged(BaseResponse<List<Manager>> listBaseResponse) {
            smartRefreshLayout.finishRefresh();
            storeInfos = new ArrayList<>();
            if (mStoreInfo != null) {
                storeInfos.add(mStoreInfo);
            }
            if (listBaseResponse.isSuccess()) {
                for (Manager datas : listBaseResponse.getData()) {
                    // Each manager is inserted at the front, so managers end up in reverse answer
                    // order ahead of the shop. For example, managers A, B with a shop give [B, A,
                    // shop].
                    storeInfos.add(0, new StoreInfo(datas, null));
                }
            }
            indicators = new ArrayList<>();
            llIndicator.removeAllViews();
            for (int i = 0; i < storeInfos.size(); i++) {
                TextView indicator = new TextView(getContext());
                // The first indicator starts selected, matching the banner's first page. Each
                // indicator is 12 by 2 dp with 3 px side margins.
                if (i == 0) {
                    indicator.setBackground(getResources().getDrawable(R.drawable.indicator_selected));
                } else {
                    indicator.setBackground(getResources().getDrawable(R.drawable.indicator_unselected));
                }
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Tool.dip2px(getContext(), 12), Tool.dip2px(getContext(), 2), 0.0f);
                layoutParams.setMargins(3, 0, 3, 0);
                llIndicator.addView(indicator, layoutParams);
                indicators.add(indicator);
            }
            // With neither a shop nor any managers the banner is hidden. In that case no adapter
            // or page listener is set, so the empty indicators list is never indexed.
            if (storeInfos.size() == 0) {
                storeBanner.setVisibility(View.GONE);
            } else {
                storeBanner.setVisibility(View.VISIBLE);
                managerBannerAdapter = new ManagerBannerAdapter(storeInfos);
                managerBannerAdapter.setOnItemClickListener(s -> {
                    // A tapped store entry passes its string to the shared call LiveData. Null
                    // values are skipped.
                    if (s != null) mainViewModel.getCall().setValue(s);
                });
                storeBanner.addBannerLifecycleObserver(getActivity()).setAdapter(managerBannerAdapter).addOnPageChangeListener(onPageChangeListener).setIndicatorHeight(0);
            }
        }
    };
    Observer crmAdvertObserver=new Observer<BaseResponse<List<CrmAd>>>() {
        // Merges enabled CRM ads into the list and sets a fresh adapter on each answer.
        @Override
        public void onChanged(BaseResponse<List<CrmAd>> listBaseResponse) {
            // The home loads twice on open (here and MainActivity.onResume): only CRM ads carry a
            // link, so those of an earlier answer are dropped before this answer's are added.
            urls.removeIf(ad -> ad.getLink() != null);
            if (listBaseResponse.isSuccess()){
                for (CrmAd datas :listBaseResponse.getData()){
                    if (datas.isEnabled()) {
                        Ad ad = new Ad(datas.getAdPicture(),datas.getLinkUrl(), datas.getId());
                        // Ad type 2 marks a mini-program jump. Its link is used as the page path,
                        // together with the mini-program id and username.
                        if (datas.getAdType()==2){ //微信小程序跳转
                            ad.setLinkWx(true);
                            ad.setPath(datas.getLinkUrl());
                            ad.setWxMiniAppId(datas.getWxMiniAppId());
                            ad.setWxMiniUsername(datas.getWxMiniUsername());
                        }
                        urls.add(ad);
                    }
                }
            }
            if (urls.size()==0)return;
            ImageBannerAdapter bannerAdapter=new ImageBannerAdapter(urls);
            bannerAdapter.setOnItemClickListener(adOnClickListener);
            adBanner.addBannerLifecycleObserver(getViewLifecycleOwner()).setAdapter(bannerAdapter).setIndicatorHeight(0).start();
        }
    };
    Observer mileageObserver=new Observer<BaseResponse<Mileage>>() {
        @Override
        public void onChanged(BaseResponse<Mileage> mileageBaseResponse) {
            // Mileage is shown as the raw number from the answer, with no unit.
            if (mileageBaseResponse.isSuccess()){
                tvMileage.setText(mileageBaseResponse.getData().getMileage()+"");
            }
        }
    };
    Observer examObserver=new Observer<BaseResponse<Exam>>() {
        @Override
        public void onChanged(BaseResponse<Exam> examBaseResponse) {
            if (examBaseResponse.isSuccess()){
                tvAnnualDate.setText(DateUtils.dateFormat(examBaseResponse.getData().getExamDate(),"yyyy-MM-dd"));
                // The remaining days are passed as the format argument of index_residue_date.
                tvAnnualResidue.setText(getString(R.string.index_residue_date,
                        examBaseResponse.getData().getExpireDays()));
            }
        }
    };

    Observer maintainObserver=new Observer<BaseResponse<MaintainSign>>() {
        @Override
        public void onChanged(BaseResponse<MaintainSign> maintainSignBaseResponse) {
            // Both mileages get a "km" suffix. The dates are shown as the answer formats them.
            if (maintainSignBaseResponse.isSuccess()){
                MaintainSign maintainSign=maintainSignBaseResponse.getData();
                tvLastMaintainDate.setText(maintainSign.getLastMaintainTime());
                tvLastMaintainMileage.setText(maintainSign.getLastMeleage()+"km");
                tvNextMaintainDate.setText(maintainSign.getNextMaintainTime());
                tvNextMaintainMileage.setText(maintainSign.getNextMeleage()+"km");
            }
        }
    };

    /**
     * After a token arrives, grade 92 is chosen by default, so itemClick runs with a token present
     * and requests the nearest station's prices.
     */
    Observer czbTokenObserver=new Observer<CzbToken>() {
        @Override
        public void onChanged(CzbToken czbToken) {
            if (czbToken.getCode()==200){
                mCzbToken = czbToken.getResult().getToken();
               itemClick(92);
            }
        }
    };
    Observer gasInfoObserver=new Observer<BaseResponse<List<GasInfo.Result>>>() {
        // Replaces the station list and measures each station from the current position, then asks
        // for the token that lets itemClick request prices. A null or empty answer keeps the old
        // stations and requests no token.
        @Override
        public void onChanged(BaseResponse<List<GasInfo.Result>> data) {
            if (data == null||data.getData()==null||data.getData().size()==0)
                return;
            // Each answer replaces the stations of the one before, so each station is kept once,
            // measured from where the user is now.
            results.clear();
            for (GasInfo.Result datas : data.getData()) {
                if (mainViewModel.getMyLatLng().getValue() != null) {
                    // Station coordinates are converted with BaiduUtils.MarsTransToBaidu before
                    // DistanceUtil measures them against the current position. A station is
                    // skipped if no position is known.
                    datas.setDistance(DistanceUtil.getDistance(BaiduUtils.MarsTransToBaidu(datas.getGasAddressLatitude(), datas.getGasAddressLongitude()), mainViewModel.getMyLatLng().getValue()));
                    results.add(datas);
                }
            }
            refuelViewModel.getCzbToken(MyApplication.getUsername()).observe(getViewLifecycleOwner(),czbTokenObserver);
        }
    };
    Observer gasInfoDetails=new Observer<GasInfo>() {
        // Shows the price of the chosen grade from the first result. The text gets three size
        // spans: 14 dp for the first character, 17 dp up to the "/", and 14 dp from the "/" to the
        // end. For a text like "¥5.8/L" these cover [0,1), [1,4) and [4,6). The formatted text
        // must contain "/", or indexOf returns -1 and setSpan rejects the range.
        @Override
        public void onChanged(GasInfo data) {
            if (data == null||data.getResult()==null || data.getResult().size()==0) return;
            for (GasInfo.Result.OilPrice oilPrice : data.getResult().get(0).getOilPriceList()) {
                if (oil == oilPrice.getOilNo()) {
                    String text = getString(R.string.fuel_discount, oilPrice.getPriceYfq());
                    SpannableString spannableStringFuel = new SpannableString(text);
                    spannableStringFuel.setSpan(absoluteSizeSpan14, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringFuel.setSpan(absoluteSizeSpan17, 1, text.indexOf("/"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringFuel.setSpan(new AbsoluteSizeSpan(Tool.dip2px(getActivity(),14)), text.indexOf("/"), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvfuelDiscount.setText(spannableStringFuel);
                }
            }
        }
    };

    /**
     * Any request error reported through the shared error LiveData ends the refresh, so the header
     * never spins forever. The value is then reset to null, which this observer ignores, so the
     * same error is not redelivered.
     */
    Observer errorObserver=new Observer<RequestErrBean>() {
        @Override
        public void onChanged(RequestErrBean requestErrBean) {
            if (requestErrBean==null) return;
            smartRefreshLayout.finishRefresh();
            BaseViewModelUtils.getRequestErrBeanMediatorLiveData().setValue(null);
        }
    };
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.tv_tip)
    TextView tvTip;

    /**
     * Opens the no-service dialog once when the answer has code 0 and a count of zero or less, and
     * no device is bound.
     */
    Observer serviceCountObserver=new Observer<BaseResponse<Integer>>() {
        @Override
        public void onChanged(BaseResponse<Integer> integerBaseResponse) {
            if (integerBaseResponse == null ) return;
            if (integerBaseResponse.getCode()==0&&integerBaseResponse.getData() != null && integerBaseResponse.getData() <= 0 ) {
                if (mDevice == null && !hasSign) {
                    sign();
                    hasSign = true;
                }
            }
        }
    };
    //控件OnClick事件
    @OnClick({R.id.c_around, R.id.iv_share, R.id.tv_car_num, R.id.c_car_knowledge, R.id.c_break_rule,R.id.tv_sos, R.id.tv_trip, R.id.c_last_maintain, R.id.c_next_maintain,
            R.id.c_renewal, R.id.c_annual, R.id.iv_headpic, R.id.tv_refuel, R.id.tv_alarm,R.id.tv_life})
    public void click(View view) {
        // The bundle, WeChat API handle and mini-program request are built on every tap but used
        // only by the cases that need them.
        Bundle bundle = new Bundle();
        IWXAPI iwxApi = WXAPIFactory.createWXAPI(getContext(),"YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req=new WXLaunchMiniProgram.Req();
        req.userName="YOUR_MINI_PROGRAM_ID";
        switch (view.getId()) {
            case R.id.iv_share:
                // Tapping the share icon hides it for the rest of this view.
                ivShare.setVisibility(View.GONE);
              break;
            case R.id.tv_life:
                req.path="pages/index/index";
                req.miniprogramType= WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                iwxApi.sendReq(req);
                break;
            case R.id.iv_headpic:
                go(R.id.action_indexFragment_to_mineFragment, null);
                break;
            case R.id.c_car_knowledge: //车辆知识
                // Does nothing until carTipObserver has stored a tip.
                if (carTip==null) return;
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("url", carTip.getShowUrl());
                startActivity(intent);
                break;
            case R.id.c_around: //周边
                go(R.id.action_indexFragment_to_peripheryFragment, null);
                break;
            case R.id.c_break_rule: //违章查询
                if (mCar != null) {
                    go(R.id.action_indexFragment_to_breakRuleFragment, null);
                } else showToast("请先添加车辆");
                break;
            case R.id.tv_trip: //行程记录
                startActivity(new Intent(getContext(), TripActivity.class));
                break;
            case R.id.tv_car_num: //跳轉地圖/添加车辆
                if (mCar != null) {
                    go(R.id.action_indexFragment_to_carMapFragment, null);
                } else {
                    go(R.id.action_indexFragment_to_addCarFragment, null);
                }
                break;
            case R.id.c_last_maintain: //上次保养
                if (mCar != null) {
                    goById(R.id.fixRecordFragment, null);
                } else showToast("请先添加车辆");
                break;
            case R.id.c_next_maintain: //下次保养
                if (mCar != null) {
                    goById(R.id.nextMaintainFragment, null);
                } else showToast("请先添加车辆");
                break;
            case R.id.c_renewal: //车损险
                // The date passed on is whatever text the card currently shows.
                bundle.putInt("type", 4);
                bundle.putString("date", tvRenewalDate.getText().toString());
                go(R.id.action_indexFragment_to_lastMaintainFragment, bundle);
                break;
            case R.id.c_annual: //檢車
                bundle.putInt("type", 3);
                bundle.putString("date", tvAnnualDate.getText().toString());
                go(R.id.action_indexFragment_to_lastMaintainFragment, bundle);
                break;
            // Follows the same checks as getGasInfo. The station page opens only once a position
            // is known; otherwise this starts locating or asks the user to turn on GPS.
            case R.id.tv_refuel:
                MainActivity mainActivity= (MainActivity) getActivity();
                if (Tool.isLocationEnabled(getContext())) {
                    if ( mainViewModel.getMyLatLng().getValue() != null) {
                        go(R.id.action_indexFragment_to_gasStationFragment, null);
                    }else {
                        mainActivity.initLocationClient();
                    }
                } else {
                    Tool.toOpenGPS(getActivity());
                }
                break;
            // Both actions need a car. SOS looks up the bound phone first, and the alarm record
            // page also needs a bound device.
            case R.id.tv_alarm:
            case R.id.tv_sos:
                if (mCar!=null){
                    if (view.getId()==R.id.tv_sos){
                        carViewModel.getBindPhone(mCar.getId()).observe(getViewLifecycleOwner(),phoneObserver);
                    }else {
                        if (mDevice!=null){
                            go(R.id.action_indexFragment_to_alarmRecordYearFragment, null);
                        }else sign(mainViewModel,mCar);
                    }
                } else showToast("请先添加车辆");

                break;
        }
    }
Observer phoneObserver=new Observer<BaseResponse<BindPhone>>() {
    // Only a non-null SOS phone from a successful answer goes to the shared call LiveData;
    // anything else does nothing.
    @Override
    public void onChanged(BaseResponse<BindPhone> phoneBaseResponse) {
        if (phoneBaseResponse.isSuccess()){
            String phone=null;
            if (phoneBaseResponse.getData().getSosPhone()!=null){
                phone=phoneBaseResponse.getData().getSosPhone();
            }
            if (phone!=null)mainViewModel.getCall().setValue(phone);
        }
    }
};
    OnPageChangeListener onPageChangeListener = new OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
        @Override
        public void onPageSelected(int position) {
            for (View view : indicators) {
                view.setBackground(getResources().getDrawable(R.drawable.indicator_unselected));
            }
            indicators.get(position).setBackground(getResources().getDrawable(R.drawable.indicator_selected));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
