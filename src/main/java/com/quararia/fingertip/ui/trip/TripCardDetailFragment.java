/*
 * Shows one travel card type with its spots and runs the purchase. initView injects the view model
 * and prepares the WeChat API, the pay popup and a three-column grid. It then loads the card types
 * and picks the one at the "position" argument, which fills the header and starts a spot query
 * that the adapter displays. Tapping buy opens the popup, and its choice calls buyTripCard.
 * buyObserver then starts either an Alipay payment on a background thread or a WeChat request.
 * Success leads to the buy success screen, either from the Alipay result or from the app-wide
 * order LiveData that onLoadRetry observes.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.adapter.TripCardSpotAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.PageResponse;
import com.quararia.fingertip.model.trip.TripCardOrder;
import com.quararia.fingertip.model.trip.TripCardType;
import com.quararia.fingertip.model.trip.TripSpot;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import com.quararia.fingertip.util.CustomDecoration;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xh.baselibrary.callback.OnClickListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import javax.inject.Inject;

import org.json.JSONObject;

public class TripCardDetailFragment extends BaseFragment {
    @Inject
    TripViewModel tripViewModel;

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.iv_bg)
    RoundedImageView ivBg;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Created in initView; buy and the popup listener both use it, so they rely on initView having
     * run.
     */
    PayPopupWindow payPopupWindow;

    /**
     * Null until the card type list arrives; the popup listener reads its id for the purchase.
     */
    TripCardType mTripCardType;

    /**
     * Created on the first successful spot response and only refreshed afterwards, so the item
     * click listener stays attached to one adapter.
     */
    private TripCardSpotAdapter tripCardSpotAdapter;

    /**
     * onDestroyView disposes this, so an Alipay result that arrives late does not navigate from a
     * destroyed view.
     */
    private Disposable mDisposable;

    IWXAPI wxapi;

    /**
     * Runs for every value of the app-wide order LiveData, but only an order marked paid leads on.
     * The WeChat branch posts its order with hasPay false, so navigation waits for a value with
     * hasPay true.
     */
    Observer successObserver = new Observer<TripCardOrder>() {
        @Override
        public void onChanged(TripCardOrder order) {
            if (order != null && order.isHasPay()) {
                Bundle bundle = new Bundle();
                // The order travels as JSON text under the key "order", the same form the Alipay
                // path uses.
                bundle.putString("order", new Gson().toJson(order));
                go(R.id.action_tripCardDetailFragment_to_buySuccessFragment, bundle);
            }
        }
    };

    /**
     * Receives the option picked in the pay popup and passes it as buyTripCard's second argument.
     */
    OnClickListener<Integer> onClickListener = new OnClickListener<Integer>() {
        @Override
        public void onItemClick(Integer integer) {
            payPopupWindow.dismiss();
            // Passing the view lifecycle owner means this observation is removed when the view is
            // destroyed.
            tripViewModel.buyTripCard(mTripCardType.getId(), integer).observe(getViewLifecycleOwner(), buyObserver);

        }
    };

    /**
     * A failed response is ignored, and the grid keeps what it showed before.
     */
    Observer observer = new Observer<PageResponse<TripSpot>>() {
        @Override
        public void onChanged(PageResponse<TripSpot> tripSpotPageResponse) {
            if (tripSpotPageResponse.isSuccess()) {
                if (tripCardSpotAdapter == null) {
                    tripCardSpotAdapter = new TripCardSpotAdapter(getContext(), tripSpotPageResponse.getData());
                    tripCardSpotAdapter.setOnItemClickListener(onItemClickListener);
                    rv.setAdapter(tripCardSpotAdapter);
                } else {
                    // Later responses reuse the existing adapter, which keeps the item listener
                    // set above.
                    tripCardSpotAdapter.refresh(1, tripSpotPageResponse.getData());
                }
            }
        }
    };

    MultiItemTypeAdapter.OnItemClickListener onItemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            Bundle bundle = new Bundle();
            // The position indexes the adapter's current data list; the spot id goes to the spot
            // detail screen under the key "id".
            bundle.putLong("id", tripCardSpotAdapter.getDatas().get(position).getId());
            go(R.id.action_tripCardDetailFragment_to_spotDetailFragment, bundle);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Returning false leaves long presses unhandled.
            return false;
        }
    };

    /**
     * Handles the purchase reply. If "payMsg" is a string it goes to Alipay's payV2; otherwise it
     * is read as a map of WeChat pay fields. A failed reply shows the server's message.
     */
    Observer buyObserver = new Observer<BaseResponse<Object>>() {
        @Override
        public void onChanged(BaseResponse<Object> response) {
            if (response != null){
                if(response.isSuccess()){
                    // Gson parses untyped JSON objects into LinkedTreeMap, which is why this cast
                    // holds for an Object-typed data field.
                    LinkedTreeMap data = (LinkedTreeMap) response.getData();
                    if (data.get("payMsg") instanceof String) {
                        String s = (String) data.get("payMsg");
                        // payV2 blocks until the payment UI returns, which is why it must stay off
                        // the main thread.
                        mDisposable = Observable.create((ObservableEmitter<Map<String, String>> e) -> {
                            PayTask alipay = new PayTask(getActivity());
                            Map<String, String> result = alipay.payV2(s, true);
                            e.onNext(result);
                        }).subscribeOn(Schedulers.io())// 在子线程中执行支付
                                .observeOn(AndroidSchedulers.mainThread())// 在主线程中执行回调
                                .subscribe(map -> {
                                    JSONObject jsonObject = new JSONObject(map);
                                    Log.i("Tripaaa", jsonObject.toString());
                                    // Only resultStatus "9000" navigates; any other status leaves
                                    // the user on this screen and shows nothing.
                                    if(jsonObject.getString("resultStatus").equals("9000")) {
                                        Bundle bundle=new Bundle();
                                        LinkedTreeMap order = (LinkedTreeMap)data.get("order");
                                        // The map is written back to JSON and parsed again so that
                                        // Gson builds a typed TripCardOrder.
                                        TripCardOrder card = new Gson().fromJson(new Gson().toJson(order), TripCardOrder.class);
                                        bundle.putString("order", new Gson().toJson(card));
                                        go(R.id.action_tripCardDetailFragment_to_buySuccessFragment, bundle);
                                    }

                                });
                    } else {
                        // The WeChat fields are copied by key, and each value must be a String for
                        // these casts to hold.
                        LinkedTreeMap pay = (LinkedTreeMap) data.get("payMsg");
                        PayReq payReq = new PayReq();
                        payReq.appId = (String) pay.get("appid");
                        payReq.partnerId = (String) pay.get("partnerid");
                        payReq.prepayId = (String) pay.get("prepayid");
                        payReq.packageValue = (String) pay.get("packageName");
                        payReq.nonceStr = (String) pay.get("noncestr");
                        payReq.timeStamp = (String) pay.get("timestamp");
                        payReq.sign = (String) pay.get("sign");
                        // sendReq only hands the request to the WeChat app; no result comes back
                        // to this observer.
                        wxapi.sendReq(payReq);

                        LinkedTreeMap order = (LinkedTreeMap)data.get("order");
                        TripCardOrder card = new Gson().fromJson(new Gson().toJson(order), TripCardOrder.class);
                        // The order is posted as unpaid so successObserver ignores it until a
                        // later value on the same LiveData has hasPay true.
                        card.setHasPay(false);
                        // setValue must be called on the main thread, which is where LiveData
                        // observers run.
                        getMyAppliaction().getTripCardOrderMediatorLiveData().setValue(card);
                    }
                }else {
                    showToast(response.getMsg());
                }
            }
        }
    };



    public static TripCardDetailFragment newInstance() {
        return new TripCardDetailFragment();
    }

    @Override
    public void onLoadRetry() {
        // Without a connection the holder shows the network error state and the order observer is
        // not attached; a later retry attaches it.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // A LiveData hands its current value to a new observer once the view is started, so an
        // order already held there is handled right away.
        getMyAppliaction().getTripCardOrderMediatorLiveData().observe(getViewLifecycleOwner(), successObserver);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        // Injection must come first, because tripViewModel is used further down in this method.
        getDagger().inject(this);
        title.setText("旅游卡");
        // The WeChat API is created and registered here, before buyObserver can call sendReq on
        // it.
        wxapi = WXAPIFactory.createWXAPI(getContext(), null);
        wxapi.registerApp("YOUR_WX_APP_ID");
        payPopupWindow = new PayPopupWindow(getActivity());
        payPopupWindow.setOnClickListener(onClickListener);
        rv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rv.addItemDecoration(new CustomDecoration(getContext(),20,0,15,0));

        tripViewModel.getTripCardType(false).observe(getViewLifecycleOwner(), tripCardTypeResponse -> {
            if (tripCardTypeResponse.isSuccess()) {
                // If the bundle has no "position", getInt returns 0 and the first card type is
                // used.
                int position = getArguments().getInt("position");
                mTripCardType = tripCardTypeResponse.getData().get(position);
                Glide.with(getContext()).load(mTripCardType.getBackground()).into(ivBg);
                tvName.setText(mTripCardType.getName());
                tripViewModel.getTripSpot(mTripCardType.getId(),null,1,1000).observe(getViewLifecycleOwner(),observer);
                tvPrice.setText("¥"+mTripCardType.getPrice());
                // Validity is shown as 30 days per month: getMonth() of 3 displays 90.
                tvDate.setText("有效期:  "+mTripCardType.getMonth()*30+"天");

            }
        });

        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_trip_card_detail;
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    @OnClick(R.id.tv_buy)
    public void buy(){
        // The popup shows the price and reports the chosen option to onClickListener. Until the
        // card type has arrived there is nothing to buy.
        if (mTripCardType == null) return;
        payPopupWindow.showAtLocation(getView(), "¥"+mTripCardType.getPrice());


    }

    @Override
    public void onDestroyView() {
        // mDisposable is set only after an Alipay purchase starts, hence the null check.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }
}
