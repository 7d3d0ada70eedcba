/*
 * Dagger module that supplies the networking stack, the Room database and the screen's view
 * models. It is built from either a fragment or an activity, and that activity is the context for
 * the database, the interceptors and the login redirect. Each view model comes from
 * ViewModelProviders with a ViewModelFactory built from this module's Retrofit and AppDatabase.
 * Some view models are scoped to the fragment when one was given, and the rest always to the
 * activity. newRetrofit calls newOkHttpClient directly, so the client is built inside it rather
 * than injected.
 */
package com.quararia.fingertip.dagger;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.room.Room;

import com.google.gson.Gson;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.db.AppDatabase;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.ui.LoginActivity;
import com.quararia.fingertip.ui.viewmodel.AccountViewModel;
import com.quararia.fingertip.ui.viewmodel.AdvertViewModel;
import com.quararia.fingertip.ui.viewmodel.AoDuoViewModel;
import com.quararia.fingertip.ui.viewmodel.CarBrandViewModel;
import com.quararia.fingertip.ui.viewmodel.CarViewModel;
import com.quararia.fingertip.ui.viewmodel.CouponViewModel;
import com.quararia.fingertip.ui.viewmodel.DeviceViewModel;
import com.quararia.fingertip.ui.viewmodel.ImViewModel;
import com.quararia.fingertip.ui.viewmodel.MainViewModel;
import com.quararia.fingertip.ui.viewmodel.MaintainViewModel;
import com.quararia.fingertip.ui.viewmodel.RecorderViewModel;
import com.quararia.fingertip.ui.viewmodel.RefuelViewModel;
import com.quararia.fingertip.ui.viewmodel.TripViewModel;
import com.quararia.fingertip.ui.viewmodel.ViewModelFactory;
import com.quararia.fingertip.util.SPUtils;

import dagger.Module;
import dagger.Provides;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class AppModule {
    /**
     * Both constructors set the same value. Retrofit resolves endpoint paths against it, and the
     * serverAddress interceptor can swap its scheme, host and port on each request.
     */
    private String BASE_URL;
    /**
     * Null when the module was built from an activity; providers that test it then fall back to
     * activity scope.
     */
    private Fragment fragment;
    private FragmentActivity mFragmentActivity;

    /**
     * The activity is read once, here, so a fragment not yet attached leaves mFragmentActivity
     * null for every later provider that uses it.
     */
    public AppModule(Fragment fragment) {
        BASE_URL = "https://api.fingertip.example/swzapp/";
        this.mFragmentActivity = fragment.getActivity();
        this.fragment = fragment;
    }

    public AppModule(FragmentActivity activity) {
        BASE_URL = "https://api.fingertip.example/swzapp/";
        this.mFragmentActivity = activity;
    }

    @Provides
    @Singleton
    ViewModelFactory providesViewModelFactory(Retrofit retrofit, AppDatabase appDatabase) {
        return new ViewModelFactory(retrofit, appDatabase);
    }


    @Provides
    @Singleton
    CouponViewModel providesCouponViewModel(ViewModelFactory factory) {
        // With a fragment, the view model lives in that fragment's store and is not shared with
        // sibling fragments. Without one, the activity's instance is returned.
        if (fragment != null) {
            return ViewModelProviders.of(fragment, factory).get(CouponViewModel.class);
        } else {
            return ViewModelProviders.of(mFragmentActivity, factory).get(CouponViewModel.class);
        }
    }

    @Provides
    @Singleton
    ImViewModel providesImViewModel(ViewModelFactory factory) {
        if (fragment != null) {
            return ViewModelProviders.of(fragment, factory).get(ImViewModel.class);
        } else {
            return ViewModelProviders.of(mFragmentActivity, factory).get(ImViewModel.class);
        }
    }

    @Provides
    @Singleton
    CarBrandViewModel providesCarBrandViewModel(ViewModelFactory factory) {
        if (fragment != null) {
            return ViewModelProviders.of(fragment, factory).get(CarBrandViewModel.class);
        } else {
            return ViewModelProviders.of(mFragmentActivity, factory).get(CarBrandViewModel.class);
        }
    }

    @Provides
    @Singleton
    TripViewModel providesTripViewModel(ViewModelFactory factory) {
        if (fragment != null) {
            return ViewModelProviders.of(fragment, factory).get(TripViewModel.class);
        } else {
            return ViewModelProviders.of(mFragmentActivity, factory).get(TripViewModel.class);
        }
    }

    @Provides
    @Singleton
    RecorderViewModel providesRecorderViewModel(ViewModelFactory factory) {
        // Always activity-scoped, even when a fragment was given, so every fragment of the
        // activity that injects it receives the same instance.
        return ViewModelProviders.of(mFragmentActivity, factory).get(RecorderViewModel.class);
    }

    @Provides
    @Singleton
    AccountViewModel providesAccountViewModel(ViewModelFactory factory) {
        return ViewModelProviders.of(mFragmentActivity, factory).get(AccountViewModel.class);
    }

    @Provides
    @Singleton
    AoDuoViewModel providesAoDuoViewModel(ViewModelFactory factory) {
        return ViewModelProviders.of(mFragmentActivity, factory).get(AoDuoViewModel.class);
    }

    @Provides
    @Singleton
    DeviceViewModel providesDeviceViewModel(ViewModelFactory factory) {
        if (fragment != null) {
            return ViewModelProviders.of(fragment, factory).get(DeviceViewModel.class);
        } else {
            return ViewModelProviders.of(mFragmentActivity, factory).get(DeviceViewModel.class);
        }
    }

    @Provides
    @Singleton
    AdvertViewModel providesAdvertViewModel(ViewModelFactory factory) {
        return ViewModelProviders.of(mFragmentActivity, factory).get(AdvertViewModel.class);
    }

    @Provides
    @Singleton
    CarViewModel providesCarViewModel(ViewModelFactory factory) {
        if (fragment != null) {
            return ViewModelProviders.of(fragment, factory).get(CarViewModel.class);
        } else {
            return ViewModelProviders.of(mFragmentActivity, factory).get(CarViewModel.class);
        }
    }

    @Provides
    @Singleton
    MaintainViewModel providesMaintainViewModel(ViewModelFactory factory) {
        return ViewModelProviders.of(mFragmentActivity, factory).get(MaintainViewModel.class);
    }

    @Provides
    @Singleton
    RefuelViewModel providesRefuelViewModel(ViewModelFactory factory) {
        return ViewModelProviders.of(mFragmentActivity, factory).get(RefuelViewModel.class);
    }

    @Provides
    @Singleton
    MainViewModel providesMainViewModel(ViewModelFactory factory) {
        return ViewModelProviders.of(mFragmentActivity, factory).get(MainViewModel.class);
    }

    @Provides
    @Singleton
    AppDatabase providersDataBase() {
        // allowMainThreadQueries lets DAO calls run on the UI thread without Room rejecting them.
        return Room.databaseBuilder(mFragmentActivity, AppDatabase.class, "fingertipdb")
                .allowMainThreadQueries()
                .build();
    }

    @Provides
    @Singleton
    public Retrofit newRetrofit() {
        // Because newOkHttpClient() is called directly rather than injected, this Retrofit gets
        // its own client, separate from any OkHttpClient Dagger provides.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(newOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /** Sends each request to the scheme, host and port of the "serverAddress" setting when it is set. */
    public static Interceptor serverAddress(Context context) {
        // The setting is read on every request, so a change applies without rebuilding the client.
        // An empty or unparsable value makes HttpUrl.parse return null, and the request passes on
        // unchanged.
        return chain -> {
            HttpUrl address = HttpUrl.parse((String) SPUtils.get(context, "serverAddress", ""));
            Request request = chain.request();
            if (address == null) return chain.proceed(request);
            // Only the scheme, host and port are replaced; the path, including the base path, and
            // the query are kept. A setting without an explicit port yields its scheme's default
            // port.
            HttpUrl url = request.url().newBuilder().scheme(address.scheme()).host(address.host()).port(address.port()).build();
            return chain.proceed(request.newBuilder().url(url).build());
        };
    }

    @Provides
    @Singleton
    public OkHttpClient newOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors run in the order they are added: address rewrite, then logging, then the
        // token interceptor. The log therefore shows the rewritten URL but not the token header
        // added afterwards.
        builder.addInterceptor(serverAddress(mFragmentActivity));
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.i("RetrofitLog", "retrofitBack = " + message);
            }
        });
        // In a debuggable build, BODY level writes headers and full bodies of every request and
        // response to logcat under "RetrofitLog"; other builds log nothing.
        httpLoggingInterceptor.setLevel((mFragmentActivity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        builder.addInterceptor(httpLoggingInterceptor);
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder requestBuilder = chain.request().newBuilder();
                // The cast requires the application class to be MyApplication.
                MyApplication app = (MyApplication) mFragmentActivity.getApplication();
                Request request = requestBuilder.build();
                Response response;
                // The path is tested with contains, so a match on any of the three segments
                // anywhere in the path qualifies.
                if (request.url().url().getPath().contains("/advert/")
                        || request.url().url().getPath().contains("/swzapp/")
                        || request.url().url().getPath().contains("/account/")) {
                    if (app.getToken() != null) {
                        // The header value is "swz_" followed by the token, and header() replaces
                        // any existing "token" header. A null token sends the request without it.
                        requestBuilder.header("token", "swz" + "_" + app.getToken());
                    }
                }
                Request newRequest = requestBuilder.build();
                response = chain.proceed(newRequest);

                // Peek at the body without consuming it; code 10 means the session expired
                ResponseBody responseBody = response.body();
                // Requesting Long.MAX_VALUE buffers the entire body in memory before it is
                // inspected.
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE);
                Buffer buffer = source.buffer();
                Charset charset = Charset.forName("UTF-8");
                // The clone is decoded as UTF-8 whatever the response's Content-Type says.
                String json = buffer.clone().readString(charset);
                Gson gson = new Gson();
                try {
                    // A body that is not valid JSON for BaseResponse throws, is caught below, and
                    // the response is returned as is. A code of 10 starts LoginActivity once per
                    // such response, and the caller still receives the response.
                    BaseResponse baseResponse = gson.fromJson(json, BaseResponse.class);
                    if (baseResponse != null && baseResponse.getCode() == 10) {
                        Intent intent = new Intent(mFragmentActivity, LoginActivity.class);
                        mFragmentActivity.startActivity(intent);
                    }
                } catch (Exception e) {
                }

                return response;
            }
        });
        // Write timeout is left at OkHttp's default; only the read and connect timeouts are set.
        return builder.readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
    }

}
