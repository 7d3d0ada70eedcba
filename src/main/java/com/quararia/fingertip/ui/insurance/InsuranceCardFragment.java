/*
 * Shows a paged list of insurance policies with pull-to-refresh and load-more, in a mode picked by
 * the "type" argument. For "全部保单", onLoadRetry loads the customer's cars into the spinner, and a
 * spinner text that names a known car triggers a refresh; each page request then carries that
 * car's id. For any other type, the list is requested at once with no car and a fixed 1. Every
 * page response goes to observer, which tracks pageNo and the adapter. Item taps come back through
 * onClickListener, and downloads end in bitmapObserver, which shows or saves the picture depending
 * on isPreview.
 */
package com.quararia.fingertip.ui.insurance;

import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.flyco.dialog.widget.ActionSheetDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.adapter.InsurancePolicyAdapter;
import com.quararia.fingertip.dagger.AppModule;
import com.quararia.fingertip.dagger.DaggerAppComponent;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.model.Customer;
import com.quararia.fingertip.model.InsurancePolicy;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.util.FileUtils;
import com.quararia.fingertip.util.PermissionUtil;
import com.xh.baselibrary.util.AnimationUtil;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.angmarch.views.NiceSpinner;

public class InsuranceCardFragment extends BaseFragment {
    private String type;
    @Inject
    CarViewModel carViewModel;
    @Inject
    MainViewModel mainViewModel;
    private InsurancePolicyAdapter insurancePolicyAdapter;
    /**
     * The page being requested, starting at 1. refresh resets it to 1, load-more advances it, and
     * an empty load-more page steps it back.
     */
    private int pageNo = 1;
    private int pageSize = 15;
    /**
     * Maps a spinner label to its car. The label is the car number, or the frame number when the
     * car number is empty; load looks up the selected car here.
     */
    private Map<String, Car> cars;
    private Customer mCustomer;
    EmptyWrapper emptyWrapper;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_insurancePolicy)
    RecyclerView rvInsurancePolicy;
    @BindView(R.id.spinner)
    NiceSpinner niceSpinner;
    @BindView(R.id.iv_pre)
    ImageView pre; // 预览
    @BindView(R.id.ll) LinearLayout ll;
    private Disposable mDisposable;
    /**
     * The policy and id of the last download tap. They are kept because clickDownload takes no
     * arguments and may run again from onRequestPermissionsResult after the permission is granted.
     */
    private InsurancePolicy mInsurancePolicy;
    private int currentId;
    /**
     * Set by a non-UBI preview just before its download. bitmapObserver reads it to show the
     * picture instead of saving it, then clears it.
     */
    private boolean isPreview;

    public InsuranceCardFragment() {
    }

    /**
     * Every later read of getArguments().getString("type") depends on this bundle, so the fragment
     * has to be created here rather than with the bare constructor.
     */
    public static InsuranceCardFragment newInstance(String type) {
        InsuranceCardFragment fragment = new InsuranceCardFragment();
        Bundle args = new Bundle();
        args.putString("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLoadRetry() {
        if(!isNetworkConnected(getContext())){
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }
        mHolder.showLoadingStatus(GlobalAdapter.LOADING_NOT_NEED_MARGIN);
        mainViewModel.getCustomerCarProduct(false).observe(getViewLifecycleOwner(), response -> {
            if(response.isSuccess())
                mCustomer = response.getData().getCustomer();
        });
        // In "全部保单" mode, the list waits for the car list. init fills the spinner, and the refresh
        // starts from the spinner's text watcher once its text names a car.
        if(getArguments().getString("type").equals("全部保单")){
            carViewModel.getCarList(null).observe(getViewLifecycleOwner(), response -> {
                mHolder.showLoadSuccess();
                if(response.isSuccess())
                    init(response.getData());
            });
        }
        else{
            refresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onLoadRetry();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_insurance_card;
    }

    @Override
    public boolean initView() {
        // Fills carViewModel and mainViewModel, which onLoadRetry and load use, so this has to run
        // before them.
        DaggerAppComponent.builder().appModule(new AppModule(this)).build().inject(this);
        cars = new HashMap<>();
        if(!getArguments().getString("type").equals("即将到期"))
            ll.setVisibility(View.VISIBLE);
        smartRefreshLayout.setEnableAutoLoadmore(false);
        smartRefreshLayout.setEnableRefresh(true);
        //关闭条目变更动画
        rvInsurancePolicy.getItemAnimator().setChangeDuration(0);
        niceSpinner.setBackgroundResource(R.drawable.selector_radius22_blue);
        rvInsurancePolicy.setLayoutManager(new LinearLayoutManager(getContext()));
        rvInsurancePolicy.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.bottom = 20;
                outRect.top = 20;
            }
        });
        smartRefreshLayout.setOnRefreshListener(refreshlayout ->{
            refresh();
        });
        // Load-more advances the page before requesting it, and observer steps it back if that
        // page comes back empty. For example, 3 goes to 4 and back to 3, so the next load-more
        // asks for page 4 again.
        smartRefreshLayout.setOnLoadmoreListener(refreshlayout -> {
            pageNo++;
            load();
        });
        niceSpinner.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a trimmed text that is a key of cars starts a refresh; text that names no
                // car starts nothing.
                if(cars.get(niceSpinner.getText().toString().trim()) != null)
                    smartRefreshLayout.autoRefresh();
            }
        });
        return false;
    }

    public void init(List<Car> carList){
        List<String> list = new ArrayList<>();
        // The same string goes into both cars and the spinner list, so a selected label finds its
        // car. On a duplicate key, the later car replaces the earlier one in cars while the list
        // keeps both labels, so both resolve to the later car.
        for(Car car:carList){
            if(!TextUtils.isEmpty(car.getCarNum())){
                cars.put(car.getCarNum(), car);
                list.add(car.getCarNum());
            }
            else{
                cars.put(car.getCarFrame(), car);
                list.add(car.getCarFrame());
            }
        }
        niceSpinner.attachDataSource(list);
    }

    public void showOrHidePreview(){
        if(pre.getVisibility() == View.VISIBLE){
            pre.setVisibility(View.GONE);
            pre.setAnimation(AnimationUtil.moveToViewBottom());
        }
        else{
            pre.setVisibility(View.VISIBLE);
            pre.setAnimation(AnimationUtil.moveToViewLocation());
        }
    }

    public void refresh(){
        // Resetting to 1 makes observer treat the coming response as the first page.
        pageNo = 1;
        load();
    }

    private void load(){
        // The car id comes from cars under the spinner's current text, and nothing is requested
        // while that text is empty. The other types send no car and 1 as the second argument.
        if(getArguments().getString("type").equals("全部保单")){
            if(!TextUtils.isEmpty(niceSpinner.getText().toString()))
                carViewModel.getInsuranceList(cars.get(niceSpinner.getText().toString()).getId(),
                    null, pageNo, pageSize).observe(getViewLifecycleOwner(), observer);
        }
        else{
            carViewModel.getInsuranceList(null,
                    1, pageNo, pageSize).observe(getViewLifecycleOwner(), observer);
        }
    }

    /**
     * Every page request reports here. A response that arrives while load-more is running is a
     * further page; any other response is page 1.
     */
    Observer observer = new Observer<BaseResponse<List<InsurancePolicy>>>() {
        @Override
        public void onChanged(BaseResponse<List<InsurancePolicy>> listBaseResponse) {
            if(listBaseResponse.isSuccess()) {
                mHolder.showLoadSuccess();
                List<InsurancePolicy> list = listBaseResponse.getData();
                if (smartRefreshLayout.isLoading()) {
                    smartRefreshLayout.finishLoadmore();
                    if (list.size() == 0) {
                        pageNo--;
                    } else {
                        // The RecyclerView holds emptyWrapper, not the policy adapter, so the
                        // wrapper is the one notified.
                        insurancePolicyAdapter.refresh(pageNo, list);
                        emptyWrapper.notifyDataSetChanged();
                    }
                } else {
                    if (smartRefreshLayout.isRefreshing())
                        smartRefreshLayout.finishRefresh();
                    // The first page builds the adapter, wraps it in an EmptyWrapper with the
                    // empty-list image and installs the wrapper. Later first pages hand their data
                    // to the existing adapter as page 1.
                    if (insurancePolicyAdapter == null) {
                        insurancePolicyAdapter = new InsurancePolicyAdapter(getContext(), listBaseResponse.getData());
                        emptyWrapper = getEmptyWrapper(insurancePolicyAdapter, R.mipmap.empty_all_insurance);
                        insurancePolicyAdapter.setType(getArguments().getString("type"));
                        insurancePolicyAdapter.setOnClickListener(onClickListener);
                        rvInsurancePolicy.setAdapter(emptyWrapper);
                    } else {
                        insurancePolicyAdapter.refresh(1, listBaseResponse.getData());
                        emptyWrapper.notifyDataSetChanged();
                    }
                }
            } else {
                // A refused list ends the loading and both spinners, and says why.
                mHolder.showLoadSuccess();
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadmore();
                showToast(listBaseResponse.getMsg());
            }
        }
    };

    InsurancePolicyAdapter.OnClickListener onClickListener = new InsurancePolicyAdapter.OnClickListener() {
        @Override
        public void onSend(InsurancePolicy insurancePolicy) {
            showLoading("正在发送...");
            // UBI policies send 1 as the second argument and others send null; sendObserver ends
            // the loading shown above.
            if(insurancePolicy.isUbiInsurance()){
                carViewModel.sendInsurance(insurancePolicy.getId(), 1)
                        .observe(getViewLifecycleOwner(), sendObserver);
            }else {
                carViewModel.sendInsurance(insurancePolicy.getId(), null)
                        .observe(getViewLifecycleOwner(), sendObserver);
            }
        }

        @Override
        public void onDownload(InsurancePolicy insurancePolicy) {
            currentId = insurancePolicy.getId();
            mInsurancePolicy = insurancePolicy;
            clickDownload();
        }

        @Override
        public void preview(InsurancePolicy insurancePolicy) {

            // UBI policies open their PDFs in pdfBrowserFragment, in the order commerce,
            // environment mark, traffic, skipping any that are missing. When none exist, only a
            // toast shows.
            if(insurancePolicy.isUbiInsurance()){
                Bundle bundle = new Bundle();

                List<String> list = new ArrayList<>();
                if(insurancePolicy.getCommerceInsurePdf() != null)
                    list.add(insurancePolicy.getCommerceInsurePdf());
                if(insurancePolicy.getEnvirMarkPdf() != null)
                    list.add(insurancePolicy.getEnvirMarkPdf());
                if(insurancePolicy.getTrafficInsurePdf() != null)
                    list.add(insurancePolicy.getTrafficInsurePdf());

                if(list.size() > 0) {
                    bundle.putStringArrayList("urls", (ArrayList<String>) list);
                    goById(R.id.pdfBrowserFragment, bundle);
                }else
                    showToast("暂无保单可预览");
            }else{
                // Other policies are previewed as a picture, with isPreview routing the downloaded
                // bitmap to the preview image. Unlike clickDownload, this path checks no storage
                // permission.
                isPreview = true;
                currentId = insurancePolicy.getId();
                download(currentId, null);
            }
        }

        @Override
        public void onCall(InsurancePolicy insurancePolicy) {
            // Formats the insurance_company string with the type name, the company twice and the
            // phone, in that order, and offers that phone in consult's dialog.
            consult(getString(R.string.insurance_company,
                    insurancePolicy.getInsuranceType().getTypeName(),
                    insurancePolicy.getInsuranceType().getInsuranceCompany(),
                    insurancePolicy.getInsuranceType().getInsuranceCompany(),
                    insurancePolicy.getInsuranceType().getPhone()), insurancePolicy.getInsuranceType().getPhone());
        }
    };

    Observer sendObserver = (Observer<BaseResponse>) response -> {
        finishLoading();
        if(response.isSuccess()){
            showToast("发送成功");
        }else
            showToast(response.getMsg());
    };

    Observer bitmapObserver = new Observer<Bitmap>() {
        @Override
        public void onChanged(Bitmap bitmap) {
            // Ends the loading state set by download, whatever the outcome.
            mHolder.showLoadSuccess();
            // showOrHidePreview toggles, so the picture appears only if the preview image was
            // hidden. isPreview is cleared so that the next download saves instead.
            if(bitmap != null && isPreview){
                isPreview = false;
                pre.setImageBitmap(bitmap);
                showOrHidePreview();
            }else if (bitmap != null){
                // The save runs on the io scheduler and the toast on the main thread. The file
                // name is a 14-digit timestamp in the pattern yyyyMMddHHmmss plus ".JPEG".
                mDisposable = Observable.create((ObservableEmitter<Integer> e) -> {
                    DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
                    FileUtils.saveBitmap(getActivity(), bitmap, dateFormat.format(new Date()) + ".JPEG");
                    e.onNext(1);
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                mHolder.showLoadSuccess();
                                showToast("保存至相册");
                            }
                        });
            }else {
                // A preview that finds no picture ends too, so the next download saves again.
                isPreview = false;
                showToast("保单未生成");
            }
        }
    };


    private void download(int policyId, Integer insuranceType){
        mHolder.showLoadingStatus(GlobalAdapter.LOADING_NOT_NEED_MARGIN);
        carViewModel.download(policyId, insuranceType).observe(getViewLifecycleOwner(), bitmapObserver);
    }

    private void clickDownload() {
        // When checkSdCard returns false, nothing happens here; onRequestPermissionsResult calls
        // this again once the permission is granted.
        if (PermissionUtil.checkSdCard(this)) {
            if(mInsurancePolicy.isUbiInsurance()){
                final String[] stringItems = getResources().getStringArray(R.array.insurance_type);
                final ActionSheetDialog actionSheetDialog = new ActionSheetDialog(getContext(), stringItems, null);
                actionSheetDialog.setTitle("请选择");
                actionSheetDialog.setOnOperItemClickL((parent, view, position, id) -> {
                    // Action sheet position 0 maps to insurance type 1, position 1 to type 2, and
                    // so on.
                    download(currentId, position+1);
                    actionSheetDialog.dismiss();
                });
                actionSheetDialog.show();
            }else
                download(currentId, null);
        }
    }

    @Override
    public void onDestroyView() {
        // Disposing first stops a pending save's main-thread toast from running after the view is
        // gone.
        if (mDisposable != null)
            mDisposable.dispose();
        super.onDestroyView();
    }

    private void consult(String message, String tel){
        // The first callback posts tel to mainViewModel's call LiveData and closes the dialog; the
        // second only closes it.
        showNormalDialog(true, "详询", message,
                () -> {
                    mainViewModel.getCall().setValue(tel);
                    dismissDialog();
                }, ()-> dismissDialog(), getString(R.string.cancel), "电话查询");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a granted storage request reruns clickDownload, which uses the policy stored by
        // onDownload. A denial or an empty result does nothing.
        if(requestCode == PermissionUtil.REQUEST_SD_CARD
                && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            clickDownload();
        }
    }
}
