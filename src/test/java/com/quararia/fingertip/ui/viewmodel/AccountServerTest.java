/*
 * Runs the account and list view models against the test server through a Retrofit built by
 * AppModule. The view models come from a ViewModelFactory bound to a bare FragmentActivity, and
 * value() waits for each LiveData answer. The first test registers with the SMS code the server
 * issued, logs in, stores the token on MyApplication and reads the empty car list. The second
 * checks that a wrong password is refused and that a list request without a session answers code
 * 10 and opens LoginActivity.
 */
package com.quararia.fingertip.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.quararia.fingertip.AppTestBase;
import com.quararia.fingertip.MyApplication;
import com.quararia.fingertip.dagger.AppModule;
import com.quararia.fingertip.model.BaseResponse;
import com.quararia.fingertip.model.Car;
import com.quararia.fingertip.ui.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class AccountServerTest extends AppTestBase {
    private <T> T value(LiveData<T> live) {
        // An observer keeps the LiveData active, which a LiveData may need before it delivers. It
        // is never removed.
        live.observeForever(v -> { });
        await(() -> live.getValue() != null);
        return live.getValue();
    }

    private <T extends androidx.lifecycle.ViewModel> T viewModel(FragmentActivity activity, Class<T> type) {
        // The factory gets a fresh Retrofit from AppModule, and null as its second argument.
        return ViewModelProviders.of(activity, new ViewModelFactory(new AppModule(activity).newRetrofit(), null)).get(type);
    }

    @Test
    public void registerThenLoginThenReadProtectedList() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AccountViewModel account = viewModel(activity, AccountViewModel.class);
        MainViewModel main = viewModel(activity, MainViewModel.class);
        CarViewModel cars = viewModel(activity, CarViewModel.class);

        assertEquals(0, value(account.sendRegisterSmsCode("13900000009")).getCode());
        // The test server keeps the code it sent to each phone number, so registration uses the
        // real code.
        BaseResponse<String> registered = value(account.register("13900000009", "pw1234", server.smsCode("13900000009")));
        assertTrue(registered.getMsg(), registered.isSuccess());

        BaseResponse<String> login = value(main.login("13900000009", "pw1234"));
        assertTrue(login.getMsg(), login.isSuccess());
        // Storing the returned token lets the car-list request below go out as this user.
        MyApplication.setToken(login.getData());
        BaseResponse<List<Car>> list = value(cars.getCarList(""));
        assertEquals(0, list.getCode());
        // A newly registered account has no cars, so the list is empty with code 0.
        assertTrue(list.getData().isEmpty());
    }

    @Test
    public void wrongPasswordIsRefusedAndNoTokenMeansSessionOver() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BaseResponse<String> login = value(viewModel(activity, MainViewModel.class).login(PHONE, "wrong"));
        assertTrue(!login.isSuccess() && login.getMsg() != null);
        // No login succeeded in this test, so the list request answers code 10, and the app then
        // starts LoginActivity from this activity.
        assertEquals(10, value(viewModel(activity, CarViewModel.class).getCarList("")).getCode());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
