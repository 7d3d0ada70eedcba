/*
 * Sorts Retrofit results into success or a typed error. onResponse passes 2xx responses to
 * onSuccess. Any other status has its error body read as text and is rethrown into onFailure as a
 * RuntimeException. onFailure maps the throwable to one of four error type strings and calls
 * onError, which subclasses implement.
 */
package com.xh.baselibrary.callback;

import android.util.Log;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class RetrofitCallback<T> implements Callback<T> {
    /**
     * Error type strings passed to onError, for example into a RequestErrBean.
     */
    public static final String ERROR_TIME_OUT = "socketTimeOut";//超时
    public static final String ERROR_CONNECT = "connectError";//无法连接
    public static final String ERROR_OTHER = "otherError";//未知错误
    public static final String ERROR_RUN_TIME = "runTimeError";//运行时错误

    @Override
    public void onResponse(Call<T> call, Response<T> t) {
        if (t.isSuccessful()) {
            onSuccess(t);
        } else {
            String errorStr;
            try {
                errorStr = t.errorBody().string();
            } catch (IOException e) {
                errorStr = e.toString();
            }
            Log.i("请求失败",errorStr);
            // Because the error text is wrapped in a RuntimeException, a 404 or 500 reaches
            // onError as ERROR_RUN_TIME with the body text as the message.
            onFailure(call,new RuntimeException(errorStr));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
            onError(ERROR_TIME_OUT, t.getMessage());//超时
        } else if (t instanceof ConnectException) {
            onError(ERROR_CONNECT, t.getMessage());//无法连接
        } else if (t instanceof RuntimeException) {
            onError(ERROR_RUN_TIME, t.getMessage());//代码错误
            Log.d("error,error代码错误",String.valueOf(t.getMessage()));
        } else if (t instanceof UnknownHostException) {
            onError(ERROR_CONNECT, t.getMessage());//未知主机
        } else {
            onError(ERROR_OTHER, t.getMessage());
            Log.d("error,error其他错误",String.valueOf(t.getMessage()));
        }
    }

    /**
     * 请求成功
     */
    protected abstract void onSuccess(Response<T> t);

    /**
     * 请求失败
     */
    protected abstract void onError(String errorType, String errorMsg);
}
