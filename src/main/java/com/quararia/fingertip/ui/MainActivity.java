package com.quararia.fingertip.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.flyco.animation.BounceEnter.BounceTopEnter;
import com.flyco.animation.SlideExit.SlideBottomExit;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.flyco.dialog.widget.NormalDialog;
import com.google.gson.Gson;
import com.quararia.fingertip.R;
import com.quararia.fingertip.im.MyExtensionModule;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.im.ImFriendInfo;
import com.quararia.fingertip.model.im.ImGroup;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.quararia.fingertip.ui.chat.ChatFragment;
import com.quararia.fingertip.ui.chat.GroupDetailFragment;
import com.quararia.fingertip.ui.index.OnDragTouchListener;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.ImViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.BadgerUtil;
import com.quararia.fingertip.util.BaiduUtils;
import com.quararia.fingertip.util.CloseActivityClass;
import com.quararia.fingertip.util.Tool;
import com.quararia.fingertip.widget.ImageViewWithNum;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.push.RongPushClient;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import qiu.niorgai.StatusBarCompat;

/**
 * Hosts the navigation graph in R.id.frame and owns screen-wide services: location with reverse
 * geocoding, the IM connection and its unread badge, the SOS call sheet, and soft-keyboard
 * handling driven by MainViewModel.
 */
public class MainActivity extends BaseActivity {

    private static final int MSG_NOTIFICATION = 1;
    /**
     * Message codes for mHandler; whatever thread sends them, the switch in handleMessage runs on
     * the main looper.
     */
    private static final int RECEIVE_MSG = 0;
    private static final int GET_TOKEN = 2;
    private static final int LOGIN_OTHER = 3;

    /**
     * Set in onCreate, so it always points to the most recently created instance.
     */
    private static MainActivity sMainActivity;

    @BindView(R.id.iv_chat)
    ImageViewWithNum imageViewWithNum;

    private Handler mHandler;

    /**
     * Shows the unread count of the first conversation only; a null or empty list leaves the badge
     * unchanged.
     */
    public Observer<List<Conversation>> conversationObserver = new Observer<List<Conversation>>() {
        @Override
        public void onChanged(List<Conversation> conversations) {
            if (conversations!=null && conversations.size()>0){
                imageViewWithNum.setNumber(conversations.get(0).getUnreadMessageCount());
            }
        }
    };

    @Inject
    MainViewModel mainViewModel;
    @Inject
    CarViewModel carViewModel;
    @Inject
    ImViewModel imViewModel;
    private String currentPhone;

    NormalDialog normalDialog;

    /**
     * One-button dialog that cannot be cancelled; visible toggles the title. Each call replaces
     * normalDialog, so dismiss() only reaches the latest dialog.
     */
    public void showNormalDialog(boolean visible,String title,String content,OnBtnClickL onBtnOkClickL) {
        BounceTopEnter mBasIn = new BounceTopEnter();
        SlideBottomExit mBasOut = new SlideBottomExit();

        normalDialog = new NormalDialog(this);
        normalDialog.content(content)
                .title(title)
                .btnNum(1)
                .style(NormalDialog.STYLE_TWO)
                .showAnim(mBasIn)
                .cornerRadius(8)
                .titleTextColor(getResources().getColor(R.color.btn))
                .titleTextSize(16)
                .contentTextSize(14)
                .isTitleShow(visible)
                .dismissAnim(mBasOut)
                .setOnBtnClickL(onBtnOkClickL);
        normalDialog.setCancelable(false);
        normalDialog.show();
    }

    /**
     * Two-button variant. The left button "否" runs onBtnOkClickL; the right button "是" dismisses
     * and navigates up one destination in R.id.frame.
     */
    public void showNormalDialog(String title,String content,OnBtnClickL onBtnOkClickL) {
        BounceTopEnter mBasIn = new BounceTopEnter();
        SlideBottomExit mBasOut = new SlideBottomExit();

        normalDialog = new NormalDialog(this);
        normalDialog.content(content)
                .title(title)
                .btnNum(2)
                .style(NormalDialog.STYLE_TWO)
                .showAnim(mBasIn)
                .cornerRadius(8)
                .titleTextColor(getResources().getColor(R.color.black))
                .titleTextSize(16)
                .contentTextSize(14)
                .isTitleShow(true)
                .dismissAnim(mBasOut)
                .btnText("否","是")
                .setOnBtnClickL(onBtnOkClickL,new OnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                        normalDialog.dismiss();
                        NavController navController = NavHostFragment.findNavController(((NavHostFragment) MainActivity.this
                                .getSupportFragmentManager()
                                .findFragmentById(R.id.frame)));
                        navController.navigateUp();
                    }
                });
        normalDialog.setCancelable(false);
        normalDialog.show();
    }

    private GeoCoder mGeoCoder;

    /**
     * Each fix is published to MainViewModel first, then reverse geocoded; the result reaches the
     * listener set in onCreate, which stores the city and address.
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            //获取经纬度
            double latitude = location.getLatitude();//纬度
            double longitude = location.getLongitude();//经度
            LatLng latLng = new LatLng(latitude, longitude);
            mainViewModel.getMyLatLng().setValue(latLng);

            mGeoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(latLng));
        }
    }

    private MyLocationListener myListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        sMainActivity = this;
        CloseActivityClass.addActivity(this);
        // Fills mainViewModel, carViewModel and imViewModel; everything below reads them, so this
        // must stay ahead of the observers and listeners.
        getDagger().inject(MainActivity.this);


        // Bound to the main looper so IM callbacks can post here and then observe LiveData or show
        // dialogs, both of which need the UI thread.
        mHandler = new Handler(this.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                switch(msg.what){
                    case RECEIVE_MSG: //连接成功，更新未读数
                    {
                        // Connected: observing the conversation list puts its unread count on the
                        // chat button.
                        imViewModel.getConversations(true).observe(MainActivity.this,conversationObserver);

                        break;
                    }
                    case GET_TOKEN:  //token无效，重新获取
                    {
                        // The token was rejected, so a fresh one is requested; the connect call
                        // lives in the getImToken() observer below.
                        imViewModel.getImToken();
                        break;
                    }
                    case LOGIN_OTHER:  //在其他设备登录实现账号下线
                    {
                        // This dialog cannot be cancelled, so its only way out is LoginActivity,
                        // which also finishes this activity.
                        showNormalDialog(true, "账号下线", "您的账号在别的设备上登录", () -> {
                            Intent intent = new Intent(MainActivity.this,LoginActivity.class);
                            startActivity(intent);
                            finish();
                        });
                        break;
                    }
                }
            }

        };


        imageViewWithNum.setImage(R.mipmap.chat_marker);
        // The chat button can be dragged; only a click, not a drag, loads the group and opens the
        // chat through imGroupObserver.
        OnDragTouchListener onDragTouchListener = new OnDragTouchListener(true);
        onDragTouchListener.setOnDraggableClickListener(new OnDragTouchListener.OnDraggableClickListener() {
            @Override
            public void onDragged(View v, int x, int y) {
                //拖动控件
            }

            @Override
            public void onClick(View v) {
               imViewModel.getImGroup().observe(MainActivity.this,imGroupObserver);
            }
        });
        imageViewWithNum.setOnTouchListener(onDragTouchListener);
        // Shown on the home only: every other screen has controls where it would lie.
        ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.frame)).getNavController().addOnDestinationChangedListener(
                (controller, destination, arguments) -> imageViewWithNum.setVisibility(destination.getId() == R.id.indexFragment ? View.VISIBLE : View.GONE));

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        StatusBarCompat.translucentStatusBar(MainActivity.this, true);

        myListener = new MyLocationListener();
        mGeoCoder = GeoCoder.newInstance();
        mGeoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                // A null, missing or empty address keeps the previous city and address.
                if (result == null || result.getAddress() == null || "".equals(result.getAddress())) {
                } else {
                    MainActivity.this.mainViewModel.setCity(result.getAddressDetail().city);
                    // Stored as "address,semantic description", for example "X Road,near Y".
                    MainActivity.this.mainViewModel.setAddress(result.getAddress() + "," + result.getSematicDescription());
                }
            }
        });

        // A null phone means no SOS number is set, so a toast is shown in place of the sheet.
        mainViewModel.getCall().observe(this, phone -> {
            if (phone == null) {
                showToast("当前4S未设置SOS报警电话");
                return;
            }
            // Kept in a field because call() may first have to ask for CALL_PHONE;
            // onRequestPermissionsResult then dials this number.
            currentPhone = phone;
            callDialog = new ActionSheetDialog(MainActivity.this, new String[] {getString(R.string.call,currentPhone) }, null);
            callDialog.setOnOperItemClickL((adapterView,view, position, l) -> {
                if (position == 0) {
                    call(MainActivity.this, currentPhone);
                }
            });
            callDialog.isTitleShow(false);
            callDialog.show();
        });

        //输入状态监听
        mainViewModel.getInput().observe(this, input -> {
            // Shows or hides the keyboard for the view and flag carried by input;
            // dispatchTouchEvent hides it again when the user touches outside that view.
            if (input.isShow()) {
                inputMethodManager.showSoftInput(input.getView(), input.getFlag());
            } else {
                inputMethodManager.hideSoftInputFromWindow(input.getView().getWindowToken(), input.getFlag());
            }
        });

        // Runs after myListener and mGeoCoder exist, because it may start the client with
        // myListener at once.
        initLocationClient();

        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
                // Only these two states are acted on. Both are posted to mHandler so the follow-up
                // work runs on the UI thread.
                if (connectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.TOKEN_INCORRECT) {
                    mHandler.sendEmptyMessage(GET_TOKEN);
                }else if (connectionStatus== RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT){
                    mHandler.sendEmptyMessage(LOGIN_OTHER);  //账号在其他设备上登录
                }
            }
        });


        imViewModel.getImToken().observe(this, new Observer<BaseResponse<String>>() {
            @Override
            public void onChanged(BaseResponse<String> stringBaseResponse) {
                // Only a successful response connects. onSuccess posts RECEIVE_MSG to start the
                // badge; onTokenIncorrect and onError only log.
                if (stringBaseResponse.isSuccess()) {
                    RongIM.connect(stringBaseResponse.getData(), new RongIMClient.ConnectCallbackEx() {
                        @Override
                        public void OnDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                        }

                        @Override
                        public void onTokenIncorrect() {
                            Log.e("im聊天", "token无效");
                        }

                        @Override
                        public void onSuccess(String s) {
                            Log.e("im聊天", "登录成功 ,userID=" + s);
                            mHandler.sendEmptyMessage(RECEIVE_MSG);
                        }

                        @Override
                        public void onError(RongIMClient.ErrorCode errorCode) {
                            Log.e("im聊天", errorCode.getMessage());
                        }
                    });
                }
            }
        });

        //获取未读数量

        RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
            // Counts GROUP conversations only; the same number goes to the launcher badge and the
            // chat button.
            @Override
            public void onCountChanged(int count) {
                //设置app角标
                BadgerUtil.addBadger(MainActivity.this,count);
                imageViewWithNum.setNumber(count);
            }
        }, Conversation.ConversationType.GROUP);

        // Swaps the default extension module for MyExtensionModule.
        registerExtensionPlugin();
    }

    /**
     * On success, installs the group, user and member providers from the loaded ImGroup and opens
     * chatFragment. On failure, it falls back to the SOS sheet through getCall(): the car shop's
     * phone when already known, otherwise a fixed number.
     */
    Observer<BaseResponse<ImGroup>> imGroupObserver = new Observer<BaseResponse<ImGroup>>() {
        @Override
        public void onChanged(BaseResponse<ImGroup> response) {
            if (response.isSuccess()) {
                RongIM.setGroupInfoProvider(new RongIM.GroupInfoProvider() {
                    @Override
                    public Group getGroupInfo(String groupId) {
                        // Every groupId resolves to this one loaded group, with an empty portrait
                        // URI.
                        return new Group(response.getData().getGroupId(),response.getData().getGroupName(), Uri.parse(""));
                    }
                }, true);
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public UserInfo getUserInfo(String userId) {
                        // An unknown userId gives an empty nickname and portrait. When several
                        // members match, the last one wins. Relative portrait paths get the
                        // file-host prefix; paths that already contain it are left alone.
                        String  nickName = "";
                        String  headPortraitUrl = "";
                        // Reads the LiveData's current value rather than response, so a later
                        // reload of the group is picked up.
                        List<ImFriendInfo> members = imViewModel.getImGroup().getValue().getData().getMemberList();
                        for (ImFriendInfo info:members){
                            if (info.getUsername().equals(userId)){
                                nickName=info.getNickName();
                                headPortraitUrl = info.getHeadPortraitUrl();
                                if (headPortraitUrl != null && !headPortraitUrl.contains("https://files.cdn.example/")) {
                                    headPortraitUrl = "https://files.cdn.example/" + headPortraitUrl;
                                }
                            }
                        }
                        return new UserInfo(userId, nickName, Uri.parse(headPortraitUrl == null ? "" : headPortraitUrl));
                    }
                }, false);
                RongIM.getInstance().setGroupMembersProvider(new RongIM.IGroupMembersProvider() {
                    @Override
                    public void getGroupMembers(String groupId, RongIM.IGroupMemberCallback iGroupMemberCallback) {
                        List<UserInfo> memberList = new ArrayList<>();
                        for (ImFriendInfo friendInfo : response.getData().getMemberList()) {
                            String nickName = friendInfo.getNickName();
                            String headPortraitUrl = friendInfo.getHeadPortraitUrl();
                            if (headPortraitUrl != null && !headPortraitUrl.contains("https://files.cdn.example/")) {
                                headPortraitUrl = "https://files.cdn.example/" + headPortraitUrl;
                            }
                            memberList.add(new UserInfo(friendInfo.getUsername(), nickName, Uri.parse(headPortraitUrl == null ? "" : headPortraitUrl)));
                        }
                        iGroupMemberCallback.onGetGroupMembersResult(memberList);

                    }
                });

                Bundle bundle = new Bundle();

                bundle.putString(ChatFragment.TITLE,response.getData().getGroupName());
                bundle.putString(ChatFragment.TARGET_ID, response.getData().getGroupId());
                bundle.putString(ChatFragment.CONVERSATION,Conversation.ConversationType.GROUP.getName());
                // GroupDetailFragment receives the whole ImGroup as JSON.
                bundle.putString(GroupDetailFragment.GROUP_INFO,new Gson().toJson(response.getData()));

                NavHostFragment navHostFragment;
                try {
                    navHostFragment = (NavHostFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.frame);
                    // With no host or no current destination, nothing opens. When chatFragment is
                    // already showing, no second copy is pushed.
                    if (navHostFragment==null ||navHostFragment.getNavController().getCurrentDestination()==null) return;
                    if (navHostFragment.getNavController().getCurrentDestination().getId() != R.id.chatFragment) navHostFragment.getNavController().navigate(R.id.chatFragment, bundle, Tool.getCommonNavOptions());
                }catch (Exception e){
                    return;
                }


            }else{
                if (carViewModel.getCarShopResult(false).getValue()!=null && carViewModel.getCarShopResult(false).getValue().getData()!=null){
                    mainViewModel.getCall().setValue(carViewModel.getCarShopResult(false).getValue().getData().getPhone());
                }else{
                    mainViewModel.getCall().setValue("4000000000");
                }
            }
        }
    };


    private ActionSheetDialog callDialog;
    private LocationClient mLocationClient;

    private InputMethodManager inputMethodManager;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // 10000 matches the request code used in call(). The sheet is dismissed either way,
            // and currentPhone is dialled only when the permission is granted.
            case 10000: {
                //   进行呼叫
                if (callDialog != null) {
                    callDialog.dismiss();
                }
                //已授予电话权限
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call(MainActivity.this, currentPhone);
                }
                break;
            }

            case 11004: {

                //定位权限授权成功
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // initLocationClient returns at once if a client already exists, so a repeated
                    // grant does not start a second one.
                    initLocationClient();
                }

                break;
            }
        }
    }


    /**
     * On ACTION_DOWN, a touch outside the input view's visible rect hides the keyboard if it is
     * active for that view. A touch outside needGone's rect hides needGone. Raw screen coordinates
     * match getGlobalVisibleRect. The event is always passed on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Rect currentFrame = new Rect();
            if (mainViewModel.getInput().getValue() != null && mainViewModel.getInput().getValue().getView() != null) {
                mainViewModel.getInput().getValue().getView().getGlobalVisibleRect(currentFrame);
                if (!currentFrame.contains((int) ev.getRawX(), (int) ev.getRawY()) && inputMethodManager.isActive(mainViewModel.getInput().getValue().getView())) {
                    //隐藏键盘
                    inputMethodManager.hideSoftInputFromWindow(mainViewModel.getInput().getValue().getView().getWindowToken(), mainViewModel.getInput().getValue().getFlag());
                }
            }
            Rect needGoneFrame = new Rect();
            if (mainViewModel.getInput().getValue() != null && mainViewModel.getInput().getValue().getNeedGone() != null) {
                mainViewModel.getInput().getValue().getNeedGone().getGlobalVisibleRect(needGoneFrame);
                if (!needGoneFrame.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    mainViewModel.getInput().getValue().getNeedGone().setVisibility(View.GONE);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 没有定位权限时跳转到权限页面，否则启动定位
     */
    public void initLocationClient() {
        // At most one LocationClient. Without the permission this navigates to permissionFragment
        // and leaves mLocationClient null, so a later call after the grant can start it.
        if (mLocationClient != null) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            NavHostFragment navHostFragment= (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.frame);
            navHostFragment.getNavController().navigate(R.id.permissionFragment,null,com.quararia.fingertip.util.Tool.getCommonNavOptions());

        } else {
            mLocationClient = new LocationClient(this);
            LocationClientOption locationClientOption = BaiduUtils.createLocationClientOption();
            mLocationClient.setLocOption(locationClientOption);
            mLocationClient.registerLocationListener(myListener);
            mLocationClient.start();
        }
    }

    /**
     * Without CALL_PHONE, this requests it with code 10000 and returns; the number is dialled only
     * when that result reaches MainActivity.onRequestPermissionsResult. ACTION_CALL dials straight
     * away.
     */
    public static void call(Activity activity, String phone) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CALL_PHONE}, 10000);
        } else {
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + phone));
            activity.startActivity(intent);
        }
    }

    /**
     * 返回栈为空时让activity退到后台，在聊天页面时先询问问题是否解决
     */
    @Override
    public void onBackPressed() {
        NavHostFragment navHostFragment;
        // Any exception is swallowed, so that back press does nothing.
        try {
            //获取NavHostFragment
            navHostFragment = (NavHostFragment) MainActivity.this.getSupportFragmentManager().findFragmentById(R.id.frame);

            // 取出fragment backstack 深度
            int backStack = navHostFragment.getChildFragmentManager().getBackStackEntryCount();

            // An empty child back stack means the start destination; moveTaskToBack keeps the
            // activity alive and does not finish it.
            if (backStack == 0) { // 在startfragment， 退到后台
                this.moveTaskToBack(true);
            } else { //在其他fragment
                // Leaving the chat first asks whether the question was solved. "否" calls
                // rongImLeave and then goes up; "是" only goes up.
                if (navHostFragment.getNavController().getCurrentDestination().getId() == R.id.chatFragment) {
                    showNormalDialog("您提问的问题是否解决", "请点击下列选项,以便我们之后为你提供更优质的服务", new OnBtnClickL() {
                        @Override
                        public void onBtnClick() {
                            imViewModel.rongImLeave();
                            NavHostFragment.findNavController(navHostFragment).navigateUp();
                            if (normalDialog != null) {
                                normalDialog.dismiss();
                            }
                        }
                    });
                    return;
                }
                //执行返回
                NavHostFragment.findNavController(navHostFragment).navigateUp();
            }
        } catch (Exception ex) {

        }
    }

    private void registerExtensionPlugin() {
        List<IExtensionModule> moduleList = RongExtensionManager.getInstance().getExtensionModules();
        IExtensionModule defaultModule = null;
        if (moduleList != null) {
            for (IExtensionModule module : moduleList) {
                // The replacement happens only when a DefaultExtensionModule is registered;
                // otherwise MyExtensionModule is not added at all.
                if (module instanceof DefaultExtensionModule) {
                    defaultModule = module;
                    break;
                }
            }
            if (defaultModule != null) {
                RongExtensionManager.getInstance().unregisterExtensionModule(defaultModule);
                RongExtensionManager.getInstance().registerExtensionModule(new MyExtensionModule());
            }
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        mainViewModel.getCustomerCarProduct(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // From a push, only group chats are reopened, and only when chatFragment is not already
        // showing. chatType is read only when userId is present.
        if (intent.getStringExtra("userId")!=null) {
            if (intent.getStringExtra("chatType").equals(RongPushClient.ConversationType.GROUP.getName())){
                //当前是否在群聊页面
                NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.frame);
                if (navHostFragment.getNavController().getCurrentDestination().getId() != R.id.chatFragment){
                    imViewModel.getImGroup().observe(this,imGroupObserver);
                }
            }
        }
    }

    public void dismiss() {
        if (normalDialog != null) {
            normalDialog.dismiss();
        }
    }

    /**
     * Null until the first onCreate; afterwards it returns the latest instance.
     */
    public static MainActivity getsMainActivity() {
        return sMainActivity;
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        mGeoCoder.destroy();
        CloseActivityClass.exitClient();
        super.onDestroy();
    }
}
