/*
 * Loads a user's coupon counts and three paged coupon lists through FingertipApi, each into its
 * own LiveData holder that is returned before the asynchronous call completes. The three list
 * getters send the same getCoupon request and differ only in its first argument, 1, 2 or 3.
 * Because each keeps its own field, their results never mix even when several pages load at once.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.FingertipApi;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Page;
import com.quararia.fingertip.model.coupon.Coupon;
import com.quararia.fingertip.model.coupon.CouponNumber;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import java.util.List;

import retrofit2.Retrofit;

public class CouponViewModel extends BaseViewModel{

    FingertipApi fingertipApi;

    /**
     * Unlike CarViewModel, this class keeps only the FingertipApi proxy made from the Retrofit
     * instance, not the instance itself.
     */
    public CouponViewModel(Retrofit retrofit){
        fingertipApi = retrofit.create(FingertipApi.class);
    }

    private MediatorLiveData<BaseResponse<List<CouponNumber>>> couponNumber;
    public MediatorLiveData<BaseResponse<List<CouponNumber>>> getCouponNumber(){
        couponNumber = creatLiveData(couponNumber);
        fingertipApi.getCouponNumber().enqueue(new CallBack<>(this,couponNumber));
        return couponNumber;
    }

    private MediatorLiveData<BaseResponse<Page<Coupon>>> couponsNeverUsed;
    /**
     * pageNum and pageSize pass through unchanged. The caller must track which page it asked for,
     * because the holder keeps only the latest response.
     */
    public MediatorLiveData<BaseResponse<Page<Coupon>>> getCouponsNeverUsed(int pageNum, int pageSize){
        couponsNeverUsed = creatLiveData(couponsNeverUsed);
        fingertipApi.getCoupon(1,pageNum, pageSize).enqueue(new CallBack<>(this,couponsNeverUsed));
        return couponsNeverUsed;
    }

    private MediatorLiveData<BaseResponse<Page<Coupon>>> couponsHasUsed;
    public MediatorLiveData<BaseResponse<Page<Coupon>>> getCouponsHasUsed(int pageNum, int pageSize){
        couponsHasUsed = creatLiveData(couponsHasUsed);
        fingertipApi.getCoupon(2,pageNum, pageSize).enqueue(new CallBack<>(this,couponsHasUsed));
        return couponsHasUsed;
    }

    private MediatorLiveData<BaseResponse<Page<Coupon>>> couponsNoUse;
    public MediatorLiveData<BaseResponse<Page<Coupon>>> getCouponsNoUse(int pageNum, int pageSize){
        couponsNoUse = creatLiveData(couponsNoUse);
        fingertipApi.getCoupon(3,pageNum, pageSize).enqueue(new CallBack<>(this,couponsNoUse));
        return couponsNoUse;
    }

}
