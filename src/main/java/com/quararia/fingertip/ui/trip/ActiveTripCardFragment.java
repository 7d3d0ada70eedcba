/*
 * Collects a holder name and ID number and sends them, with the order id from the arguments, to
 * the trip view model when confirm is tapped. It then watches the returned LiveData: success shows
 * a toast and navigates back, and failure shows the server message.
 */
package com.quararia.fingertip.ui.trip;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.trip.TripCard;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;

import javax.inject.Inject;

/**
 * Activates the card of the paid order "orderId" in the holder's name and ID number.
 */
public class ActiveTripCardFragment extends BaseFragment {
    @Inject
    TripViewModel tripViewModel;

    private EditText etName;
    private EditText etIdCard;

    /**
     * One observer is shared by every confirm tap. A null value is ignored, so only a real
     * response can show a toast or leave the screen.
     */
    Observer<BaseResponse<TripCard>> observer = new Observer<BaseResponse<TripCard>>() {
        @Override
        public void onChanged(BaseResponse<TripCard> response) {
            if (response == null) {
                return;
            }
            if (response.isSuccess()) {
                showToast("激活成功");
                NavHostFragment.findNavController(ActiveTripCardFragment.this).navigateUp();
            } else {
                showToast(response.getMsg());
            }
        }
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_active_trip_card;
    }

    @Override
    public boolean initView() {
        // Injection has to run before anything below, because the confirm handler and the observer
        // both use tripViewModel.
        getDagger().inject(this);
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("激活旅游卡");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        etName = root.findViewById(R.id.et_name);
        // Both fields are read and trimmed only when confirm is tapped. Each tap makes a new
        // activation request and attaches the shared observer to the LiveData it returns.
        etIdCard = root.findViewById(R.id.et_id_card);
        // API order: id, cardNo (not asked), name, idcard.
        root.findViewById(R.id.bt_confirm).setOnClickListener(v -> tripViewModel.activeTripCard(getArguments().getLong("orderId"),
                null, etName.getText().toString().trim(), etIdCard.getText().toString().trim())
                .observe(getViewLifecycleOwner(), observer));
        return true;
    }

    @Override
    public void onLoadRetry() {
    }
}
