/*
 * Reads the reminder type and the due date from its arguments and shows them. A button sends a
 * notice for that type and the account's car through CarViewModel.touchNotice. The car comes from
 * whatever MainViewModel already holds, without a new request. The answer arrives through a
 * LiveData observed on this fragment's view lifecycle and is shown as a toast.
 */
package com.quararia.fingertip.ui.maintain;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import javax.inject.Inject;

/**
 * Annual inspection (type 3) or insurance renewal (type 4) reminder: the due date the home screen
 * showed, and a notice to the car's 4S shop.
 */
public class LastMaintainFragment extends BaseFragment {
    @Inject
    MainViewModel mainViewModel;
    @Inject
    CarViewModel carViewModel;
    private int type;

    @Override
    public int layoutId() {
        return R.layout.fragment_last_maintain;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        // The arguments must be set. A missing "type" reads as 0, and any value other than 3 or 4
        // gets the generic title; a missing date shows an empty date.
        type = getArguments().getInt("type");
        ((TextView) root.findViewById(R.id.tv_title)).setText(type == 3 ? "年检" : type == 4 ? "保险续保" : "提醒");
        ((TextView) root.findViewById(R.id.tv_date)).setText("到期日期: " + getArguments().getString("date", ""));
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        root.findViewById(R.id.bt_notice).setOnClickListener(v -> notice());
        return true;
    }

    private void notice() {
        // getValue() reads only the answer currently held. With no account, data or car loaded
        // yet, the user is asked to add a car and nothing is sent.
        BaseResponse<CustomerCarProduct> response = mainViewModel.getCustomerCarProduct(false).getValue();
        if (response == null || response.getData() == null || response.getData().getCar() == null) {
            showToast("请先添加车辆");
            return;
        }
        MediatorLiveData<BaseResponse<String>> notice = carViewModel.touchNotice(type, response.getData().getCar().getId());
        // The holder is shared with touchAd: an earlier answer still in it is not this one.
        notice.setValue(null);
        notice.observe(getViewLifecycleOwner(), noticeObserver);
    }

    Observer<BaseResponse<String>> noticeObserver = response -> {
        // The null set just before observing is delivered here first and is skipped. Only the real
        // answer shows a toast.
        if (response == null) return;
        showToast(response.isSuccess() ? "已通知4S店" : response.getMsg());
    };

    @Override
    public void onLoadRetry() {
    }
}
