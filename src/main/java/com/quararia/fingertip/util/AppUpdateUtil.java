/*
 * Checks a fixed endpoint for the newest app version and, when that version is higher than the
 * installed one, opens an update dialog through AppUpdateManager. The request runs asynchronously
 * on OkHttp's thread, so each UI step is posted back with runOnUiThread. isManual only changes
 * what happens when no update is offered: the user sees a centered toast instead of nothing.
 */
package com.quararia.fingertip.util;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.hailong.appupdate.AppUpdateManager;
import com.quararia.fingertip.dagger.AppModule;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Update;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class AppUpdateUtil {
    private static final String TAG = "AutoUpdateUtil";

    public static void autoupdate(Activity activity, boolean isManual) {
        // Builds a new client on every call, with the interceptor from AppModule.serverAddress
        // added. The Connection: close header below asks the server to close the socket after this
        // single request.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(AppModule.serverAddress(activity)).build();
        Request request = new Request.Builder()
                .url("https://update.example/app/common/selectAppVersion?sysType=2&appCode=zhijianbeidou")
                .addHeader("Connection", "close")
                .build();

        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String json = new String(response.body().bytes());
                Log.d(TAG, "返回:=" + json);

                try {
                    // Any exception in this block, such as malformed JSON or a non-numeric version
                    // code, is caught below and ends the check with no message to the user.
                    BaseResponse<Update> baseResponse = new Gson().fromJson(json, new TypeToken<BaseResponse<Update>>(){}.getType());
                    if (baseResponse.getData() == null) {
                        return;
                    }

                    // The server code is parsed as a double and compared numerically. For example,
                    // code "12" gives 12.0, which beats an installed version of 11 from
                    // Tool.getVersion and leads to the dialog.
                    double versionNewsCode = Double.valueOf(baseResponse.getData().getCode());
                    // A nonzero response code also falls to the else branch, so a manual check
                    // then reports the app as already current.
                    if (baseResponse.getCode() == 0 && versionNewsCode > Tool.getVersion(activity)) {
                        Log.d(TAG, "需要更新");

                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                // A mustUpgrade of 1 makes the dialog forced; any other value
                                // leaves it optional.
                                boolean updateForce = baseResponse.getData().getMustUpgrade() == 1;
                                new AppUpdateManager.Builder(activity).apkUrl(baseResponse.getData().getDownloadUrl())
                                        .updateContent(new String[]{baseResponse.getData().getUpdateLog()}).updateForce(updateForce).build();
                            });
                        }
                    } else {
                        if (isManual && activity != null) {
                            activity.runOnUiThread(() -> {
                                Toast toast = Toast.makeText(activity, "已经是最新版本", Toast.LENGTH_SHORT);
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.show();
                            });
                        }

                        Log.d(TAG, "不需要更新");
                    }
                } catch (Exception e) {
                }
            }
        });
    }
}
