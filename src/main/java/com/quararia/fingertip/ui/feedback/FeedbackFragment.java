/*
 * Lets the user pick a feedback type, type a description and submit it against the customer's car,
 * then returns to the previous screen on success. onViewCreated calls onLoadRetry, which fetches
 * the customer car product through mainViewModel and keeps the car in mCar. The confirm tap reads
 * the chosen type, then sends car id, type and text through accountViewModel.addFeedback. Its
 * result reaches observer, which shows a toast and navigates up on success. The chosen type is
 * kept only as the visibility of the two marker images, not in a field.
 */
package com.quararia.fingertip.ui.feedback;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;

import javax.inject.Inject;

public class FeedbackFragment extends BaseFragment {

    public static FeedbackFragment newInstance() {
        return new FeedbackFragment();
    }

    @Inject
    AccountViewModel accountViewModel;

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_complain)
    ImageView ivComplain;
    @BindView(R.id.iv_suggest)
    ImageView ivSuggest;
    @BindView(R.id.et_desc)
    EditText etDesc;
    @BindView(R.id.tv_num)
    TextView tvNum;


    @Inject
    MainViewModel mainViewModel;



    @Override
    public void onLoadRetry() {
        // Offline, the loading holder shows the network-error state and no request is made, so
        // mCar keeps its old value, which is null on first load.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // The observer is bound to the view lifecycle, so it stops receiving results once this
        // fragment's view is destroyed.
        mainViewModel.getCustomerCarProduct(false).observe(getViewLifecycleOwner(), new Observer<BaseResponse<CustomerCarProduct>>() {
            @Override
            public void onChanged(BaseResponse<CustomerCarProduct> response) {
                // A failed response leaves mCar unchanged.
                if (response.isSuccess()) {
                    mCar = response.getData().getCar();
                }
            }
        });
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_feedback;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        // Fills accountViewModel and mainViewModel through getDagger() before the listeners set up
        // below can fire.
        getDagger().inject(this);
        title.setText("意见反馈");
        tvRight.setText("我的反馈");

        // Opens the feedback record screen through the nav graph action, passing no arguments.
        tvRight.setOnClickListener(view -> go(R.id.action_feedbackFragment_to_feedbackRecordFragment, null));

        etDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The count is rebuilt from the whole text after every edit, so pasting 12
                // characters into an empty box shows "12/100".
                tvNum.setText(etDesc.getText().toString().length() + "/100");
            }
        });

        return true;
    }

    /**
     * One handler serves both type rows and the confirm button; tapping a type row shows its
     * marker and hides the other, so at most one marker is visible afterwards.
     */
    @OnClick({R.id.c_suggest, R.id.c_complain, R.id.tv_confirm})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.c_suggest:
                ivComplain.setVisibility(View.GONE);
                ivSuggest.setVisibility(View.VISIBLE);
                break;
            case R.id.c_complain:
                ivComplain.setVisibility(View.VISIBLE);
                ivSuggest.setVisibility(View.GONE);
                break;

            case R.id.tv_confirm:
                // Both markers hidden means neither type row has been tapped yet.
                if (ivSuggest.getVisibility() == View.GONE
                    && ivComplain.getVisibility() == View.GONE) {
                    showToast("请选择反馈类型");
                    return;
                }

                // 2 = suggestion, 1 = complaint
                int type = ivSuggest.getVisibility() == View.VISIBLE ? 2 : 1;

                // Without a loaded car there is no car id to send with, so nothing is sent.
                if (mCar == null) return;
                // The submission result goes to the shared observer field, scoped to the view
                // lifecycle.
                accountViewModel.addFeedback(mCar.getId(), type, etDesc.getText().toString()).observe(getViewLifecycleOwner(), observer);

                break;
        }
    }

    /**
     * Pops back to the previous destination; observer also calls this after a successful
     * submission.
     */
    @OnClick(R.id.iv_back)
    public void backClick(){ NavHostFragment.findNavController(this).navigateUp();}

    /**
     * Set only by a successful load in onLoadRetry; null until then.
     */
    private Car mCar;

    /**
     * A null response is ignored; otherwise success shows a toast and leaves the screen, and
     * failure shows the message carried in the response.
     */
    Observer observer = new Observer<BaseResponse<String>>() {

        @Override
        public void onChanged(BaseResponse<String> response) {
            if (null == response) {
                return;
            }
            if (response.isSuccess()) {
                showToast("提交成功 ");
                backClick();
            } else {
                showToast(response.getMsg());
            }
        }
    };

}
