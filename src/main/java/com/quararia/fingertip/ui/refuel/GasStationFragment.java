/*
 * Lists refuelling stations near the user by merging two station sources, and lets the user filter
 * by radius and fuel grade and choose a sort order. When a location arrives, stations from the
 * first source within 50 km are kept. Their details are fetched in pages of pageSize ids and
 * merged back by gas id, and then the city's second station list is fetched. juheObserver combines
 * both into totalGasStations, shown nearest first. The three condition adapters share one popup,
 * and each pick reruns itemClick over totalGasStations without new requests. onLoadRetry resets
 * the shared state so this chain can start again.
 */
package com.quararia.fingertip.ui.refuel;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.google.gson.Gson;
import com.makeramen.roundedimageview.RoundedImageView;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.R;
import com.quararia.fingertip.adapter.GasConditionAdapter;
import com.quararia.fingertip.adapter.GasStationAdapter;
import com.quararia.fingertip.adapter.GlobalAdapter;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.JuHeGasStation;
import com.quararia.fingertip.model.TotalGasStation;
import com.quararia.fingertip.model.czb.GasInfo;
import com.quararia.fingertip.ui.base.BaseFragment;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;
import com.quararia.fingertip.util.BaiduUtils;
import com.quararia.fingertip.util.CustomDecoration;
import com.quararia.fingertip.util.RxTimer;
import com.xh.baselibrary.callback.BaseViewModelUtils;
import com.xh.baselibrary.model.RequestErrBean;
import com.xh.baselibrary.widget.ClickImageView;
import com.xh.baselibrary.widget.DrawableTextView;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.wrapper.EmptyWrapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class GasStationFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_distance)
    DrawableTextView tvDistance;
    @BindView(R.id.tv_type)
    DrawableTextView tvType;
    @BindView(R.id.tv_sort)
    DrawableTextView tvSort;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll)
    LinearLayout ll;

    @Inject
    RefuelViewModel refuelViewModel;
    /**
     * Used only by getDetails for the per-page detail requests; gasInfoObserver is attached to
     * each result.
     */
    @Inject
    RefuelViewModel otherApiViewModel;
    @Inject
    MainViewModel mainViewModel;

    @BindView(R.id.iv_sign)
    RoundedImageView ivSign;
    @BindView(R.id.iv_map)
    ClickImageView ivMap;

    private PopupWindow mPopWindow;
    /**
     * RecyclerView inside the condition popup; click() sets whichever condition adapter is being
     * edited.
     */
    RecyclerView rv;
    private GasConditionAdapter distanceAdapter;
    private GasConditionAdapter typeAdapter;
    private GasConditionAdapter sortAdapter;
    private GasStationAdapter gasStationAdapter;


    /**
     * First-source stations within 50 km, each with its distance in metres; getDetails pages
     * through this list by index.
     */
    private List<GasInfo.Result> results = new ArrayList<>();
    /**
     * Detail records gathered across pages; gasInfoObserver fills their list-only fields from
     * results by matching gas id.
     */
    private List<GasInfo.Result> resultDetails = new ArrayList<>();
    /**
     * Merged list rebuilt by juheObserver; itemClick filters and sorts a copy but never changes
     * which stations it holds.
     */
    private List<TotalGasStation> totalGasStations = new ArrayList<>();
    /**
     * itemClick reads the radius as the number before the 'k', so the first label gives 5 and a
     * 5000 m limit.
     */
    private String[] distanceStrings = new String[]{"5km内","10km内","15km内","20km内","50km内"};
    /**
     * Matched exactly against first-source oil names, and by substring when choosing the second
     * source's price field.
     */
    private String[] typeStrings = new String[]{"92#","95#","0#"};
    /**
     * itemClick compares the label with the second entry; any other label sorts by price.
     */
    private String[] sortStrings = new String[]{"价格优先","距离优先"};
    private LatLng myLocation;
    /**
     * Pages already requested; page n covers results indexes (n-1)*pageSize up to n*pageSize.
     */
    private int pageNo = 0;
    private int pageSize = 99;
    /**
     * Gas ids sent in detail requests so far; when it equals results.size(), every page has been
     * requested.
     */
    private int total;

    public static GasStationFragment newInstance() {
        return new GasStationFragment();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_gas_station;
    }

    @Override
    public void onLoadRetry() {
        // When offline, only the error status is shown and no state is reset.
        if(!isNetworkConnected(getContext())) {
            mHolder.showLoadingStatus(GlobalAdapter.NET_ERROR);
            return;
        }

        // Clearing myLocation lets latLngObserver run one fresh load on the next location; an
        // earlier load's stations and pages are cleared with it.
        myLocation = null;
        results.clear();
        resultDetails.clear();
        pageNo = 0;
        // The loading chain starts when latLngObserver receives a location value.
        mainViewModel.getMyLatLng().observe(getViewLifecycleOwner(),latLngObserver);


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public boolean initView() {
        // Injection comes first because the view models are used from here on.
        getDagger().inject(this);
        title.setText("加油优惠");
        tvRight.setText("加油订单");
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);

        tvRight.setOnClickListener(v->{
            go(R.id.action_gasStationFragment_to_refuelOrderFragment,null);
        });


        // The adapters only mark the highlighted choice; itemClick reads the actual choices back
        // from the tvDistance, tvType and tvSort labels.
        distanceAdapter = new GasConditionAdapter(getContext(), Arrays.asList(distanceStrings));
        distanceAdapter.setCurrent(distanceStrings[4]);
        typeAdapter = new GasConditionAdapter(getContext(), Arrays.asList(typeStrings));
        typeAdapter.setCurrent(typeStrings[1]);
        sortAdapter = new GasConditionAdapter(getContext(), Arrays.asList(sortStrings));
        sortAdapter.setCurrent(sortStrings[1]);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new CustomDecoration(getContext(),5,5,10,10));

        initPopWindow();

        distanceAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // The label is set before itemClick because itemClick parses the chosen values
                // from these TextViews.
                tvDistance.setText(distanceStrings[position]);
                distanceAdapter.setCurrent(distanceStrings[position]);
                distanceAdapter.notifyDataSetChanged();
                itemClick();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        typeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                tvType.setText(typeStrings[position]);
                typeAdapter.setCurrent(typeStrings[position]);
                typeAdapter.notifyDataSetChanged();
                itemClick();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        sortAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                tvSort.setText(sortStrings[position]);
                sortAdapter.setCurrent(sortStrings[position]);
                sortAdapter.notifyDataSetChanged();
                itemClick();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });

        // Loading is shown first, and onLoadRetry then runs from the RxTimer callback rather than
        // inline.
        mHolder.showLoading();
        new RxTimer().timer(400, new RxTimer.IRxNext() {
            @Override
            public void doNext(long number) {
                onLoadRetry();
            }
        });
        return true;
    }

    Observer latLngObserver = new Observer<LatLng>() {
        @Override
        public void onChanged(LatLng latLng) {
            // Only the first location after a reset starts requests; later updates are ignored
            // until onLoadRetry clears myLocation.
            if(myLocation==null){
                myLocation = latLng;

                refuelViewModel.getGasInfo(myLocation.latitude,myLocation.longitude)
                        .observe(getViewLifecycleOwner(), new Observer<BaseResponse<List<GasInfo.Result>>>() {
                            @Override
                            public void onChanged(BaseResponse<List<GasInfo.Result>> response) {
                                // A null or failed response ends the chain here and nothing
                                // further is requested.
                                if(response!=null&&response.isSuccess()) {
                                        if(response.getData().size()>0){
                                            // total restarts before the first detail page is sent.
                                            total = 0;
                                            for (GasInfo.Result station:response.getData()) {
                                                // Station coordinates are converted from GCJ-02 to
                                                // Baidu so both points share one system; the
                                                // distance is in metres and is measured from the
                                                // view model's current location.
                                                double distance = DistanceUtil.getDistance(BaiduUtils.MarsTransToBaidu(station.getGasAddressLatitude(), station.getGasAddressLongitude()),mainViewModel.getMyLatLng().getValue());
                                                // Example: a station 12,000 m away is kept with
                                                // distance 12000, and one at 60,000 m is dropped.
                                                if(distance<50000){
                                                    station.setDistance(distance);
                                                    results.add(station);
                                                }
                                            }
                                            // With none left within 50 km, the second list is loaded as below.
                                            if (results.size() > 0) getDetails();
                                            else refuelViewModel.getJuheGasStation(mainViewModel.getCity(),myLocation.latitude,myLocation.longitude).observe(getViewLifecycleOwner(),juheObserver);
                                        }else {
                                            refuelViewModel.getJuheGasStation(mainViewModel.getCity(),myLocation.latitude,myLocation.longitude).observe(getViewLifecycleOwner(),juheObserver);

                                        }
                                }
                            }
                        });
            }
        }
    };

    Observer errorObserver = new Observer<RequestErrBean>() {
        @Override
        public void onChanged(RequestErrBean errBean) {
            // null is the cleared value set below, so it is skipped; clearing it after handling
            // keeps this error from being handled again.
            if(errBean==null) return;
            if(errBean.getErrorType()== "connectError"){
                showToast("连接服务器失败,请检查网络状态");

            } else if(errBean.getErrorType()== "socketTimeOut"){
                showToast("请求超时");
            }
            BaseViewModelUtils.getRequestErrBeanMediatorLiveData().setValue(null);
            // Every non-null error leaves this screen, whatever its type.
            NavHostFragment.findNavController(GasStationFragment.this).navigateUp();
        }
    };

    Observer gasInfoObserver = new Observer<GasInfo>() {
        @Override
        public void onChanged(GasInfo gasInfo) {
            // Runs once per detail page, adding that page's records to resultDetails.
            if(gasInfo==null) return;
            if(gasInfo.getResult()!=null) {
                resultDetails.addAll(gasInfo.getResult());
            }

            // Example: with 150 results and pageSize 99, page one sends 99 ids and the next page
            // is requested; page two brings total to 150, which matches, so the merge runs.
            if (total==results.size()){
                for (int i = 0; i < resultDetails.size(); i++) {
                    for (int j = 0; j < results.size(); j++) {
                        // Detail records lack these list fields, so they are copied from the
                        // results entry with the same gas id; a detail with no matching id keeps
                        // its own values.
                        if(resultDetails.get(i).getGasId().equals(results.get(j).getGasId())){
                            resultDetails.get(i).setDistance(results.get(j).getDistance());
                            resultDetails.get(i).setGasLogoSmall(results.get(j).getGasLogoSmall());
                            resultDetails.get(i).setGasAddress(results.get(j).getGasAddress());
                            resultDetails.get(i).setGasAddressLatitude(results.get(j).getGasAddressLatitude());
                            resultDetails.get(i).setGasAddressLongitude(results.get(j).getGasAddressLongitude());
                            resultDetails.get(i).setIsInvoice(results.get(j).getIsInvoice());
                        }
                    }
                }
                // The second source is requested only after every page of details has arrived.
                refuelViewModel.getJuheGasStation(mainViewModel.getCity(),myLocation.latitude,myLocation.longitude).observe(getViewLifecycleOwner(),juheObserver);
            }else {
                getDetails();
            }


        }
    };


    // Requests details for the next page of gas ids, pageSize ids per request
    public void getDetails(){

            // Stops once the page start reaches the end of results, e.g. pageNo 2 with 150 results
            // gives 198 >= 150.
            if(pageNo*pageSize>=results.size())return;

            pageNo++;
            StringBuffer stringBuffer = new StringBuffer();
            int end;
            // The last page can be short: with 150 results and pageNo 2, 150-99 = 51 < 99, so end
            // is 150; otherwise end is pageNo*pageSize.
            if((results.size()-(pageNo-1)*pageSize)<pageSize){
                end = results.size();
            }else {
                end = pageNo*pageSize;
            }
            for (int i = (pageNo-1)*pageSize; i < end ; i++) {
                stringBuffer.append(results.get(i).getGasId());
                // Ids are joined with commas and no trailing comma; total grows by one per id so
                // gasInfoObserver can tell when all pages are out.
                if(i!=end-1) stringBuffer.append(",");
                total++;
            }

            // The response reaches gasInfoObserver, which either requests the next page or merges.
            otherApiViewModel.getGasInfo(refuelViewModel.getCzbToken(),stringBuffer.toString(),MyApplication.getUsername()).observe(getViewLifecycleOwner(),gasInfoObserver);



    }

    MultiItemTypeAdapter.OnItemClickListener onItemClickListener = new MultiItemTypeAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
            // Only first-source rows open booking, with the record passed as JSON; rows from the
            // second source have a null result and do nothing on click.
            if(gasStationAdapter.getDatas().get(position).getResult()!=null){
                Bundle bundle = new Bundle();
                bundle.putString(RefuelBookingFragment.fuel_station,new Gson().toJson(gasStationAdapter.getDatas().get(position).getResult()));
                go(R.id.action_gasStationFragment_to_refuelBookingFragment,bundle);
            }
        }

        @Override
        public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
            return false;
        }
    };

    /**
     * Rebuilds the shown list from totalGasStations using the labels' current radius, grade and
     * sort, without any network request.
     */
    public void itemClick(){
        mPopWindow.dismiss();
        showLoading("加载中");
        // Takes the digits before 'k' as kilometres, e.g. a '20km' label gives 20, compared below
        // as 20000 m.
        int distance = Integer.valueOf(tvDistance.getText().toString().substring(0,tvDistance.getText().toString().indexOf("k")));
        String type = tvType.getText().toString();
        String sort = tvSort.getText().toString();

        List<TotalGasStation> stations = new ArrayList<>();

        for (TotalGasStation statio:totalGasStations) {
            if(statio.getResult()!=null){
                GasInfo.Result station = statio.getResult();
                // Stations at or beyond the limit are skipped, e.g. exactly 20,000 m with a 20 km
                // limit.
                if(!(station.getDistance()<distance*1000))continue;
                for (GasInfo.Result.OilPrice price:station.getOilPriceList()) {

                    // A missing oil name becomes the oil number plus '#' so it can match the grade
                    // labels; this changes the stored record.
                    if (price.getOilName() == null) {
                        price.setOilName(price.getOilNo() + "#");
                    }

                    if(price.getOilName().equals(type)){

                        // The first matching grade sets the price from priceYfq and adds the
                        // station once; stations without that grade are left out.
                        statio.setPrice(Double.valueOf(price.getPriceYfq()));
                        stations.add(statio);
                        break;
                    }
                }
            }else {
                if (statio.getDistance() < distance*1000) {
                    // The checks run in the order 0, 92, 95; '92#' and '95#' contain no '0', so
                    // each label reaches its own branch. '92#' reads the E93 field and '95#' reads
                    // E97, and a station with a null field for the grade is dropped.
                    if (type.contains("0")) {
                        if (statio.getJuHeGasStation().getPrice().getE0() != null) {
                            statio.setPrice(Double.valueOf(statio.getJuHeGasStation().getPrice().getE0()));
                            stations.add(statio);
                        }
                    } else if (type.contains("92")) {
                        if (statio.getJuHeGasStation().getPrice().getE93() != null) {
                            statio.setPrice(Double.valueOf(statio.getJuHeGasStation().getPrice().getE93()));
                            stations.add(statio);
                        }
                    } else if (type.contains("95")) {
                        if (statio.getJuHeGasStation().getPrice().getE97() != null) {
                            statio.setPrice(Double.valueOf(statio.getJuHeGasStation().getPrice().getE97()));
                            stations.add(statio);
                        }
                    }
                }
            }
        }

        if(stations.size()>0){
            if(sort.equals("距离优先")){
                // Distances are truncated to whole metres and sorted nearest first.
                Collections.sort(stations, (o1, o2) -> (int) o1.getDistance()-(int)o2.getDistance());
            }else {
                Collections.sort(stations, new Comparator<TotalGasStation>() {
                    @Override
                    public int compare(TotalGasStation o1, TotalGasStation o2) {
                        // Prices pass through their string form into BigDecimal and are compared
                        // in hundredths truncated to int, ascending; e.g. 7.58 against 7.6 gives
                        // 758 - 760, so 7.58 comes first.
                        String price1 = String.valueOf(o1.getPrice());
                        String price2 = String.valueOf(o2.getPrice());
                        BigDecimal b1 = new BigDecimal(price1);
                        BigDecimal b2 = new BigDecimal(price2);
                        return b1.multiply(new BigDecimal(100)).intValue()-b2.multiply(new BigDecimal(100)).intValue();
                    }
                });
            }
        }


        // A new adapter is built on every pick and given the chosen grade; the EmptyWrapper shows
        // the empty-station image when nothing passes the filter.
        gasStationAdapter = new GasStationAdapter(getContext(),stations,type);
        gasStationAdapter.setOnItemClickListener(onItemClickListener);
        EmptyWrapper emptyWrapper = getEmptyWrapper(gasStationAdapter,R.mipmap.empty_gas_station);
        recyclerView.setAdapter(emptyWrapper);
        finishLoading();
    }

    /**
     * Opens the dialog_gas layout at 90% of the screen's width and height; its tv_pass view only
     * dismisses it.
     */
    private void sign(){
        final Dialog dialog = new Dialog(getContext(), R.style.MyDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_gas, null, false);
        TextView btnAgree = view.findViewById(R.id.tv_pass);

        btnAgree.setOnClickListener(v -> {
            dialog.dismiss();
        });
        dialog.setContentView(view);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        Window window = dialog.getWindow();
        // The size is applied after setContentView and before show.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (screenWidth * 0.9);
        lp.height = (int) (screenHeight * 0.9);
        window.setAttributes(lp);

        dialog.show();
    }

    Observer juheObserver = new Observer<BaseResponse<List<JuHeGasStation>>>() {
        @Override
        public void onChanged(BaseResponse<List<JuHeGasStation>> response) {
            // Loading ends even on failure; a failed response then leaves the current list in
            // place.
            mHolder.showLoadSuccess();
            if(!response.isSuccess()) return;

            // Rebuilt from scratch: first-source detail records first, then every second-source
            // station, each given myLocation for its distance.
            totalGasStations = new ArrayList<>();
            for (GasInfo.Result result:resultDetails) {
                TotalGasStation totalGasStation = new TotalGasStation(result,null,myLocation);
                totalGasStations.add(totalGasStation);
            }

            for (JuHeGasStation station:response.getData()) {
                TotalGasStation totalGasStation = new TotalGasStation(null,station,myLocation);
                totalGasStations.add(totalGasStation);
            }

            if(totalGasStations.size()>0){
                Collections.sort(totalGasStations, (o1, o2) -> (int) o1.getDistance()-(int)o2.getDistance());
            }


            // The first list always uses '95#' and nearest-first order, whatever the labels show;
            // later picks go through itemClick.
            gasStationAdapter = new GasStationAdapter(getContext(),totalGasStations,"95#");
            gasStationAdapter.setOnItemClickListener(onItemClickListener);
            EmptyWrapper emptyWrapper = getEmptyWrapper(gasStationAdapter,R.mipmap.empty_gas_station);
            recyclerView.setAdapter(emptyWrapper);

        }
    };


    /**
     * Dims the whole activity window through its alpha; click() sets 0.4 while the popup is open,
     * and the dismiss listener restores 1.
     */
    private void backgroundAlpha(float bgAlpha){
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getActivity().getWindow().setAttributes(lp);
    }

    public void initPopWindow() {
        // Built only once; the popup takes focus and closes on outside touches, which also runs
        // the dismiss listener.
        if (mPopWindow == null) {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.layout_gas_station_condition, null);
            mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopWindow.setOutsideTouchable(true);

            mPopWindow.setOnDismissListener(() -> backgroundAlpha(1f));
            rv = popView.findViewById(R.id.rv);

            // Condition choices are laid out in a three-column grid.
            rv.setLayoutManager(new GridLayoutManager(getContext(), 3));

            rv.addItemDecoration(new CustomDecoration(getContext(),16,0,8,0));
        }
    }

    @OnClick({R.id.back_img})
    public void backClick(){
        NavHostFragment.findNavController(this).navigateUp();
    }

    @OnClick({R.id.tv_distance, R.id.tv_sort, R.id.tv_type,R.id.iv_sign,R.id.iv_map})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.tv_distance:
                // One popup serves all three conditions, so its adapter is swapped before it drops
                // down below ll.
                rv.setAdapter(distanceAdapter);
                mPopWindow.showAsDropDown(ll, 0, 0);
                backgroundAlpha(0.4f);
                break;
            case R.id.tv_type:
                rv.setAdapter(typeAdapter);
                mPopWindow.showAsDropDown(ll, 0, 0);
                backgroundAlpha(0.4f);
                break;
            case R.id.tv_sort:
                rv.setAdapter(sortAdapter);
                mPopWindow.showAsDropDown(ll, 0, 0);
                backgroundAlpha(0.4f);
                break;
            case R.id.iv_sign:
                sign();
                break;
            case R.id.iv_map:
                Bundle bundle = new Bundle();
                // The map screen gets resultDetails as JSON, so it shows only first-source
                // stations with details and none from the second source.
                bundle.putString("resultDetails",new Gson().toJson(resultDetails));
                go(R.id.action_gasStationFragment_to_refuelMapFragment,bundle);
                break;
        }

    }


}
