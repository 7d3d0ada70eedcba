/*
 * Shows the car's state and offers eight remote commands plus a delayed start for the customer's
 * car product. initView reads the product id from MainViewModel's cached value and builds one grid
 * button per COMMANDS entry, and onViewCreated then loads the state through onLoadRetry.
 * statusObserver turns each state reply into the status text. commandObserver toasts each
 * command's reply and, on success, asks AoDuoViewModel for the state again.
 */
package com.quararia.fingertip.ui.car;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.AoduoCarStatus;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.AoDuoViewModel;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import javax.inject.Inject;

/**
 * 手机控车: the car's state and its eight commands, plus a start after some minutes.
 */
public class PhoneControlFragment extends BaseFragment {
    @Inject
    AoDuoViewModel aoDuoViewModel;
    @Inject
    DeviceViewModel deviceViewModel;
    @Inject
    MainViewModel mainViewModel;
    /**
     * Button labels in AoDuoViewModel.sendCmd's order, types 1 to 8.
     */
    private static final String[] COMMANDS = {"锁车", "解锁", "启动", "熄火", "寻车", "升窗", "降窗", "尾箱"};
    private TextView tvStatus;
    private EditText etMinutes;
    /**
     * Read once in initView and used by every command, the appointment and each status request; it
     * stays 0 until initView has run.
     */
    private long productId;

    @Override
    public int layoutId() {
        return R.layout.fragment_phone_control;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("手机控车");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        tvStatus = root.findViewById(R.id.tv_status);
        etMinutes = root.findViewById(R.id.et_minutes);
        // Takes the loaded value without observing it, so the customer car product must already be
        // fetched when this screen opens.
        productId = mainViewModel.getCustomerCarProduct(false).getValue().getData().getProduct().getId();
        GridLayout glControl = root.findViewById(R.id.gl_control);
        for (int i = 0; i < COMMANDS.length; i++) {
            // Button index i sends type i + 1, so "启动" at index 2 sends type 3; the click lambda
            // captures this local copy.
            int type = i + 1;
            Button button = new Button(getContext());
            button.setText(COMMANDS[i]);
            button.setOnClickListener(v -> aoDuoViewModel.sendCmd(productId, type).observe(getViewLifecycleOwner(), commandObserver));
            // Four equal columns: the buttons give up their default minimum width to fit.
            button.setMinWidth(0);
            // Button has both a TextView and a View minimum width, and either one could keep it
            // wider than its column.
            button.setMinimumWidth(0);
            // An undefined row and column let the grid place the buttons in order; width 0 with
            // column weight 1 shares the width equally between the columns.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            glControl.addView(button, params);
        }
        root.findViewById(R.id.bt_appoint).setOnClickListener(v -> {
            // The trimmed text is parsed as whole minutes, so " 30 " becomes 30.
            String minutes = etMinutes.getText().toString().trim();
            if (TextUtils.isEmpty(minutes)) {
                showToast("请输入分钟数");
                return;
            }
            // Appointment replies go to the same commandObserver, so they toast and refresh like a
            // command.
            aoDuoViewModel.appointStart(productId, Integer.parseInt(minutes)).observe(getViewLifecycleOwner(), commandObserver);
        });
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        aoDuoViewModel.getAoduoCarStauts(productId).observe(getViewLifecycleOwner(), statusObserver);
    }

    Observer<BaseResponse<AoduoCarStatus>> statusObserver = response -> {
        if (!response.isSuccess()) {
            // A failed status read puts the server message in the status line instead of a toast.
            tvStatus.setText(response.getMsg());
            return;
        }
        AoduoCarStatus status = response.getData();
        // For example, locked, engine off, windows closed and trunk closed gives "已上锁  已熄火  车窗已关
        // 尾箱已关", with two spaces between parts.
        String text = (status.isLocked() ? "已上锁" : "未上锁") + "  " + (status.isEngineOn() ? "已启动" : "已熄火")
                + "  " + (status.isWindowOpen() ? "车窗已开" : "车窗已关") + "  " + (status.isTrunkOpen() ? "尾箱已开" : "尾箱已关");
        // A scheduled start adds a second line with the time as the server sends it.
        if (status.getAppointStartTime() != null) {
            text += "\n预约启动: " + status.getAppointStartTime();
        }
        tvStatus.setText(text);
    };

    /**
     * Each reply is shown, then the car's state is read again.
     */
    Observer<BaseResponse<String>> commandObserver = response -> {
        showToast(response.getMsg());
        // The message is toasted whether or not the command succeeded; only a success triggers
        // another status request.
        if (response.isSuccess()) {
            aoDuoViewModel.getAoduoCarStauts(productId);
        }
    };
}
