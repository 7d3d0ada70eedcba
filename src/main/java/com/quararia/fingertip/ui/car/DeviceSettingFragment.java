/*
 * Shows the alarm notification settings for the customer's current car and device. onViewCreated
 * calls onLoadRetry: offline it shows a network error, otherwise it loads the car and product,
 * stores them, and requests their alarm settings, which observer handles. observer drops some
 * alarm types and builds two sections, each with a header marker followed by the same filtered
 * settings, then creates or refreshes the adapter. Toggling a row sends the change through
 * setAlarmShunt and, on success, asks for the settings again.
 */
package com.quararia.fingertip.ui.car;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.AlarmSettingAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.AlarmSetting;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.model.Device;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DeviceSettingFragment extends BaseFragment {

    @Inject
    DeviceViewModel deviceViewModel;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv)
    RecyclerView rv;
    @Inject
    MainViewModel mainViewModel;
    /**
     * Wraps the adapter so an empty list shows the no_result image. The wrapper and the adapter
     * are both created once, on the first successful result.
     */
    private EmptyWrapper emptyWrapper;
    private AlarmSettingAdapter alarmSettingAdapter;
    private Car mCar;
    /**
     * Set together with mCar before the alarm settings are requested, so both exist by the time
     * any row can be toggled.
     */
    private Device mDevice;

    public static DeviceSettingFragment newInstance() {
        return new DeviceSettingFragment();
    }

    Observer observer = new Observer<BaseResponse<List<AlarmSetting>>>() {
        @Override
        public void onChanged(BaseResponse<List<AlarmSetting>> listBaseResponse) {
            if (listBaseResponse.isSuccess()){
                List<AlarmSetting> list = new ArrayList<>();
                // Settings whose type is one of five listed values are dropped; all others keep
                // the server's order.
                for (int i=0;i<listBaseResponse.getData().size();i++){
                    AlarmSetting as = listBaseResponse.getData().get(i);
                    if (as.getAlarmType() == 12 || as.getAlarmType() == 9 || as.getAlarmType() == 7 || as.getAlarmType() == 2 || as.getAlarmType() == 11){
                        continue;
                    }
                    list.add(as);
                }
                // Final list: PUSH_HEADER marker, the filtered settings, VOICE_HEADER marker, then
                // the same settings again. Example: 4 kept settings give 10 rows. Both sections
                // hold the same AlarmSetting objects.
                List<AlarmSetting> alarmSettings = new ArrayList<>();
                AlarmSetting a = new AlarmSetting();
                a.setAlarmType(AlarmSettingAdapter.PUSH_HEADER);
                alarmSettings.add(a);
                alarmSettings.addAll(list);
                AlarmSetting b = new AlarmSetting();
                b.setAlarmType(AlarmSettingAdapter.VOICE_HEADER);
                alarmSettings.add(b);
                alarmSettings.addAll(list);
                // The first success creates the adapter and its wrapper. Later results refresh the
                // existing adapter and notify the wrapper, because rv displays the wrapper rather
                // than the adapter.
                if (alarmSettingAdapter == null) {
                    alarmSettingAdapter = new AlarmSettingAdapter(getContext(), alarmSettings);
                    alarmSettingAdapter.setOnChangeListener(onChangeListener);
                    emptyWrapper = getEmptyWrapper(alarmSettingAdapter,R.mipmap.no_result);
                    rv.setAdapter(emptyWrapper);
                }else {
                    alarmSettingAdapter.refresh(1,alarmSettings);
                    emptyWrapper.notifyDataSetChanged();
                }
            }
        }
    };

    AlarmSettingAdapter.OnChangeListener onChangeListener = new AlarmSettingAdapter.OnChangeListener() {
        @Override
        public void onChange(AlarmSetting alarmSetting, int statu, String voice, boolean open) {
            // The change is sent for mCar with the row's alarm type, voice value and open state,
            // and the reply goes to setObserver.
            deviceViewModel.setAlarmShunt(mCar.getId(),voice,alarmSetting.getAlarmType(),open).observe(getViewLifecycleOwner(),setObserver);
        }
    };

    Observer setObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onChanged(BaseResponse<String> baseResponse) {
            // On success the settings are requested again for the same car and device; on failure
            // the server message is shown.
            if (baseResponse.isSuccess()){
                //刷新
                deviceViewModel.getAlarmSettings(mCar.getId(),mDevice.getId());
            }else {
                showToast(baseResponse.getMsg());
            }
        }
    };

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // When online, the car and product are loaded first, because the alarm settings request
        // needs both of their ids.
        mainViewModel.getCustomerCarProduct(false).observe(getViewLifecycleOwner(), new Observer<BaseResponse<CustomerCarProduct>>() {
            @Override
            public void onChanged(BaseResponse<CustomerCarProduct> customerCarProductBaseResponse) {
                if (customerCarProductBaseResponse.isSuccess()) {
                    mCar = customerCarProductBaseResponse.getData().getCar();
                    mDevice = customerCarProductBaseResponse.getData().getProduct();
                    deviceViewModel.getAlarmSettings(customerCarProductBaseResponse.getData().getCar().getId(),customerCarProductBaseResponse.getData().getProduct().getId()).observe(getViewLifecycleOwner(),observer);
                }
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_device_setting;
    }

    @Override
    public boolean initView() {
        // Injection must run before onLoadRetry, which uses mainViewModel and deviceViewModel.
        getDagger().inject(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        title.setText("报警通知设置");
        return true;
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // Returns to the previous destination in the navigation graph.
        NavHostFragment.findNavController(this).navigateUp();
    }
}
