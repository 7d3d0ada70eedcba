/*
 * Shows the devices bound to one car, which arrives as JSON text, and lets the user make one the
 * default, unbind one, or bind a new one through a dialog. initView parses the car, sets up the
 * list and observes the device list; each successful list result builds a new adapter and attaches
 * onClickListener to it. The click callbacks store the chosen id and row position in fields before
 * calling the view model, because the observers read those fields when the reply arrives.
 * onViewCreated only checks connectivity, and the refresh layout has refresh and load-more turned
 * off.
 */
package com.quararia.fingertip.ui.car;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.DeviceListAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.model.Device;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.util.CustomDecoration;

import java.util.List;

import javax.inject.Inject;

public class DeviceInformationFragment extends BaseFragment {

    @Inject
    DeviceViewModel deviceViewModel;
    @Inject
    CarViewModel carViewModel;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    private DeviceListAdapter deviceListAdapter;
    /**
     * Car parsed from the "car" argument in initView; every view model call below takes its id, so
     * it must be set before any click or observer runs.
     */
    private Car mCar;
    /**
     * Id of the device last tapped; setObserver marks this id as default, so a second tap before
     * the first reply arrives changes which row gets marked.
     */
    private long mDeviceId;
    /**
     * Adapter row of the device being unbound; unbindObserver removes this row on success.
     */
    private int position;
    /**
     * Replaced on each addDeviceDialog call; etEquipNum and etCode point into the latest dialog's
     * view.
     */
    Dialog addDeviceDialog;
    private EditText etEquipNum;
    private EditText etCode;

    /**
     * The car string must be Car in JSON form, since initView parses it with Gson and the rest of
     * the class relies on the result.
     */
    public static DeviceInformationFragment newInstance(String car) {
        Bundle args = new Bundle();
        args.putString("car",car);
        DeviceInformationFragment fragment = new DeviceInformationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    DeviceListAdapter.OnClickListener onClickListener = new DeviceListAdapter.OnClickListener() {
        @Override
        public void onCheck(Device device) {
            // The id is stored before the request so setObserver knows which row to mark once the
            // server confirms.
            mDeviceId = device.getId();
            //设置默认设备
            deviceViewModel.setDeviceDefault(mCar.getId(),device.getId()).observe(getViewLifecycleOwner(),setObserver);
        }

        @Override
        public void onDelete(long id,int position) {
            // Both values go into fields because the confirm lambda and unbindObserver run later,
            // after this method has returned.
            mDeviceId = id;
            DeviceInformationFragment.this.position = position;
            // Confirm shows loading, sends the unbind request and closes the prompt; cancel only
            // closes it. unbindObserver clears the loading state.
            showNormalDialog(true, "提示", "是否确定删除此设备", () -> {
                showLoading("解绑中...");
                deviceViewModel.unBindDevice(mDeviceId).observe(getViewLifecycleOwner(), unbindObserver);
                dismissDialog();
            }, () -> {
                dismissDialog();
            });
        }
    };

    Observer setObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onChanged(BaseResponse<String> baseResponse) {
            // On success only the adapter's default marker moves to mDeviceId and the list is not
            // reloaded; on failure the server message is shown.
            if (baseResponse.isSuccess()){
                //更新列表中的默认设备
                deviceListAdapter.changeDefault(mDeviceId);
            }else {
                showToast(baseResponse.getMsg());
            }
        }
    };

    Observer unbindObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onChanged(BaseResponse<String> baseResponse) {
            // A null response is ignored, so the loading indicator stays until a non-null response
            // arrives.
            if (baseResponse==null)return;
            finishLoading();
            if (baseResponse.isSuccess()){
                // The row is removed by its stored position, not by looking up the id.
                deviceListAdapter.removeItem(position);
            }else {
                showToast(baseResponse.getMsg());
            }
        }
    };

    Observer observer = new Observer<BaseResponse<List<Device>>>() {
        @Override
        public void onChanged(BaseResponse<List<Device>> listBaseResponse) {
            // The car's default product id is passed in as the current default; without one no row is ticked.
            if (listBaseResponse.isSuccess()){
                // Each successful result replaces the whole adapter, so rows and the click
                // listener are rebuilt from the new data; a failed result leaves the current list
                // as it is. The default id is narrowed to int with intValue.
                deviceListAdapter = new DeviceListAdapter(getContext(),listBaseResponse.getData(),mCar.getDefaultProductId() == null ? 0 : mCar.getDefaultProductId().intValue());
                deviceListAdapter.setOnClickListener(onClickListener);
                rv.setAdapter(deviceListAdapter);
            }
        }
    };

    @Override
    public void onLoadRetry() {
        // Only the offline case is handled: the holder shows the network error state. When online
        // nothing is fetched here; the list request is made in initView.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_device_information;
    }

    @Override
    public boolean initView() {
        // Injection must come first, because deviceViewModel and carViewModel are null until then
        // and are used a few lines below.
        getDagger().inject(this);
        String car = getArguments().getString("car");
        mCar = new Gson().fromJson(car,Car.class);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.addItemDecoration(new CustomDecoration(getContext(),0,10,15,15));
        deviceViewModel.getDeviceListResult(mCar.getId()).observe(getViewLifecycleOwner(),observer);
        // Both pull-to-refresh and load-more are off, so the layout only hosts the list.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setEnableRefresh(false);

        return false;
    }

    /**
     * Builds a new dialog on every call: cancel dismisses it, confirm runs addDevice. The width is
     * then set to 80% of the screen width.
     */
    public void addDeviceDialog() {
        addDeviceDialog = new Dialog(getActivity(), R.style.MyDialog);
        View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_add_device, null, false);
        etEquipNum = dialogView.findViewById(R.id.et_equipNum);
        etCode = dialogView.findViewById(R.id.et_code);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancle);
        TextView tvConfirm = dialogView.findViewById(R.id.tv_confirm);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDeviceDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addDevice();
            }
        });
        addDeviceDialog.setContentView(dialogView);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        Window dialogWindow = addDeviceDialog.getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        // Example: a screen 1080 px wide gives (int)(1080 * 0.8) = 864 px.
        layoutParams.width = (int) (screenWidth * 0.8);
        dialogWindow.setAttributes(layoutParams);
        addDeviceDialog.show();
    }

    /**
     * Both inputs are trimmed. An empty device number is reported before the code is checked, so
     * only one message shows per tap. Only when both are filled is the bind request sent through
     * carViewModel.
     */
    private void addDevice() {
        String equipNum = etEquipNum.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (equipNum == null || "".equals(equipNum)) {
            showToast("设备号不能为空");
            return;
        }
        if (code == null || "".equals(code)) {
            showToast("激活码不能为空");
            return;
        }
        // The result goes to addDeviceObserver, which closes the dialog only on success.
        carViewModel.bindDevice(mCar.getId(),equipNum,code).observe(getViewLifecycleOwner(),addDeviceObserver);
    }

    /**
     * On success the dialog closes and the device list is read again.
     */
    Observer addDeviceObserver = (Observer<BaseResponse>) response -> {
        // On failure the dialog stays open with the entered text, and the server message is shown.
        if (response == null)return;
        if (response.isSuccess()){
            addDeviceDialog.dismiss();
            deviceViewModel.getDeviceListResult(mCar.getId());
        }else {
            showToast(response.getMsg());
        }
    };

    /**
     * Bound to the add-device view; opens a new bind dialog each time.
     */
    @OnClick(R.id.tv_add_device)
    public void click() {
        addDeviceDialog();
    }
}
