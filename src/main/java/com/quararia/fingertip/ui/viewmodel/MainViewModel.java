/*
 * Holds one MediatorLiveData per API call or shared value. Each getter passes its field to
 * creatLiveData and keeps the result in that field, so later calls work on the holder returned
 * then. Request methods enqueue a Retrofit call whose CallBack delivers the reply into that
 * holder. Login, customer update and STS clear the holder first. The car product holder keeps its
 * last value, and city and address are plain fields that notify no one.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.baidu.mapapi.model.LatLng;
import com.quararia.fingertip.api.FingertipApi;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.CustomerCarProduct;
import com.quararia.fingertip.model.Edit;
import com.quararia.fingertip.model.GoFragment;
import com.quararia.fingertip.model.Input;
import com.quararia.fingertip.model.STS;
import com.xh.baselibrary.callback.BaseViewModel;
import com.xh.baselibrary.callback.CallBack;

import java.util.HashMap;

import retrofit2.Retrofit;

/**
 * The user's account, car and device, plus state the screens of one activity share: the current
 * location, city and address, the phone number to call, the keyboard request, an edited value and
 * a pending navigation.
 */
public class MainViewModel extends BaseViewModel {
    /**
     * Built from the Retrofit passed to the constructor.
     */
    FingertipApi fingertipApi;

    private String city;
    private String address;

    public MainViewModel(Retrofit retrofit) {
        fingertipApi = retrofit.create(FingertipApi.class);
    }

    private MediatorLiveData<BaseResponse<String>> login;
    public MediatorLiveData<BaseResponse<String>> login(String name, String pwd) {
        login = creatLiveData(login);
        // Clearing means an observer added now first gets null, not the previous login reply.
        login.setValue(null);
        fingertipApi.login(name, pwd).enqueue(new CallBack<>(this, login));
        return login;
    }

    private MediatorLiveData<BaseResponse<CustomerCarProduct>> customerCarProduct;
    /** Only refresh true sends a request; false returns the holder with its last value. */
    public MediatorLiveData<BaseResponse<CustomerCarProduct>> getCustomerCarProduct(boolean refresh) {
        customerCarProduct = creatLiveData(customerCarProduct);
        if (refresh) {
            // The holder is not cleared, so an observer gets the previous car product first and
            // then the new reply.
            fingertipApi.selectCustomerCarProduct().enqueue(new CallBack<>(this, customerCarProduct));
        }
        return customerCarProduct;
    }

    private MediatorLiveData<BaseResponse<String>> updateCustomer;
    public MediatorLiveData<BaseResponse<String>> updateCustomer(HashMap<String, String> params) {
        updateCustomer = creatLiveData(updateCustomer);
        updateCustomer.setValue(null);
        fingertipApi.updateCustomer(params).enqueue(new CallBack<>(this, updateCustomer));
        return updateCustomer;
    }

    private MediatorLiveData<BaseResponse<STS>> sts;
    public MediatorLiveData<BaseResponse<STS>> getSTS() {
        sts = creatLiveData(sts);
        // Cleared so a new observer does not first receive the previous STS reply.
        sts.setValue(null);
        fingertipApi.getSTS().enqueue(new CallBack<>(this, sts));
        return sts;
    }

    // The holders below make no request; they carry what the screens set.
    private MediatorLiveData<LatLng> myLatLng;
    /**
     * LiveData keeps the last value set, so a screen observing later still gets the last location.
     */
    public MediatorLiveData<LatLng> getMyLatLng() {
        myLatLng = creatLiveData(myLatLng);
        return myLatLng;
    }

    private MediatorLiveData<String> call;
    public MediatorLiveData<String> getCall() {
        call = creatLiveData(call);
        return call;
    }

    private MediatorLiveData<Input> input;
    public MediatorLiveData<Input> getInput() {
        input = creatLiveData(input);
        return input;
    }

    private MediatorLiveData<Edit> edit;
    public MediatorLiveData<Edit> getEdit() {
        edit = creatLiveData(edit);
        return edit;
    }

    private MediatorLiveData<GoFragment> goFragment;
    public MediatorLiveData<GoFragment> getGoFragment() {
        goFragment = creatLiveData(goFragment);
        return goFragment;
    }

    /**
     * City and address are plain fields: setting them notifies no one, so readers must fetch them
     * when needed.
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
