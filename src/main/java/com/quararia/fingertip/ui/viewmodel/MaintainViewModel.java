/*
 * Gives a car's maintenance reminder, its maintenance items and a paged list of repair records.
 * Each method enqueues one FingertipApi call into its own field holder, which is kept from
 * creatLiveData. None clears the holder first, so a new observer may first get the previous reply,
 * possibly for another car or page.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.quararia.fingertip.api.FingertipApi;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.FixRecord;
import com.quararia.fingertip.model.MaintainProject;
import com.quararia.fingertip.model.MaintainSign;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import java.util.List;

import retrofit2.Retrofit;

/** Maintenance reminder, maintenance items and repair records of a car. */
public class MaintainViewModel extends BaseViewModel {
    FingertipApi fingertipApi;

    public MaintainViewModel(Retrofit retrofit) {
        fingertipApi = retrofit.create(FingertipApi.class);
    }

    private MediatorLiveData<BaseResponse<MaintainSign>> maintainSign;
    public MediatorLiveData<BaseResponse<MaintainSign>> getMaintainSign(long carId) {
        maintainSign = creatLiveData(maintainSign);
        // The reply for this carId replaces whatever the holder last carried.
        fingertipApi.getMaintainSign(carId).enqueue(new CallBack<>(this, maintainSign));
        return maintainSign;
    }

    private MediatorLiveData<BaseResponse<List<MaintainProject>>> maintainProject;
    public MediatorLiveData<BaseResponse<List<MaintainProject>>> getMaintainProject(long carId) {
        maintainProject = creatLiveData(maintainProject);
        fingertipApi.getMaintainProject(carId).enqueue(new CallBack<>(this, maintainProject));
        return maintainProject;
    }

    private MediatorLiveData<BaseResponse<List<FixRecord>>> fixRecord;
    public MediatorLiveData<BaseResponse<List<FixRecord>>> getFixRecord(int pageNo, int pageSize) {
        fixRecord = creatLiveData(fixRecord);
        // Takes no carId; only the page number and page size are sent.
        fingertipApi.getFixRecord(pageNo, pageSize).enqueue(new CallBack<>(this, fixRecord));
        return fixRecord;
    }
}
