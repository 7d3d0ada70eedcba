/*
 * Lists the feedback submitted for the customer's car. Loading is a two-step chain. onLoadRetry
 * fetches the customer car product, then observer takes the car's id and asks accountViewModel for
 * the feedback list. feedbackObserver then puts that list into a new FeedbackAdapter on the
 * RecyclerView. initView injects the view models and gives the list a vertical linear layout with
 * item spacing.
 */
package com.quararia.fingertip.ui.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.FeedbackAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.model.Feedback;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.CustomDecoration;

import java.util.List;

import javax.inject.Inject;

public class FeedbackRecordFragment extends BaseFragment {

    public static FeedbackRecordFragment newInstance() {
        return new FeedbackRecordFragment();
    }

    @Inject
    AccountViewModel accountViewModel;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv)
    RecyclerView recyclerView;

    private FeedbackAdapter feedbackAdapter;

    @Inject
    MainViewModel mainViewModel;



    @Override
    public void onLoadRetry() {
        // Offline, the network-error state is shown and neither request is made.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        mainViewModel.getCustomerCarProduct(false).observe(getViewLifecycleOwner(), observer);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_feedback_record;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        title.setText("我的反馈");
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CustomDecoration(getContext(), 0, 10, 10, 10));
        return true;
    }
    @OnClick(R.id.iv_back)
    public void backClick(){ NavHostFragment.findNavController(this).navigateUp();}

    /**
     * The feedback list request starts only after the car arrives, because it needs the car's id;
     * a failed car response ends the chain without any message.
     */
    Observer observer = new Observer<BaseResponse<CustomerCarProduct>>() {
        @Override
        public void onChanged(BaseResponse<CustomerCarProduct> response) {
            if (response.isSuccess()) {
                accountViewModel.getFeedbackList(response.getData().getCar().getId()).observe(getViewLifecycleOwner(), feedbackObserver);
            }
        }
    };

    Observer feedbackObserver = new Observer<BaseResponse<List<Feedback>>>() {
        @Override
        public void onChanged(BaseResponse<List<Feedback>> response) {
            if (response.isSuccess()) {
                // Each successful response builds a new adapter and replaces the old one instead
                // of updating it in place.
                feedbackAdapter = new FeedbackAdapter(getContext(), response.getData());
                recyclerView.setAdapter(feedbackAdapter);
            }
        }
    };
}
