/*
 * Lists the card orders of one status in a pull-to-refresh list and lets the user pay for, cancel
 * or activate an order from its row. onResume and every pull call onLoadRetry, which records the
 * shared holder's current value as stale and then observes the holder. The observer fills the
 * adapter only with a newer reply, and only while this page is resumed. Paying runs from the row
 * button to the popup, then payTripCardOrder, then payObserver, which either starts Alipay on an
 * io thread and reloads, or sends a WeChat request and posts the order to an application-wide
 * holder. Cancelling runs through a confirm dialog, cancelTripCardOrder and cancelObserver.
 */
package com.quararia.fingertip.ui.trip;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.CustomAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.trip.TripCardOrder;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * One tab of my card orders: pay or cancel an unpaid order, activate the card of a paid one.
 * All tabs share the ViewModel's holders, so only the page on screen takes an answer.
 */
public class TripCardOrderItemFragment extends BaseFragment {
    /**
     * Indexed by an order's status code to label its row, so codes must stay within 0 to 2.
     */
    private static final String[] STATUS = {"待支付", "已支付", "已取消"};
    @Inject
    TripViewModel tripViewModel;

    /**
     * Order status this tab lists, or null when newInstance was given null.
     */
    private Integer status;
    private SmartRefreshLayout smartRefreshLayout;
    private CustomAdapter<TripCardOrder> adapter;
    private EmptyWrapper emptyWrapper;
    private PayPopupWindow payPopupWindow;
    /**
     * Row whose pay button was tapped last; the popup listener runs later and has only the pay
     * type, so it reads the order from here.
     */
    private TripCardOrder payOrder;
    private IWXAPI wxapi;
    /**
     * Running Alipay task, disposed together with the view; each new payment overwrites it.
     */
    private Disposable mDisposable;
    /**
     * Value the holder already had when the last request was made, kept so the observer can skip
     * it.
     */
    private BaseResponse<List<TripCardOrder>> stale;

    Observer<BaseResponse<List<TripCardOrder>>> observer = new Observer<BaseResponse<List<TripCardOrder>>>() {
        @Override
        public void onChanged(BaseResponse<List<TripCardOrder>> response) {
            // Skips null, skips the value that was in the holder before this request, and skips
            // any reply that arrives while this tab is not resumed; another tab's request can
            // change the shared holder.
            if (response == null || response == stale || !isResumed()) {
                return;
            }
            // Ends the pull animation whether the reply succeeded or failed.
            smartRefreshLayout.finishRefresh();
            if (response.isSuccess()) {
                // Passes page 1 with the whole list in one call, since one request returns all
                // orders.
                adapter.refresh(1, response.getData());
                // The RecyclerView is bound to the wrapper, not to adapter, so the wrapper is the
                // one notified; this lets it switch between the rows and the no-result image.
                emptyWrapper.notifyDataSetChanged();
            } else {
                showToast(response.getMsg());
            }
        }
    };

    Observer<BaseResponse<String>> cancelObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onChanged(BaseResponse<String> response) {
            // Null is skipped, so a holder cleared before a request does not trigger a toast.
            if (response == null || !isResumed()) {
                return;
            }
            if (response.isSuccess()) {
                showToast("订单已取消");
                // Reloads so the cancelled order takes its new status.
                onLoadRetry();
            } else {
                showToast(response.getMsg());
            }
        }
    };

    /**
     * Same reply as placing an order: a String payMsg goes to Alipay, a map to WeChat Pay.
     */
    Observer<BaseResponse<Object>> payObserver = new Observer<BaseResponse<Object>>() {
        @Override
        public void onChanged(BaseResponse<Object> response) {
            if (response == null || !isResumed()) {
                return;
            }
            // A failed reply shows the server message and starts no payment.
            if (!response.isSuccess()) {
                showToast(response.getMsg());
                return;
            }
            // The cast relies on the data being a LinkedTreeMap, which is what Gson produces for a
            // JSON object read into Object.
            LinkedTreeMap data = (LinkedTreeMap) response.getData();
            if (data.get("payMsg") instanceof String) {
                String s = (String) data.get("payMsg");
                // payV2 blocks until the Alipay flow returns, so it runs on an io thread; the
                // result is observed on the main thread because the toast and the reload touch the
                // UI.
                mDisposable = Observable.create((ObservableEmitter<Map<String, String>> e) ->
                        e.onNext(new PayTask(getActivity()).payV2(s, true)))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(map -> {
                            // Only resultStatus "9000" gives the first toast; any other value, or
                            // a missing key, gives the second. In both cases the list reloads to
                            // show the server's status.
                            if ("9000".equals(map.get("resultStatus"))) {
                                showToast("支付成功");
                            } else {
                                showToast("支付未完成");
                            }
                            onLoadRetry();
                        });
            } else {
                LinkedTreeMap pay = (LinkedTreeMap) data.get("payMsg");
                PayReq payReq = new PayReq();
                // Each PayReq field is read from payMsg under its own key, and packageValue comes
                // from "packageName"; an absent key leaves that field null.
                payReq.appId = (String) pay.get("appid");
                payReq.partnerId = (String) pay.get("partnerid");
                payReq.prepayId = (String) pay.get("prepayid");
                payReq.packageValue = (String) pay.get("packageName");
                payReq.nonceStr = (String) pay.get("noncestr");
                payReq.timeStamp = (String) pay.get("timestamp");
                payReq.sign = (String) pay.get("sign");
                wxapi.sendReq(payReq);
                // WXPayEntryActivity marks it paid; TripCardOrderFragment then shows the success page.
                TripCardOrder order = new Gson().fromJson(new Gson().toJson(data.get("order")), TripCardOrder.class);
                // The order arrives as a map, so writing it to JSON and reading it back gives a
                // typed TripCardOrder. It is marked unpaid before it is posted for the success
                // flow to pick up.
                order.setHasPay(false);
                getMyAppliaction().getTripCardOrderMediatorLiveData().setValue(order);
            }
        }
    };

    /**
     * A null status puts no key in the Bundle, because a Bundle cannot hold a null int; initView
     * reads the missing key back as null.
     */
    public static TripCardOrderItemFragment newInstance(Integer status) {
        TripCardOrderItemFragment fragment = new TripCardOrderItemFragment();
        Bundle bundle = new Bundle();
        if (status != null) {
            bundle.putInt("status", status);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_trip_list;
    }

    @Override
    public boolean initView() {
        // Injects first, because tripViewModel is used by the listeners built below.
        getDagger().inject(this);
        // A missing key gives a null status, which is passed unchanged to getTripCardOrder.
        status = getArguments().containsKey("status") ? getArguments().getInt("status") : null;
        wxapi = WXAPIFactory.createWXAPI(getContext(), null);
        wxapi.registerApp("YOUR_WX_APP_ID");
        payPopupWindow = new PayPopupWindow(getActivity());
        payPopupWindow.setOnClickListener(type -> {
            payPopupWindow.dismiss();
            // Pays for the row stored in payOrder with the chosen type; payObserver handles the
            // reply.
            tripViewModel.payTripCardOrder(payOrder.getId(), type).observe(getViewLifecycleOwner(), payObserver);
        });
        View root = mHolder.getWrapper();
        smartRefreshLayout = root.findViewById(R.id.smartRefreshLayout);
        // Load more stays off because one request returns the full list.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> onLoadRetry());
        adapter = new CustomAdapter<TripCardOrder>(getContext(), R.layout.item_trip_row, new ArrayList<>()) {
            @Override
            protected void convert(ViewHolder holder, TripCardOrder order, int position) {
                holder.setText(R.id.tv_name, order.getTypeName());
                // Status 0 shows the cancel and pay buttons, status 1 shows activate, and status 2
                // shows neither.
                holder.setText(R.id.tv_status, STATUS[order.getStatus()]);
                holder.setText(R.id.tv_desc, "订单号: " + order.getOrderNo() + "\n金额: ¥" + order.getPrice()
                        + "\n下单时间: " + order.getCreateTime());
                holder.setText(R.id.tv_cancel, "取消订单");
                holder.setVisible(R.id.tv_cancel, order.getStatus() == 0);
                holder.setVisible(R.id.tv_pay, order.getStatus() == 0);
                holder.setVisible(R.id.tv_active, order.getStatus() == 1);
                holder.setOnClickListener(R.id.tv_pay, v -> {
                    payOrder = order;
                    payPopupWindow.showAtLocation(getView(), "¥" + order.getPrice());
                });
                // Only the confirming action sends the cancel request; both actions close the
                // dialog.
                holder.setOnClickListener(R.id.tv_cancel, v -> showNormalDialog(false, "", "确定取消该订单吗？", () -> {
                    dismissDialog();
                    tripViewModel.cancelTripCardOrder(order.getId()).observe(getViewLifecycleOwner(), cancelObserver);
                }, () -> dismissDialog()));
                holder.setOnClickListener(R.id.tv_active, v -> {
                    Bundle bundle = new Bundle();
                    // The activate page receives this order's id as a long under "orderId".
                    bundle.putLong("orderId", order.getId());
                    goById(R.id.activeTripCardFragment, bundle);
                });
            }
        };
        RecyclerView rv = root.findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyWrapper = getEmptyWrapper(adapter, R.mipmap.no_result);
        rv.setAdapter(emptyWrapper);
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume; together with the isResumed checks, this lets the tab on screen
        // take its own answer from the shared holder.
        onLoadRetry();
    }

    @Override
    public void onLoadRetry() {
        // With no network the page shows its network error state and sends no request.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        // Fetches the whole list at once (page 1 of 2000).
        MediatorLiveData<BaseResponse<List<TripCardOrder>>> data = tripViewModel.getTripCardOrder(status);
        // Must be read before observe, since LiveData hands its current value to a new active
        // observer at once.
        stale = data.getValue();
        data.observe(getViewLifecycleOwner(), observer);
    }

    @Override
    public void onDestroyView() {
        // Disposing before the view goes away stops the Alipay result from reaching a destroyed
        // view.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroyView();
    }
}
