/*
 * Shows the user's invoice history page by page and opens the detail screen for a tapped record.
 * onLoadRetry requests page pageNo of pageSize rows. observer reads the refresh layout's state to
 * decide whether the reply appends a page or replaces the list. A row tap serialises that record
 * to JSON and navigates to the detail screen.
 */
package com.quararia.fingertip.ui.refuel;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.CzbHasInvoiceAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.czb.CzbHasInvoice;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;
import com.quararia.fingertip.util.CustomDecoration;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.util.ArrayList;

import javax.inject.Inject;

public class InvoiceRecordFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Inject
    RefuelViewModel otherApiViewModel;

    CzbHasInvoiceAdapter czbHasInvoiceAdapter;
    EmptyWrapper mEmptyWrapper;


    /**
     * Starts at 1; refresh sets it back to 1 and each load-more adds one, taken back when that
     * page fails.
     */
    int pageNo = 1;
    int pageSize = 15;

    public static InvoiceRecordFragment newInstance() {
        return new InvoiceRecordFragment();
    }


    @Override
    public int layoutId() {
        return R.layout.fragment_invoice_record;
    }

    @Override
    public void onLoadRetry() {
        // Without network, only the error state is shown. With network, page pageNo is requested
        // and observed for as long as the view lives.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
        } else {
            String token = otherApiViewModel.getCzbToken();
            otherApiViewModel.getCzbHasInvoice(token, pageNo, pageSize).observe(getViewLifecycleOwner(), observer);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first page is requested with pageNo at 1. It arrives while no load-more runs, so
        // observer's replace branch handles it.
        mHolder.showLoading();
        onLoadRetry();
    }

    @Override
    public boolean initView() {
        getDagger().inject(this);
        title.setText("开票历史");
        rv.setLayoutManager(new LinearLayoutManager(getContext()));

        rv.addItemDecoration(new CustomDecoration(getContext(),
                0, 10, 10, 10));


        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNo = 1;
            onLoadRetry();
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {

            // No request is sent once the adapter holds total items or more. Total 30 with 30
            // loaded stops; total 31 with 30 loaded moves pageNo from 2 to 3.
            if (czbHasInvoiceAdapter != null && total <= czbHasInvoiceAdapter.getItemCount()) {
                smartRefreshLayout.finishLoadmore();
            } else {
                pageNo++;
                onLoadRetry();
            }

        });


        return true;
    }


    int total;

    /**
     * Every reply first clears the loading state and ends any refresh, so a failed refresh also
     * stops the spinner. Only an active load-more appends; any other successful reply, including
     * the first load, replaces the adapter.
     */
    Observer observer = new Observer<CzbHasInvoice>() {
        @Override
        public void onChanged(CzbHasInvoice czbHasInvoice) {
            mHolder.showLoadSuccess();
            smartRefreshLayout.finishRefresh();


            if (smartRefreshLayout.isLoading()) {
                smartRefreshLayout.finishLoadmore();
                if (czbHasInvoice.getCode() == 200) {
                    if (czbHasInvoiceAdapter != null) {
                        czbHasInvoiceAdapter.loadMore(czbHasInvoice.getResult());
                        mEmptyWrapper.notifyDataSetChanged();
                    }
                } else {
                    // The page failed, so the next load-more asks for it again.
                    pageNo--;
                }

            } else {
                if (czbHasInvoice.getCode() == 200) {
                    total = czbHasInvoice.getTotalRow();
                    // A null result becomes an empty list, so the empty wrapper can still show its
                    // image.
                    if (czbHasInvoice.getResult()==null)
                        czbHasInvoice.setResult(new ArrayList<>());
                    czbHasInvoiceAdapter = new CzbHasInvoiceAdapter(getContext(), czbHasInvoice.getResult());
                    czbHasInvoiceAdapter.setOnItemClickListener(onItemClickListener);
                    mEmptyWrapper = getEmptyWrapper(czbHasInvoiceAdapter, R.mipmap.empty_fuel_list);
                    rv.setAdapter(mEmptyWrapper);
                }
            }


        }
    };


    MultiItemTypeAdapter.OnItemClickListener onItemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            Bundle bundle = new Bundle();

            // The clicked record goes to the detail screen as a Gson JSON string under
            // "hasInvoice", read from the adapter's data at the clicked position.
            bundle.putString("hasInvoice", new Gson().toJson(czbHasInvoiceAdapter.getDatas().get(position)));
            go(R.id.action_invoiceRecordFragment_to_invoiceDetailFragment, bundle);
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    };


    @OnClick(R.id.iv_back)
    public void backClick() {
        NavHostFragment.findNavController(this).navigateUp();

    }
}
