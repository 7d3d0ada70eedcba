/*
 * Drives the account overview screen. After the view is created it checks the network, then
 * subscribes, tied to the view's lifecycle, to view-model data for pending navigation, the share
 * link, the customer and car, the service count and coupon totals. The customer result also sets
 * mCar and starts a second subscription for that car's points, and mCar later gates the insurance
 * search entry. Taps arrive at click, which switches on the view id and either navigates within
 * the navigation graph or opens a web page carrying the app token.
 */
package com.quararia.fingertip.ui.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.Award;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.model.Customer;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.model.GoFragment;
import com.quararia.fingertip.model.coupon.CouponNumber;
import com.quararia.fingertip.ui.WebViewActivity;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.CouponViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.GlideUtils;

import java.util.List;

import javax.inject.Inject;

public class MineFragment extends BaseFragment {

  /**
   * These fields are set by getDagger().inject(this) in initView, and every subscription in
   * onLoadRetry uses them.
   */
  @Inject
  MainViewModel mainViewModel;
  @Inject
  CarViewModel carViewModel;
  @Inject
  AccountViewModel accountViewModel;
  @Inject
  CouponViewModel couponViewModel;

  @BindView(R.id.headpic)
  RoundedImageView headpic;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_service_count)
  TextView tvServiceCount;
  @BindView(R.id.tv_coupon_no)
  TextView tvCouponNumber;

  @BindView(R.id.tv)
  TextView tvIntegral;
  @BindView(R.id.iv_share)
  ImageView ivShare;
  /**
   * Holds the car from the latest successful customer response. It stays null until then, or when
   * that response carries no car, and while it is null the insurance search entry does nothing.
   */
  private Car mCar;

  public static MineFragment newInstance() {
    return new MineFragment();
  }

  @Override
  public void onLoadRetry() {
    // Without a network the screen shows the error state and returns before subscribing, so
    // nothing loads until onLoadRetry runs again with a connection.
    if (!isNetworkConnected(getContext())) {
      mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
      return;
    } else {
      mHolder.showLoadSuccess();
    }
    mainViewModel.getGoFragment().observe(getViewLifecycleOwner(), new Observer<GoFragment>() {
      @Override
      public void onChanged(GoFragment goFragment) {
        if (goFragment != null) {
          goById(goFragment.getResId(), goFragment.getBundle());
          // Clearing the value after navigating stops LiveData from replaying the same target to
          // an observer registered later.
          mainViewModel.getGoFragment().setValue(null);
        }
      }
    });
    accountViewModel.getDownLoadUrl().observe(getViewLifecycleOwner(), urlObserver);

    mainViewModel.getCustomerCarProduct(false).observe(getViewLifecycleOwner(), observer);
    carViewModel.getServiceCount().observe(getViewLifecycleOwner(), serviceCountObserver);
    couponViewModel.getCouponNumber().observe(getViewLifecycleOwner(), new Observer<BaseResponse<List<CouponNumber>>>() {
      @Override
      public void onChanged(BaseResponse<List<CouponNumber>> listBaseResponse) {
        // Only entries with status 1 are summed. For example, counts 2 and 3 with status 1 plus 4
        // with another status give a badge of 5. A total of zero leaves the badge text and
        // visibility unchanged, while an empty list writes 0 without making the badge visible.
        if (listBaseResponse.isSuccess()) {
          if (listBaseResponse.getData().size() > 0) {
            int number = 0;
            for (CouponNumber couponNumber : listBaseResponse.getData())
              if (couponNumber.getCouponStatus() == 1)
                number += couponNumber.getNumber();
            if (number > 0) {
              tvCouponNumber.setText("" + number);
              tvCouponNumber.setVisibility(View.VISIBLE);
            }
          } else
            tvCouponNumber.setText("0");
        }
      }
    });
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Loading starts here because the observers need getViewLifecycleOwner, which exists only once
    // the view has been created.
    onLoadRetry();
  }

  Observer urlObserver = new Observer<BaseResponse<String>>() {
    @Override
    public void onChanged(BaseResponse<String> urlBaseResponse) {
      // The share icon is shown only for a successful response with a non-null link, and any other
      // response hides it.
      if (urlBaseResponse.isSuccess() && urlBaseResponse.getData() != null)
        ivShare.setVisibility(View.VISIBLE);
      else
        ivShare.setVisibility(View.GONE);
    }
  };

  @Override
  public int layoutId() {
    return R.layout.fragment_mine;
  }

  @Override
  public boolean initView() {
    getDagger().inject(this);
    return false;
  }

  Observer awardObserver = new Observer<BaseResponse<Award>>() {
    @Override
    public void onChanged(BaseResponse<Award> awardBaseResponse) {
      // If any part of the points response is missing, the previously shown value stays on screen.
      if (!awardBaseResponse.isSuccess() || awardBaseResponse.getData() == null
        || awardBaseResponse.getData().getCurrentIntegral() == null)
        return;
      tvIntegral.setText("" + awardBaseResponse.getData().getCurrentIntegral());
    }
  };
  Observer serviceCountObserver = new Observer<BaseResponse<Integer>>() {
    @Override
    public void onChanged(BaseResponse<Integer> integerBaseResponse) {
      if (integerBaseResponse == null)
        return;
      // This check uses code 0 rather than isSuccess. The count is formatted into the
      // service_count string, and the character just before the first 个 is coloured red.
      if (integerBaseResponse.getCode() == 0 && integerBaseResponse.getData() != null)
        tvServiceCount.setText(getSpannableString(getString(R.string.service_count, integerBaseResponse.getData()), R.color.red));
    }
  };

  @SuppressLint("CheckResult")
  Observer observer = new Observer<BaseResponse<CustomerCarProduct>>() {
    @Override
    public void onChanged(BaseResponse<CustomerCarProduct> customerCarProductBaseResponse) {
      if (customerCarProductBaseResponse.isSuccess()) {
        // Each successful response that carries a car adds one more points subscription for that
        // car's id.
        mCar = customerCarProductBaseResponse.getData().getCar();
        if (mCar != null)
          carViewModel.getAward(mCar.getId()).observe(getViewLifecycleOwner(), awardObserver);
        Customer customer = customerCarProductBaseResponse.getData().getCustomer();
        RequestOptions requestOptions = GlideUtils.newRequestOptions(R.mipmap.avatar_default, R.mipmap.avatar_default);
        // The customer's avatar path is appended to a fixed base address, and the default avatar
        // serves as both the placeholder and the error image.
        Glide.with(getContext())
          .load("https://files.example/" + customer.getHeadImgUrl())
          .apply(requestOptions)
          .into(headpic);
        // Without a nickname, the name falls back to a fixed prefix followed by the phone number.
        if (customer.getNickName() != null)
          tvName.setText(customer.getNickName());
        else
          tvName.setText("用户" + customer.getPhone());
      }
    }
  };

  @OnClick({R.id.iv_setting, R.id.headpic, R.id.tv_explain, R.id.tv_cert, R.id.tv_feedback,
    R.id.tv_about, R.id.tv_garage, R.id.tv_insuranceSearch, R.id.tv_my_service, R.id.c_count, R.id.c_coupon, R.id.iv_share})
  public void click(View view) {
    switch (view.getId()) {
      case R.id.c_coupon:
        goById(R.id.couponFragment, null);
        break;
      case R.id.iv_share:
        go(R.id.action_mineFragment_to_shareFragment, null);
        break;
      case R.id.tv_insuranceSearch:
        // Insurance search opens only after a customer response has supplied a car; before that
        // the tap is ignored.
        if (mCar != null)
          go(R.id.action_mineFragment_to_insuranceSearchFragment, null);
        break;
      // The avatar and the settings icon both lead to the same information screen.
      case R.id.headpic:
      case R.id.iv_setting:
        go(R.id.action_mineFragment_to_informationFragment, null);
        break;
      case R.id.tv_garage:
        go(R.id.action_mineFragment_to_carSettingFragment, null);
        break;
      case R.id.tv_feedback:
        go(R.id.action_mineFragment_to_feedbackFragment, null);
        break;
      case R.id.tv_about:
        go(R.id.action_mineFragment_to_abountFragment, null);
        break;
      case R.id.tv_cert:
        go(R.id.action_mineFragment_to_certFragment, null);
        break;
      case R.id.tv_explain:
        go(R.id.action_mineFragment_to_deviceExplainFragment, null);
        break;
      // This entry stays inside the navigation graph and passes the page address, with the token
      // behind a fixed prefix, in the url argument. My-service below instead starts a separate
      // activity with the token in a url extra.
      case R.id.c_count: {
        Bundle bundle = new Bundle();
        getMyAppliaction();
        bundle.putString("url", "https://app.example/envir/?token=" + "swz_" + MyApplication.getToken());
        goById(R.id.webViewFragment, bundle);
        break;
      }
      case R.id.tv_my_service: {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        getMyAppliaction();
        intent.putExtra("url", "https://app.example/bdservices/?token=" + MyApplication.getToken() + "&isAndroid=true");
        startActivity(intent);
        break;
      }
    }
  }

  /**
   * Colours exactly one character, the one just before the first 个, so s must contain 个 at index 1
   * or later. For example, in "共3个" the 个 is at index 2, so the span covers index 1 to 2, which is
   * the 3.
   */
  public SpannableString getSpannableString(String s, int id) {
    ForegroundColorSpan color = new ForegroundColorSpan(getResources().getColor(id));
    SpannableString spannableString = new SpannableString(s);
    spannableString.setSpan(color, s.indexOf("个") - 1, s.indexOf("个"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    return spannableString;
  }


  @OnClick(R.id.iv_back)
  public void backClick() {
    NavHostFragment.findNavController(this).navigateUp();
  }
}
