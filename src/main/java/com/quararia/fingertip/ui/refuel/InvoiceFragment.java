/*
 * Lists orders that can be invoiced, page by page, lets the user tick some or all of them, and
 * passes the ticked order ids and their summed amount to the next screen. Pull-to-refresh and
 * load-more both set pageNo and go through onLoadRetry to getData, whose LiveData reports to
 * observer. The observer either replaces the adapter after a refresh or appends a page after a
 * load-more. The adapter's data list is shared state: the select-all box, the row click listener
 * and the confirm button all read or write each item's checked flag on it, and the first two
 * recompute the count and amount shown in tvDec.
 */
package com.quararia.fingertip.ui.refuel;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.CzbInvoiceAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.czb.CzbInvoice;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;
import com.quararia.fingertip.util.CustomDecoration;
import com.xh.baselibrary.util.AnimationUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

public class InvoiceFragment extends BaseFragment {

    @Inject
    RefuelViewModel otherApiViewModel;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_dec)
    TextView tvDec;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.c)
    ConstraintLayout c;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    /**
     * Two separate span objects colour two ranges, because setting one span object twice on the
     * same Spannable moves it instead of adding a second range. foregroundColorSpanBlue1 covers
     * the text up to 张, and foregroundColorSpanBlue covers the text between 共 and 元.
     */
    ForegroundColorSpan foregroundColorSpanBlue;
    ForegroundColorSpan foregroundColorSpanBlue1;

    /**
     * Page number sent with each request; pull-to-refresh sets it to 1 and each load-more adds
     * one, taken back when that page fails.
     */
    private int pageNo;
    private int pageSize = 20;
    private CzbInvoiceAdapter czbInvoiceAdapter;
    EmptyWrapper mEmptyWrapper;

    public static InvoiceFragment newInstance() {
        return new InvoiceFragment();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_invoice;
    }


    /**
     * Offline, this shows the network error state and sends no request; online, it fetches page
     * pageNo.
     */
    @Override
    public void onLoadRetry() {
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
        } else {
            getData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        title.setText("可开发票订单");
        tvRight.setText("开票历史");
        tvRight.setOnClickListener(v -> {
            go(R.id.action_invoiceFragment_to_invoiceRecordFragment, null);

        });

        // The first summary is built with 0 orders and an amount of 0.0. The formatted string must
        // contain 张, 共 and 元, or indexOf returns -1 and setSpan throws.
        String priceText = getString(R.string.invoice_order_price, 0, 0d);
        foregroundColorSpanBlue = new ForegroundColorSpan(getResources().getColor(R.color.btn));
        foregroundColorSpanBlue1 = new ForegroundColorSpan(getResources().getColor(R.color.btn));

        SpannableString spannable = new SpannableString(priceText);
        spannable.setSpan(foregroundColorSpanBlue1, 0, priceText.indexOf("张"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(foregroundColorSpanBlue, priceText.indexOf("共") + 1, priceText.indexOf("元"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvDec.setText(spannable);


        //设置 RecyclerView 的分割线
        rv.addItemDecoration(new CustomDecoration(getContext(),
                0, 10, 10, 10));


        // Load-more stops without a request once the adapter already holds total items or more,
        // e.g. total 40 with 40 loaded. With total 45 and 40 loaded, pageNo goes from 2 to 3 and
        // the next page is requested.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            if (czbInvoiceAdapter != null && total <= czbInvoiceAdapter.getItemCount()) {
                smartRefreshLayout.finishLoadmore();
            } else {
                pageNo++;
                onLoadRetry();
            }
        });

        // A refresh restarts at page 1, and the observer then replaces the whole list instead of
        // appending.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            onLoadRetry();
        });

        // Select-all sets every item's flag to the box state, but count and money only grow while
        // checked, so unticking shows 0 and 0.0. For example, items paying 10.5, 20 and 5 give
        // count 3 and money 35.5.
        checkBox.setOnCheckedChangeListener((compoundButton, b) -> {
            if (czbInvoiceAdapter != null) {
                double money = 0;
                int count = 0;

                for (CzbInvoice.Invoice invoice : czbInvoiceAdapter.getDatas()) {
                    if (b) {
                        money += invoice.getAmountPay();
                        //选中则累计，未选中则总数为零
                        count++;
                    }
                    invoice.setIschecked(b);
                }
                String priceText1 = getString(R.string.invoice_order_price, count, money);

                SpannableString spannable1 = new SpannableString(priceText1);
                spannable1.setSpan(foregroundColorSpanBlue1, 0, priceText1.indexOf("张"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannable1.setSpan(foregroundColorSpanBlue, priceText1.indexOf("共") + 1, priceText1.indexOf("元"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvDec.setText(spannable1);

                // A new adapter over the same data list is attached, so every visible row redraws
                // with the new flags.
                czbInvoiceAdapter = new CzbInvoiceAdapter(getContext(), czbInvoiceAdapter.getDatas());
                czbInvoiceAdapter.setOnItemClickListener(onItemClickListener);
                mEmptyWrapper = getEmptyWrapper(czbInvoiceAdapter, R.mipmap.empty_fuel_list);
                rv.setAdapter(mEmptyWrapper);
            }
        });

        // Collects the ticked items into a comma-separated id string; with none ticked it shows a
        // toast and stays on this screen.
        btConfirm.setOnClickListener(view -> {
            StringBuffer stringBuffer = new StringBuffer();

            double money = 0;
            int count = 0;

            for (CzbInvoice.Invoice invoice : czbInvoiceAdapter.getDatas()) {
                if (invoice.isIschecked()) {
                    money += invoice.getAmountPay();
                    count++;
                    stringBuffer.append(invoice.getOrderId() + ",");
                }
            }
            if (count == 0) {
                showToast("请至少选择一张订单");
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putDouble("value", money);
            // The trailing comma is cut off: ids 11 and 12 build "11,12," and send "11,12". The
            // count check above guarantees at least one comma.
            bundle.putString("orders", stringBuffer.toString().substring(0, stringBuffer.toString().lastIndexOf(",")));

            go(R.id.action_invoiceFragment_to_invoiceStepFragment, bundle);
        });

        // autoRefresh fires the refresh listener above, so the first page passes through the
        // refresh branch of observer.
        mHolder.showLoading();
        smartRefreshLayout.autoRefresh();

        return true;
    }


    /**
     * A row click flips that row's checkbox, stores the new state in the item at the same
     * position, then recounts all ticked items for the summary. The select-all box is left
     * unchanged.
     */
    MultiItemTypeAdapter.OnItemClickListener onItemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
            checkBox.setChecked(!checkBox.isChecked());
            czbInvoiceAdapter.getDatas().get(position).setIschecked(checkBox.isChecked());

            double money = 0;
            int count = 0;
            for (CzbInvoice.Invoice invoice : czbInvoiceAdapter.getDatas()) {
                if (invoice.isIschecked()) {
                    money += invoice.getAmountPay();
                    count++;
                }
            }

            String priceText = getString(R.string.invoice_order_price, count, money);

            SpannableString spannable = new SpannableString(priceText);
            spannable.setSpan(foregroundColorSpanBlue1, 0, priceText.indexOf("张"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(foregroundColorSpanBlue, priceText.indexOf("共") + 1, priceText.indexOf("元"), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDec.setText(spannable);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    };

    int total;
    /**
     * Results are handled only while a refresh or load-more is running; a reply arriving when
     * neither is active is ignored. A successful refresh replaces the adapter, a successful
     * load-more appends, and a failed load-more undoes the page step.
     */
    Observer observer = new Observer<CzbInvoice>() {
        @Override
        public void onChanged(CzbInvoice czbInvoice) {
            if (smartRefreshLayout.isRefreshing()) {
                smartRefreshLayout.finishRefresh();
                if (czbInvoice.getCode() == 200) {
                    mHolder.showLoadSuccess();
                    // The server's total row count, which the load-more guard compares with the
                    // adapter's item count.
                    total = czbInvoice.getTotalRow();
                    if (czbInvoice.getResult()!=null&&czbInvoice.getResult().size() > 0) {
                        show(true);
                    } else {
                        //无数据
                        show(false);

                    }
                    // A null result becomes an empty list, so the adapter and the empty wrapper
                    // can still show the empty image.
                    if (czbInvoice.getResult()==null)
                        czbInvoice.setResult(new ArrayList<>());
                    czbInvoiceAdapter = new CzbInvoiceAdapter(getContext(), czbInvoice.getResult());
                    czbInvoiceAdapter.setOnItemClickListener(onItemClickListener);
                    mEmptyWrapper = getEmptyWrapper(czbInvoiceAdapter, R.mipmap.empty_fuel_list);
                    rv.setAdapter(mEmptyWrapper);
                }
            }
            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadmore();
                if (czbInvoice.getCode() == 200) {
                    if (czbInvoiceAdapter != null) {
                        czbInvoiceAdapter.loadMore(czbInvoice.getResult());
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                } else {
                    // The page failed, so the next load-more asks for it again.
                    pageNo--;
                }

            }

        }
    };

    /**
     * Observes with the view's lifecycle owner, so updates stop when the view is destroyed. Each
     * call attaches observer to the LiveData returned for that page.
     */
    private void getData() {
        String token = otherApiViewModel.getCzbToken();
        otherApiViewModel.getCzbAllInvoice(token, pageNo, pageSize).observe(getViewLifecycleOwner(), observer);

    }


    @OnClick(R.id.iv_back)
    public void backClick() {
        NavHostFragment.findNavController(this).navigateUp();
    }

    /**
     * Acts only on a change of state. c gets the move-in animation and is shown when it was gone
     * and there is data; it is hidden when it was visible and there is none.
     */
    private void show(boolean isHaveData) {

        if (isHaveData) {
            if (c.getVisibility() == View.GONE) {
                c.setAnimation(AnimationUtil.moveToViewLocation());
                c.setVisibility(View.VISIBLE);
            }
        } else {
            if (c.getVisibility() == View.VISIBLE) {
                c.setVisibility(View.GONE);
                c.setAnimation(AnimationUtil.moveToViewBottom());
            }
        }
    }


}
