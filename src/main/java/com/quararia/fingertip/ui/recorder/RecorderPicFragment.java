/*
 * Shows the cloud files of the user's device in a grid, loaded through a chain of three LiveData
 * requests. onViewCreated calls onLoadRetry, which checks the network and fetches the customer's
 * product to get the device. That result requests a token, and the token observer then requests
 * the file list with the token and the device's equipment number. The file observer builds a new
 * layout manager and adapter each time it fires. mDevice and mToken are set by earlier steps and
 * read by later ones, so the steps only work in this order.
 */
package com.quararia.fingertip.ui.recorder;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.adapter.RecorderPicAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.model.Device;
import com.quararia.fingertip.model.OssFile;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.Tool;

import java.util.List;

import javax.inject.Inject;

public class RecorderPicFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView title;

    @BindView(R.id.rv)
    RecyclerView rv;

    @Inject
    DeviceViewModel deviceViewModel;
    @Inject
    MainViewModel mainViewModel;

    /**
     * Null until the token observer succeeds; after that it is reused for every delete request
     * from the adapter.
     */
    private String mToken;

    public static RecorderPicFragment newInstance() {
        return new RecorderPicFragment();
    }

    /**
     * Set in onLoadRetry's observer before the token request starts, so tokenObserver can read the
     * equipment number from it.
     */
    private Device mDevice;

    GridLayoutManager gridLayoutManager;

    private RecorderPicAdapter ossFileAdapter;

    /**
     * Only a response whose code equals 10000 stores the token and starts the file request; any
     * other code leaves the list empty with no message.
     */
    Observer tokenObserver = new Observer<BaseResponse<String>>() {
        @Override
        public void onChanged(BaseResponse<String> response) {
            if (response.getCode() == 10000) {
                mToken = response.getData();
                deviceViewModel.getOssFile(response.getData(), mDevice.getEquipNum())
                        .observe(getViewLifecycleOwner(), observer);
            }
        }
    };

    Observer observer = new Observer<BaseResponse<List<OssFile>>>() {
        @Override
        public void onChanged(BaseResponse<List<OssFile>> response) {
            if (response.getCode() == 10000) {
                // A null or empty list gets a one-column grid and a non-empty list gets three
                // columns; for example, 7 files lay out as rows of 3, 3 and 1.
                if (response.getData() == null || response.getData().size() == 0) {
                    gridLayoutManager = new GridLayoutManager(getContext(), 1);
                } else {
                    gridLayoutManager = new GridLayoutManager(getContext(), 3);
                }
                rv.setLayoutManager(gridLayoutManager);
                // Replaces any earlier adapter each time new file data arrives.
                ossFileAdapter = new RecorderPicAdapter(getContext(), response.getData());
                // The adapter reports a position, which is passed to deleteOss together with the
                // token stored earlier.
                ossFileAdapter.setOnItemDeleteListener(pos -> {
                    deviceViewModel.deleteOss(mToken, pos);
                });
                rv.setAdapter(ossFileAdapter);
                if (response.getData() != null) {
                    // Scrolls to the last file with no offset; with 7 files this is position 6.
                    gridLayoutManager.scrollToPositionWithOffset(response.getData().size() - 1, 0);
                }
                gridLayoutManager.setStackFromEnd(false);
            }
        }
    };

    @Override
    public boolean initView() {
        // Fills the two view models that onLoadRetry and both observers call.
        getDagger().inject(this);
        title.setText(getString(R.string.title_oss_file));
        // Adds 2dp gaps between columns. A position with remainder 0 mod 3 (left column) gets
        // right spacing, remainder 2 (right column) gets left spacing, and the middle column gets
        // none. Every item gets 2dp at the bottom; for example, position 5 has remainder 2, so it
        // gets 2dp on the left.
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view,
                                       RecyclerView parent,
                                       RecyclerView.State state) {
                if (parent.getChildPosition(view) % 3 == 2 && parent.getChildPosition(view) != 0) {
                    outRect.right = 0;
                    outRect.left = Tool.dip2px(getContext(), 2);
                } else if (parent.getChildPosition(view) % 3 == 0) {
                    outRect.left = 0;
                    outRect.right = Tool.dip2px(getContext(), 2);
                } else {
                    outRect.left = 0;
                    outRect.right = 0;
                }
                outRect.bottom = Tool.dip2px(getContext(), 2);
            }
        });
        return true;
    }

    @OnClick(R.id.iv_back)
    public void backClick() {
        // Leaves the screen by going up one step in the navigation graph.
        NavHostFragment.findNavController(this).navigateUp();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_recorder_pic;
    }

    @Override
    public void onLoadRetry() {
        // When offline, shows the network-error state and sends no request, so no stage of the
        // chain runs.
        if (!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
        } else {
            mainViewModel
                    .getCustomerCarProduct(false)
                    .observe(getViewLifecycleOwner(), new Observer<BaseResponse<CustomerCarProduct>>() {
                        @Override
                        public void onChanged(BaseResponse<CustomerCarProduct> response) {
                            // A failed product response stops the chain here, so no token or file
                            // request is made.
                            if (response.isSuccess()) {
                                mDevice = response.getData().getProduct();
                                deviceViewModel.getToken4s(MyApplication.getToken())
                                        .observe(getViewLifecycleOwner(), tokenObserver);
                            }
                        }
                    });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Starts loading as soon as the view exists; observers bound to the view lifecycle end
        // when the view is destroyed.
        onLoadRetry();
    }
}
