/*
 * Receives WeChat pay results and records them on the trip card order held in the application's
 * shared LiveData. The SDK result arrives through handleIntent in onCreate or onNewIntent and is
 * handled in onResp. A successful payment marks the current order as paid and sets it again so
 * observers are notified. A failed or cancelled payment clears the order to null, and replies of
 * any other type just close the screen.
 */
package com.quararia.fingertip.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.quararia.fingertip.R;
import com.quararia.fingertip.model.trip.TripCardOrder;
import com.quararia.fingertip.ui.base.BaseActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler  {
    IWXAPI api;
    private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);

        api= WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(),this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current, and handling the new intent lets a reused instance
        // still report a later payment result.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        if(baseResp.getType()== ConstantsAPI.COMMAND_PAY_BY_WX){
            Log.e("dadadada=",""+baseResp.errCode);
            if(baseResp.errCode==BaseResp.ErrCode.ERR_OK){
                // Errors from reading the shared order are swallowed, so the activity still
                // finishes.
                try {
                    TripCardOrder tripCardOrder=getMyAppliaction().getTripCardOrderMediatorLiveData().getValue();
                    if(tripCardOrder!=null){
                        tripCardOrder.setHasPay(true);
                        getMyAppliaction().getTripCardOrderMediatorLiveData().setValue(tripCardOrder);
                    }
                }catch (Exception e){
                }

                finish();
            }else {
                try {
                    getMyAppliaction().getTripCardOrderMediatorLiveData().setValue(null);
                }catch (Exception e){
                }
                finish();
                Log.e("dadadada=",""+baseResp.getType());
            }
        }else {
            finish();
        }

    }
}
