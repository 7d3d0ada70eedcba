/*
 * Shows one customer car and its tracking device on a map, with a control panel for sending device
 * commands. onViewCreated starts a repeating timer and loads the customer's car product. That
 * product's observer stores mCar and mDevice, then builds either the photo button or the control
 * grid, and calls getDeviceLocation. getDeviceLocation subscribes actualMessageObserver to live
 * device data. That observer moves the car marker, recenters the map, fills the status texts and
 * starts a reverse geocode whose listener writes the address. currentSelected decides whether the
 * map follows the car marker or the phone's marker. Every command goes through deviceViewModel
 * with mDevice's id, so mDevice must be loaded first.
 */
package com.quararia.fingertip.ui.car;

import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.bumptech.glide.Glide;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.ControlAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.ActualMessage;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.model.Control;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.model.Device;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.refuel.FindCarDialog;
import com.quararia.fingertip.ui.viewmodel.AoDuoViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.DateUtils;
import com.quararia.fingertip.util.GridItemDecoration;
import com.quararia.fingertip.util.RxTimer;
import com.xh.baselibrary.callback.OnClickListener;
import com.xh.baselibrary.util.AnimationUtil;
import com.xh.baselibrary.util.CodeUtils;
import com.xh.baselibrary.widget.PwdEditText;

import ezy.ui.view.RoundButton;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 车辆地图页面
 */
public class CarMapFragment extends BaseFragment {

    @Inject
    CarViewModel carViewModel;

    @Inject
    DeviceViewModel deviceViewModel;

    @Inject
    AoDuoViewModel aoDuoViewModel;

    @Inject
    MainViewModel mainViewModel;

    /**
     * The two values of currentSelected, which choose whether the map follows the car marker or
     * the phone-location marker.
     */
    private static final String CAR = "car";
    private static final String PERSON = "person";
    /**
     * Set only by the map-loaded callback in initView. Until then actualMessageObserver centers
     * directly on the car instead of using the screen projection offset.
     */
    private boolean isMapLoaded = false;
    private ControlAdapter controlAdapter;
    /**
     * Created anew on each photo request. It cancels itself on its first tick and is also
     * cancelled in onDestroy.
     */
    private RxTimer commandTimer;
    /**
     * Latest phone position from mainViewModel. While it is null, getPersonLocation switches the
     * mode but cannot move the map.
     */
    private LatLng personLatLng;
    /**
     * Both descriptors are built from resources when the fragment object is constructed, not when
     * the view is created.
     */
    private BitmapDescriptor icon_person = BitmapDescriptorFactory.fromResource(R.mipmap.map_user_location_icon);
    private BitmapDescriptor icon_car = BitmapDescriptorFactory.fromResource(R.mipmap.map_car_icon);
    /**
     * Starts on CAR so the first device position recenters the map and triggers the address
     * lookup.
     */
    private String currentSelected = CAR;
    /**
     * Chooses the second argument passed to getActualMessage and which location-method label the
     * geocode listener shows.
     */
    private boolean isGpsLocation = true;

    public static CarMapFragment newInstance() {
        return new CarMapFragment();
    }

    @BindView(R.id.mapview)
    TextureMapView mMapView;
    @BindView(R.id.tv_alarm)
    TextView tvAlarm;
    @BindView(R.id.tv_track)
    TextView tvTrack;
    @BindView(R.id.bt_pic)
    TextView tvCloud;
    @BindView(R.id.tv_control)
    TextView tvControl;
    @BindView(R.id.func_view)
    LinearLayout funcView;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_location_way)
    TextView tvLocationWay;
    @BindView(R.id.tv_online_status)
    TextView tvOnlineStatus;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_close)
    TextView tvClose;

    @BindView(R.id.rv)
    RecyclerView rv;

    private FindCarDialog findCarDialog;
    private BaiduMap mBaiduMap;
    /**
     * mMarker is created on the first valid device position. Until then find-car and the panorama
     * entry do nothing.
     */
    private Marker mMarker, personMarker;
    private GeoCoder mGeoCoder;
    MapSettingPopWindow mapSettingPopWindow;

    Car mCar;
    Device mDevice;

    private RxTimer rxTimer;

    @BindView(R.id.tv_carInfo)
    TextView tvCarInfo;
    @BindView(R.id.tv_carChange)
    TextView tvCarChange;
    @BindView(R.id.c_info)
    ConstraintLayout cInfo;
    @BindView(R.id.iv_recorder)
    ImageView ivRecorder;
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //定时刷新设备位置
        if (rxTimer == null) {
            rxTimer = new RxTimer();
            // Each tick calls getDeviceLocation, which re-observes the device data with the same
            // observer. The tick unit is whatever RxTimer.interval uses.
            rxTimer.interval(15L, (number) -> getDeviceLocation());
        }
        onLoadRetry();
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // The reverse geocode answers asynchronously, so the bound views are checked
                // before use.
                if (tvAddress != null && tvLocationWay != null) {
                    // A null or empty address leaves the previous text in place. Otherwise the
                    // address and its semantic description are joined with a comma.
                    if (result != null && result.getAddress() != null && !"".equals(result.getAddress())) {
                        tvAddress.setText(result.getAddress() + "," + result.getSematicDescription());
                        // The flag is read when the answer arrives, so it reflects the latest
                        // map-setting choice rather than the one active when the request was sent.
                        if (isGpsLocation) {
                            tvLocationWay.setText(getString(R.string.location_gps));
                        } else {
                            tvLocationWay.setText(getString(R.string.location_base));
                        }
                    }
                }
            }
        });

        // Every phone position is stored, but the marker is touched only while PERSON is selected.
        mainViewModel.getMyLatLng().observe(getViewLifecycleOwner(),personLatLng -> {
            this.personLatLng = personLatLng;
            if (currentSelected.equals(PERSON)) {
                // The first PERSON update creates the marker and zooms to level 16 on it. Later
                // updates only move the marker without recentering.
                if (personMarker == null) {
                    MarkerOptions option = new MarkerOptions()
                            .position(this.personLatLng)
                            .icon(icon_person)
                            .anchor(0.5f, 0.5f).rotate(0);
                    personMarker = (Marker) (mBaiduMap.addOverlay(option));
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(this.personLatLng,16));
                } else {
                    personMarker.setPosition(this.personLatLng);
                }
            }
        });
        //在activity执行onResume时必须调用mMapView. onResume ()
        mMapView.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mMapView.onResume ()
        mMapView.onResume();
    }

    @Override
    public void onLoadRetry() {
        // Offline shows the error layout instead of loading. Calling onLoadRetry again repeats the
        // check.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR_NOT_NEED_MARGIN);
        } else {
            // The shared observer field receives the product response. It sets mDevice, mCar and
            // the control panel.
            mainViewModel.getCustomerCarProduct(true).observe(getViewLifecycleOwner(), observer);
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_car_map;
    }

    @OnClick({R.id.iv_layer, R.id.iv_location, R.id.tv_control, R.id.tv_findCar, R.id.iv_setting, R.id.tv_carChange, R.id.iv_recorder})
    public void onClick(View view) {
        // Before the product has a device, every wired click goes to sign with the current mCar,
        // which may be null, and nothing in the switch runs.
        if (mDevice == null) {
            sign(mainViewModel, mCar);
            return;
        }
        switch (view.getId()) {
            // Reaches this case through the listener set on animationView in initView, not through
            // the annotation list.
            case R.id.animation_view:
                purifierWindow.showOrHide();
                break;
            case R.id.bt_pic:
                goById(R.id.recorderPicFragment, null);
                break;
            case R.id.iv_location:
                // Toggles the followed target. With the car selected it switches to the phone.
                // Otherwise it switches back to the car and refreshes the device position, which
                // recenters on it.
                if (currentSelected.equals(CAR)) {
                    getPersonLocation();
                } else {
                    currentSelected = CAR;
                    getDeviceLocation();
                }
                break;
            case R.id.iv_layer:
                mapSettingPopWindow.showAtLocation(getView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_findCar:
                // The find-car dialog needs the marker's position, so the tap is ignored until the
                // first device position has arrived.
                if (mMarker != null)
                    findCarDialog.show(mMarker.getPosition());
                break;
            case R.id.iv_setting:
                go(R.id.action_carMapFragment_to_shockSensitivityFragment, null);
                break;
            case R.id.iv_recorder:
                goById(R.id.guideRecorderFragment, null);
                break;
            case R.id.tv_carChange:
                goById(R.id.carSettingFragment, new Bundle());
                break;
            case R.id.tv_control:
                // Devices of this exact type string open their own control screen. All others need
                // cached device data and an online device before the panel toggles.
                if (mDevice.getType().equals("手机控车4.1")) {
                    go(R.id.action_carMapFragment_to_phoneControlFragment, null);
                } else {
                    // The LiveData returned for id 0L is read only for its current value. A null
                    // value means no device data has arrived yet.
                    if (deviceViewModel.getActualMessage(0L,false,false).getValue() == null) {
                        showToast("尚未获取到设备");
                        return;
                    }
                    if (deviceViewModel.getActualMessage(0L,false,false).getValue().getData() != null) {
                        if (isOnline()) {
                            funcView();
                        } else {
                            showToast("设备不在线");
                        }
                    } else {
                        showToast("尚未获取到设备");
                    }
                }
                break;
            default:
                break;

        }
    }

    @OnClick(R.id.ll_back)
    public void backClick() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * 开始动画
     */
    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.rbt_start_time)
    RoundButton rbtStartTime;

    /**
     * 其他信息
     */
    @BindView(R.id.iv_uploading)
    ImageView ivUploading;
    @BindView(R.id.tv_takePhoto)
    TextView tvUploading;
    @BindView(R.id.c_func)
    ConstraintLayout cFunc;
    @BindView(R.id.c_take_photo)
    ConstraintLayout cTakePhoto;
    @BindView(R.id.container_upload_success)
    ConstraintLayout containerUploadSuccess;
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    PwdEditText pwdEditText;

    @Override
    public boolean initView() {
        // Injection comes first, because every view model field used below and in the observers is
        // filled here.
        getDagger().inject(this);

        // Starts the animated loading image shown inside the position-loading card.
        Glide.with(getActivity()).load(R.mipmap.loading11).into(animationViewLoading);

        tvAlarm.setOnClickListener(v -> go(R.id.action_carMapFragment_to_alarmRecordYearFragment, null));

        tvTrack.setOnClickListener(v -> go(R.id.action_carMapFragment_to_trackYearFragment, null));

        tvCloud.setOnClickListener(v -> go(R.id.action_carMapFragment_to_recorderPicFragment, null));

        animationView.setOnClickListener(this::onClick);

        rv.addItemDecoration(new GridItemDecoration(20));

        // mBaiduMap must be set before any marker code runs. The observers and click handlers use
        // it without a null check.
        mBaiduMap = mMapView.getMap();

        // 设置地图缩放级别
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(16));

        findCarDialog = new FindCarDialog(getContext(), getView());

        // Purifier window callbacks send purifier commands and keep the start-time label and the
        // animation in step with the window's mode.
        purifierWindow.setOnButtonClick(new PurifierWindow.OnButtonClick() {
            @Override
            public void onConfirm(String dateTime) {
                //指令：自动开启
                animationView.playAnimation();
                // Sends the timed-start command with the chosen time. The label shows that time
                // reformatted as HH:mm, and the window is marked as timed while keeping its
                // current mode.
                deviceViewModel.sendBodaoCommand(mDevice.getId(), "18", dateTime);
                if (rbtStartTime.getVisibility() == View.GONE) rbtStartTime.setVisibility(View.VISIBLE);
                rbtStartTime.setText("将于" + DateUtils.dateFormat(dateTime, "HH:mm") + "启动");
                purifierWindow.setMode(true, purifierWindow.getMode());
            }

            @Override
            public void oncancel() {
                //指令：取消定时
                sendCommand("19");
                purifierWindow.setMode(false, purifierWindow.getMode());
                rbtStartTime.setVisibility(View.GONE);
                animationView.cancelAnimation();
            }

            @Override
            public void onChangeMode(String mode) {
                // Each mode string picks an animation file and a command value. For example, "1.5"
                // loads fresh.json and sends value "2". An unknown mode keeps the current
                // animation but still sets looping.
                switch (mode) {
                    case "1":
                        //指令：舒适模式
                        animationView.setAnimation("comfort.json");
                        deviceViewModel.sendBodaoCommand(mDevice.getId(), "17", "1");

                        break;
                    case "1.5":
                        //指令：清新模式
                        animationView.setAnimation("fresh.json");
                        deviceViewModel.sendBodaoCommand(mDevice.getId(), "17", "2");
                        break;
                    case "2":
                        //指令：强力模式
                        animationView.setAnimation("strong.json");
                        deviceViewModel.sendBodaoCommand(mDevice.getId(), "17", "3");
                        break;
                }
                animationView.loop(true);
            }

        });

        mBaiduMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
            /**
             * 地图单击事件回调函数
             * @param point 点击的地理坐标
             */
            public void onMapClick(LatLng point) {
                // Tapping the map closes an open control panel with the slide-down animation. A
                // closed panel is left alone.
                if (funcView.getVisibility() == View.VISIBLE) {
                    funcView.setVisibility(View.GONE);
                    funcView.setAnimation(AnimationUtil.moveToViewBottom());
                }
            }

            @Override
            public boolean onMapPoiClick(MapPoi mapPoi) {
                // Returning false leaves point-of-interest taps to the map's default handling.
                return false;
            }
        });

        //地图设置
        mapSettingPopWindow = new MapSettingPopWindow(getContext());
        mapSettingPopWindow.setOnItemClickListener(new MapSettingPopWindow.OnItemClickListener() {
            @Override
            public void onLocationGps() {
                // GPS and base-station positioning differ only by this flag. Each choice refetches
                // the device position at once.
                isGpsLocation = true;
                getDeviceLocation();
            }

            @Override
            public void onLocationBase() {
                isGpsLocation = false;
                getDeviceLocation();
            }

            @Override
            public void onTrafficChange() {
                // Flips real-time traffic display on or off.
                if (mBaiduMap.isTrafficEnabled()) {
                    mBaiduMap.setTrafficEnabled(false);
                } else {
                    mBaiduMap.setTrafficEnabled(true);
                }
            }

            @Override
            public void onFullMap() {
                // Opens the panorama screen at the car marker's coordinates. Nothing happens
                // before a marker exists.
                if (mMarker != null) {
                    Bundle bundle = new Bundle();
                    bundle.putDouble("lat", mMarker.getPosition().latitude);
                    bundle.putDouble("lng", mMarker.getPosition().longitude);
                    goById(R.id.panoramaFragment, bundle);
                }
            }

            @Override
            public void onMapTypeChange() {
                // Any type other than normal switches back to normal, so the toggle only cycles
                // between normal and satellite.
                if (mBaiduMap.getMapType() == BaiduMap.MAP_TYPE_NORMAL) {
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_SATELLITE);
                } else {
                    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
                }
            }
        });

        mBaiduMap.setOnMapLoadedCallback(() -> isMapLoaded = true);

        return false;
    }


    @BindView(R.id.position_loading)
    ImageView animationViewLoading;
    @BindView(R.id.cv_loading)
    CardView positionLoading;
    @BindView(R.id.purifierWindow)
    PurifierWindow purifierWindow;

    Observer observer = new Observer<BaseResponse<CustomerCarProduct>>() {
        @Override
        public void onChanged(BaseResponse<CustomerCarProduct> customerCarProductBaseResponse) {
            // Failed responses are ignored, so the previous car, device and panel stay on screen.
            if (customerCarProductBaseResponse.isSuccess()) {
                mDevice = customerCarProductBaseResponse.getData().getProduct();
                mCar = customerCarProductBaseResponse.getData().getCar();

                if (mCar != null) {
                    Glide.with(getContext()).load(mCar.getIcon()).into(ivLogo);
                }

                if (mCar != null) {
                    tvCarInfo.setText(mCar.getCarNum());
                }

                // Without a device, the info card is hidden and the recorder entry shows the
                // default image.
                if (mDevice == null) {
                    cInfo.setVisibility(View.GONE);
                    ivRecorder.setImageResource(R.mipmap.entry_beijike);
                } else {
                    cInfo.setVisibility(View.VISIBLE);
                }

                // Called even when mDevice is null. getDeviceLocation then does nothing, because
                // it needs both mCar and mDevice.
                getDeviceLocation();

                if (mDevice != null) {
                    // 净化器
                    if (mDevice.getAbility() != null && mDevice.getAbility().isIsqingchengqi()) {
                        animationView.setVisibility(View.VISIBLE);
                        deviceViewModel.getPurifierData(mDevice.getId());
                    } else {
                        animationView.setVisibility(View.GONE);
                    }

                    // Collects non-null visible controls in order. The first one whose name
                    // contains the photo keyword switches the screen to photo mode and returns, so
                    // no grid is built and later controls are never collected.
                    if (mDevice.getControl() != null && mDevice.getControl().size() > 0) {
                        List<Control> controls = new ArrayList<>();
                        for (Control control : mDevice.getControl()) {
                            if (control != null && control.isVisibility()) {
                                controls.add(control);
                                // 拍照代码
                                if (control.getName().contains("拍照")) {
                                    cTakePhoto.setVisibility(View.VISIBLE);
                                    // A photo request needs cached device data with data and an
                                    // online device. The uploading text doubles as a busy flag, so
                                    // a second tap while uploading only shows a toast.
                                    cTakePhoto.setOnClickListener(v -> {
                                        if (deviceViewModel.getActualMessage(0L,false,false).getValue() != null
                                                && deviceViewModel.getActualMessage(0L,false,false).getValue().getData() != null) {
                                            if (isOnline()) {
                                                if (!tvUploading.getText().equals(getString(R.string.device_uploading))) {
                                                    commandTimer = new RxTimer();
                                                    // If no result has reset the label when the 180-unit
                                                    // timer fires, the label and icon go back to
                                                    // take-photo. The timer then cancels itself, so it
                                                    // fires at most once.
                                                    commandTimer.interval(180L, number -> {
                                                        if (tvUploading.getText().equals(getString(R.string.device_uploading))) {
                                                            tvUploading.setText(getString(R.string.device_take_photo));
                                                            Glide.with(getActivity()).load(R.mipmap.remote_shot).into(ivUploading);
                                                        }
                                                        commandTimer.cancel();
                                                    });
                                                    // The label is set to uploading before the command
                                                    // is sent, so a quick second tap sees the busy
                                                    // state.
                                                    tvUploading.setText(getString(R.string.device_uploading));
                                                    sendCommand(control.getCode());
                                                    Glide.with(getContext()).load(R.mipmap.loading11).into(ivUploading);
                                                } else {
                                                    showToast(getString(R.string.device_uploading));
                                                }
                                            } else {
                                                showToast("设备不在线");
                                            }
                                        } else {
                                            showToast("暂未获取到设备");
                                        }
                                    });
                                    tvControl.setVisibility(View.GONE);
                                    return;
                                }
                            }
                        }
                        // This point is reached only when no photo control exists. The photo
                        // button is hidden and the control entry shown.
                        cTakePhoto.setVisibility(View.GONE);
                        tvControl.setVisibility(View.VISIBLE);
                        int size = controls.size();
                        // Column count: 5 or more controls use 3 columns, exactly 4 use a 2x2
                        // grid, and 1 to 3 use one column per control, giving a single row. With
                        // no visible control the empty grid keeps one column.
                        if (size >= 5) {
                            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        } else if (size == 4) {
                            rv.setLayoutManager(new GridLayoutManager(getContext(), 2));
                        } else {
                            rv.setLayoutManager(new GridLayoutManager(getContext(), Math.max(size, 1)));
                        }
                        // The adapter gets only the visible controls. The fortification state is
                        // pushed into it later by actualMessageObserver.
                        controlAdapter = new ControlAdapter(getActivity(), controls);
                        controlAdapter.setOnClickListener(onClickListener);
                        rv.setAdapter(controlAdapter);
                    }
                }
            }
        }
    };


    OnClickListener<Control> onClickListener = new OnClickListener<Control>() {
        @Override
        public void onItemClick(Control control) {
            // Controls without the password flag send their code at once. The others first require
            // the on-screen picture code.
            if (!control.isCheckPwd()) {
                // 发送指令
                sendCommand(control.getCode());
            } else {
                Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_enter_pwd, null, false);
                // pwdEditText is overwritten by each new dialog, so it always refers to the most
                // recent one.
                pwdEditText = inflate.findViewById(R.id.et_code);
                TextView tvRefresh = inflate.findViewById(R.id.tv_refresh);
                ImageView iv_pci = inflate.findViewById(R.id.iv);
                // Tapping the picture generates a new code and bitmap, which invalidates the code
                // shown before.
                iv_pci.setOnClickListener(v -> {
                    iv_pci.setImageBitmap(CodeUtils.getInstance().createBitmap());
                });
                pwdEditText.setOnInputFinishListener(s -> {
                    // The check needs the same length and a case-insensitive match. For example, a
                    // code of "aB3d" accepts "AB3D" but rejects "aB3". On a mismatch the dialog
                    // stays open.
                    if (TextUtils.isEmpty(s) || s.length() != CodeUtils.getInstance().getCode().length()
                            || !s.toLowerCase().equals(CodeUtils.getInstance().getCode().toLowerCase())) {
                        showToast("验证码错误");
                    } else {
                        sendCommand(control.getCode());

                        dialog.dismiss();
                    }
                });
                // The first picture is generated before the dialog is shown, so a code exists to
                // compare against.
                iv_pci.setImageBitmap(CodeUtils.getInstance().createBitmap());
                dialog.setContentView(inflate);
                int screenWidth = getResources().getDisplayMetrics().widthPixels;

                Window dialogWindow = dialog.getWindow();
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                // The dialog takes 80% of the screen width. On a 1080-pixel-wide screen it becomes
                // 864 pixels.
                lp.width = (int) (screenWidth * 0.8);
                dialogWindow.setAttributes(lp);

                dialog.show();
            }
        }
    };


    public void sendCommand(String code) {
        // Every command uses mDevice's id, so callers must run only after the product observer has
        // set mDevice.
        deviceViewModel.sendBodaoCommand(mDevice.getId(), code);
    }


    @Override
    public void onPause() {
        //在activity执行onPause时必须调用mMapView. onPause ()
        mMapView.onPause();
        super.onPause();
    }



    @Override
    public void onDestroyView() {
        // The timer is nulled as well as cancelled, so the null check in onViewCreated builds a
        // new one for the next view.
        if (rxTimer != null) {
            rxTimer.cancel();
            rxTimer = null;
        }
        // The geocoder is created in onViewCreated, so it is released together with the view.
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        super.onDestroyView();
    }

    /**
     * 设备位置信息
     * LatLng.latitude :纬度
     * LatLng.longitude :经度
     */
    public void getDeviceLocation() {

        // 手机控车
        if (mDevice != null && mDevice.getType().equals("手机控车4.1")) {
            aoDuoViewModel.getAoduoCarStauts(mDevice.getId());
            ivLocation.setImageDrawable(getResources().getDrawable(R.mipmap.my_place));
            return;
        } else {
            if (mCar != null && mDevice != null) {
                //首次获取时显示加载
                if (deviceViewModel.getActualMessage(0L,false,false).getValue() == null) {
                    positionLoading.setVisibility(View.VISIBLE);
                }
                // The location button shows the image for switching to the phone, because the car
                // is being followed.
                ivLocation.setImageDrawable(getResources().getDrawable(R.mipmap.my_place));
                // The second argument follows the GPS or base-station choice. Both calls share
                // actualMessageObserver.
                if (isGpsLocation) {
                    deviceViewModel.getActualMessage(mDevice.getId(),true, true).observe(getViewLifecycleOwner(), actualMessageObserver);
                } else {
                    deviceViewModel.getActualMessage(mDevice.getId(),false, true).observe(getViewLifecycleOwner(), actualMessageObserver);
                }
            }
        }
    }

    public void getPersonLocation() {
        // The mode switches to PERSON even without a phone position. The next position from
        // mainViewModel then creates the marker.
        currentSelected = PERSON;
        ivLocation.setImageDrawable(getResources().getDrawable(R.mipmap.car_place));
        if (personLatLng != null) {
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(personLatLng));
        }
    }

    Observer actualMessageObserver = new Observer<BaseResponse<ActualMessage>>() {
        @Override
        public void onChanged(BaseResponse<ActualMessage> actualMessageBaseResponse) {
            // Failed responses change nothing, so the loading card stays visible until a success
            // arrives.
            if (actualMessageBaseResponse.isSuccess()) {
                positionLoading.setVisibility(View.GONE);
                ActualMessage data = actualMessageBaseResponse.getData();
                // 获得车辆经纬度
                if (TextUtils.isEmpty(data.getLat()) || TextUtils.isEmpty(data.getLng()) || mCar == null)
                    return;
                LatLng carLatLng = new LatLng(Double.parseDouble(data.getLat()), Double.parseDouble(data.getLng()));

                // 添加baidu点标记
                if (mMarker == null) {
                    MarkerOptions options = new MarkerOptions().position(carLatLng).icon(icon_car);
                    options.anchor(0.5f, 0.5f);
                    mMarker = (Marker) (mBaiduMap.addOverlay(options));
                } else {
                    mMarker.setPosition(carLatLng);
                }

                //方向
                if (!TextUtils.isEmpty(data.getHax())) {
                    // The heading is turned counterclockwise for the marker. For example, a
                    // heading of 90 becomes a rotation of 270.
                    mMarker.setRotate(360f - Float.valueOf(data.getHax())); // 逆时针
                }

                if (currentSelected.equals(CAR)) {
                    // The projection is usable only after the map has loaded. Before that, the map
                    // centers exactly on the car.
                    if (isMapLoaded) {
                        //以设备为位置画到上方
                        // 将经纬度对象转换成像素坐标
                        Point point =  mBaiduMap.getProjection().toScreenLocation(mMarker.getPosition());
                        // 重新计算设备显示位置
                        point.y = point.y + (mMarker.getIcon().getBitmap().getHeight()) * 3;
                        // 将像素坐标转换成经纬度对象
                        LatLng latLng =  mBaiduMap.getProjection().fromScreenLocation(point);
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(latLng);
                        // 改变地图中心点
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    } else {
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(mMarker.getPosition()));
                    }
                }

                // The alarm and track entries become clickable only after a valid position has
                // been shown.
                tvAlarm.setClickable(true);
                tvTrack.setClickable(true);
                // 根据设备能力显示行车记录入口
                cFunc.setVisibility(View.VISIBLE);
                // Checked in order: the driving-record ability shows the cloud entry, then the
                // second flag hides the whole function row, and otherwise the cloud entry is
                // hidden.
                if (mDevice != null && mDevice.getAbility() != null && mDevice.getAbility().isXingchejilu()) {
                    tvCloud.setVisibility(View.VISIBLE);
                    ivRecorder.setImageResource(R.mipmap.entry_gh_05);
                } else if(mDevice != null && mDevice.isBeidouTianShi()) {
                    ivRecorder.setImageResource(R.mipmap.entry_recorder_new);
                    cFunc.setVisibility(View.GONE);
                } else {
                    ivRecorder.setImageResource(R.mipmap.entry_beijike);
                    tvCloud.setVisibility(View.GONE);
                }

                // Only this exact fortification text puts the control adapter into its armed
                // state. Any other text clears it.
                if ("设防".equals(data.getEquinfo().getFortification().getDesc())) {
                    if (controlAdapter != null) {
                        controlAdapter.notifyData(true);
                    }
                } else {
                    if (controlAdapter != null) {
                        controlAdapter.notifyData(false);
                    }
                }

                //在线状态
                if (data.getIsOnline().equals(getString(R.string.online))) {
                    tvOnlineStatus.setText(getString(R.string.device_online));
                } else {
                    tvOnlineStatus.setText(getString(R.string.device_offline));
                }

                //速度
                tvSpeed.setText(data.getSpe() + "  km/h");

                //状态
                if (data.getEquinfo().getMovement().getDesc() != null && data.getEquinfo().getFortification().getDesc() != null) {
                    tvStatus.setText(data.getEquinfo().getMovement().getDesc() + data.getEquinfo().getFortification().getDesc());
                } else {
                    tvStatus.setText("--");
                }

                // A T separator in the report time is replaced by two spaces. A value without one
                // is shown unchanged, including a null.
                if (data.getPositionTime() != null && data.getPositionTime().contains("T")) {
                    tvTime.setText("最新上报时间: " + data.getPositionTime().replace("T", "  "));
                } else {
                    tvTime.setText("最新上报时间: " + data.getPositionTime());
                }

                //根据坐标位置进行逆地址反查获得车辆地址
                if (currentSelected.equals(CAR))
                    mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(carLatLng));
            }
        }
    };

    /**
     * 判断车辆是否在线
     *
     * @return
     */
    private boolean isOnline() {
        // Assumes the cached value and its data are non-null, which both callers check first.
        ActualMessage data = deviceViewModel.getActualMessage(0L,false,false).getValue().getData();
        if (data.getIsOnline().equals("在线")) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 展开隐藏功能面板
     */
    private void funcView() {
        // Toggles the control panel, sliding it up when opening and down when closing.
        if (funcView.getVisibility() == View.VISIBLE) {
            funcView.setVisibility(View.GONE);
            funcView.setAnimation(AnimationUtil.moveToViewBottom());
        } else {
            funcView.setVisibility(View.VISIBLE);
            funcView.setAnimation(AnimationUtil.moveToViewLocation());
        }
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled here as well, in case the view was not torn down first. The map
        // view is destroyed only here, with the fragment.
        if (rxTimer != null){
            rxTimer.cancel();
        }
        if (mGeoCoder != null) {
            mGeoCoder.destroy();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        // Stops a pending photo timeout so it cannot touch views after the fragment is gone.
        if (commandTimer != null)
            commandTimer.cancel();
        super.onDestroy();
    }

}
