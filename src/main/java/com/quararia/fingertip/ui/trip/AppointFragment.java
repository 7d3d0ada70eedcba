/*
 * Loads the user's cards usable at the spot given by the "id" argument and shows each one as a
 * checkbox. The user also picks a date and types a remark. The chosen card ids live in a set that
 * the row listeners and appoint() share. appoint() joins the ids with commas, submits the booking
 * through the trip view model, and on success shows a toast and navigates back. The card list
 * LiveData comes from the view model and may already hold an earlier answer, so its value at
 * observe time is remembered and skipped.
 */
package com.quararia.fingertip.ui.trip;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.CustomAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.trip.TripCard;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import com.quararia.fingertip.util.DateUtils;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * Books a visit to the spot "id": pick the user's cards valid there, a date and a remark.
 */
public class AppointFragment extends BaseFragment {
    @Inject
    TripViewModel tripViewModel;

    private long spotId;
    /**
     * Set only by the date picker, formatted as yyyy-MM-dd, and null until a date is picked.
     */
    private String appointTime;
    /**
     * Insertion-ordered set of chosen card ids. Checking the same card twice adds nothing, and the
     * order of checking is kept: checking 7 and then 3 sends "7,3".
     */
    private final Set<Long> checked = new LinkedHashSet<>();
    private CustomAdapter<TripCard> adapter;
    private TextView tvDate;
    private EditText etRemark;

    Observer<BaseResponse<String>> appointObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onChanged(BaseResponse<String> response) {
            if (response == null) {
                return;
            }
            if (response.isSuccess()) {
                showToast("预约成功");
                NavHostFragment.findNavController(AppointFragment.this).navigateUp();
            } else {
                showToast(response.getMsg());
            }
        }
    };

    @Override
    public int layoutId() {
        return R.layout.fragment_appoint;
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        spotId = getArguments().getLong("id");
        View root = mHolder.getWrapper();
        ((TextView) root.findViewById(R.id.tv_title)).setText("预约");
        root.findViewById(R.id.iv_back).setOnClickListener(v -> NavHostFragment.findNavController(this).navigateUp());
        tvDate = root.findViewById(R.id.tv_date);
        etRemark = root.findViewById(R.id.et_remark);
        tvDate.setOnClickListener(v -> getTimePickerView((date, view) -> {
            appointTime = DateUtils.dateFormat(date, "yyyy-MM-dd");
            tvDate.setText(appointTime);
        }).build().show());
        root.findViewById(R.id.bt_confirm).setOnClickListener(v -> appoint());
        adapter = new CustomAdapter<TripCard>(getContext(), R.layout.item_appoint_card, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, TripCard card, int position) {
                CheckBox cb = holder.getView(R.id.cb);
                // The listener is cleared before setChecked because a recycled holder still
                // carries the previous card's listener. Without this, restoring the check state
                // would add or remove the old card's id.
                cb.setOnCheckedChangeListener(null);
                cb.setText(card.getTypeName() + "  " + card.getCardNo() + "  " + card.getName());
                // Check state is read from the set, not from the view, so it survives scrolling
                // and recycling.
                cb.setChecked(checked.contains(card.getId()));
                cb.setOnCheckedChangeListener((button, isChecked) -> {
                    if (isChecked) {
                        checked.add(card.getId());
                    } else {
                        checked.remove(card.getId());
                    }
                });
            }
        };
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);

        MediatorLiveData<BaseResponse<List<TripCard>>> cards = tripViewModel.getTripCardsBySpot(spotId);
        // The holder may still hold another spot's cards.
        BaseResponse<List<TripCard>> stale = cards.getValue();
        cards.observe(getViewLifecycleOwner(), response -> {
            // This is a reference comparison. Only the exact object the holder held before
            // observing is skipped; a fresh answer passes even if it is equal.
            if (response == stale) {
                return;
            }
            // A failure shows the server message and leaves the current list as it is.
            if (!response.isSuccess()) {
                showToast(response.getMsg());
            } else if (response.getData().isEmpty()) {
                showToast("暂无可用的旅游卡");
            } else {
                // The rows are handed over as page 1, the page number the paged lists use for a
                // fresh load.
                adapter.refresh(1, response.getData());
            }
        });
        return true;
    }

    private void appoint() {
        // Only the card selection is checked before submitting; the date and the remark are sent
        // as they are.
        if (checked.isEmpty()) {
            showToast("请选择旅游卡");
            return;
        }
        // API order: spotId, appointTime, cardIds, remark.
        tripViewModel.appointTrip(spotId, appointTime, TextUtils.join(",", checked), etRemark.getText().toString())
                .observe(getViewLifecycleOwner(), appointObserver);
    }

    @Override
    public void onLoadRetry() {
    }
}
