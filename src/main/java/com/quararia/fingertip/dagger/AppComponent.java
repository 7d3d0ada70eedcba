/*
 * Declares the Dagger graph that fills the @Inject fields of the app's activities and fragments
 * from AppModule, which supplies Retrofit, OkHttp, the Room database and the ViewModels. A screen
 * builds the generated component with an AppModule made from itself or its host, then calls the
 * inject overload for its own type. Because the component is @Singleton-scoped, one built instance
 * caches a single Retrofit, client, database and ViewModel per type for all its inject calls.
 * Separately built components run those providers again and get their own network stack and
 * database object.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.ui.AdvertActivity;
import com.quararia.fingertip.ui.LoginActivity;
import com.quararia.fingertip.ui.MainActivity;
import com.quararia.fingertip.ui.PdfBrowserFragment;
import com.quararia.fingertip.ui.PermissionFragment;
import com.quararia.fingertip.ui.SetPwdActivity;
import com.quararia.fingertip.ui.WebViewActivity;
import com.quararia.fingertip.ui.WebViewFragment;
import com.quararia.fingertip.ui.WechatRegisterActivity;
import com.quararia.fingertip.ui.account.ChangePwdActivity;
import com.quararia.fingertip.ui.account.FindPwdActivity;
import com.quararia.fingertip.ui.account.RegisterActivity;
import com.quararia.fingertip.ui.alarm.AlarmDetailFragment;
import com.quararia.fingertip.ui.alarm.AlarmRecordFragment;
import com.quararia.fingertip.ui.car.AddCarFragment;
import com.quararia.fingertip.ui.car.AmendMileageFragment;
import com.quararia.fingertip.ui.car.CarBrandFragment;
import com.quararia.fingertip.ui.car.CarInformationFragment;
import com.quararia.fingertip.ui.car.CarMapFragment;
import com.quararia.fingertip.ui.car.CarModelFragment;
import com.quararia.fingertip.ui.car.CarSettingFragment;
import com.quararia.fingertip.ui.car.CarShopListFragment;
import com.quararia.fingertip.ui.car.DeviceInformationFragment;
import com.quararia.fingertip.ui.car.DeviceSettingFragment;
import com.quararia.fingertip.ui.car.GuideRecorderFragment;
import com.quararia.fingertip.ui.car.PanoramaFragment;
import com.quararia.fingertip.ui.car.PhoneControlFragment;
import com.quararia.fingertip.ui.car.ShockSensitivityFragment;
import com.quararia.fingertip.ui.chat.ChatFragment;
import com.quararia.fingertip.ui.chat.ChatMessageListFragment;
import com.quararia.fingertip.ui.chat.GroupDetailFragment;
import com.quararia.fingertip.ui.chat.MyConversationFragment;
import com.quararia.fingertip.ui.feedback.FeedbackFragment;
import com.quararia.fingertip.ui.feedback.FeedbackRecordFragment;
import com.quararia.fingertip.ui.index.BreakRuleFragment;
import com.quararia.fingertip.ui.index.EditInfoFragment;
import com.quararia.fingertip.ui.index.IndexFragment;
import com.quararia.fingertip.ui.index.PeripheryFragment;
import com.quararia.fingertip.ui.insurance.InsuranceCardFragment;
import com.quararia.fingertip.ui.insurance.InsuranceSearchFragment;
import com.quararia.fingertip.ui.maintain.FixRecordFragment;
import com.quararia.fingertip.ui.maintain.LastMaintainFragment;
import com.quararia.fingertip.ui.maintain.NextMaintainFragment;
import com.quararia.fingertip.ui.mine.CertFragment;
import com.quararia.fingertip.ui.mine.CouponDetailFragment;
import com.quararia.fingertip.ui.mine.CouponFragment;
import com.quararia.fingertip.ui.mine.CouponItemFragment;
import com.quararia.fingertip.ui.mine.InformationFragment;
import com.quararia.fingertip.ui.mine.MineFragment;
import com.quararia.fingertip.ui.mine.ShareFragment;
import com.quararia.fingertip.ui.recorder.RecorderActivity;
import com.quararia.fingertip.ui.recorder.RecorderPicFragment;
import com.quararia.fingertip.ui.refuel.GasStationFragment;
import com.quararia.fingertip.ui.refuel.InvoiceDetailFragment;
import com.quararia.fingertip.ui.refuel.InvoiceFragment;
import com.quararia.fingertip.ui.refuel.InvoiceRecordFragment;
import com.quararia.fingertip.ui.refuel.InvoiceStepFragment;
import com.quararia.fingertip.ui.refuel.RefuelBookingFragment;
import com.quararia.fingertip.ui.refuel.RefuelMapFragment;
import com.quararia.fingertip.ui.refuel.RefuelOrderFragment;
import com.quararia.fingertip.ui.track.TrackActivity;
import com.quararia.fingertip.ui.track.TrackSubsectionFragment;
import com.quararia.fingertip.ui.trip.ActiveTripCardFragment;
import com.quararia.fingertip.ui.trip.AppointFragment;
import com.quararia.fingertip.ui.trip.AppointRecordFragment;
import com.quararia.fingertip.ui.trip.AppointRecordItemFragment;
import com.quararia.fingertip.ui.trip.BuyTripCardFragment;
import com.quararia.fingertip.ui.trip.SpotDetailFragment;
import com.quararia.fingertip.ui.trip.TripCardDetailFragment;
import com.quararia.fingertip.ui.trip.TripCardFragment;
import com.quararia.fingertip.ui.trip.TripCardOrderFragment;
import com.quararia.fingertip.ui.trip.TripCardOrderItemFragment;
import com.quararia.fingertip.ui.trip.TripIndexFragment;
import com.quararia.fingertip.ui.trip.TripSpotSearchFragment;
import com.quararia.fingertip.wxapi.WXEntryActivity;

import dagger.Component;

import javax.inject.Singleton;

@Component(modules = {AppModule.class})
@Singleton
public interface AppComponent {

    // Injection is matched on the declared argument type. Passing a subclass through one of these
    // methods fills only the fields declared on the listed class and its supertypes, so each new
    // screen needs its own method here.
    void inject(AdvertActivity advertActivity);

    // AppModule's response interceptor starts this activity from the module's activity whenever a
    // body parses with code 10. Requests made by its own injected client pass through that same
    // interceptor.
    void inject(LoginActivity loginActivity);

    // MainViewModel is always taken from the host activity's store. A fragment hosted here whose
    // module is built from itself still receives the instance held in this activity's store.
    void inject(MainActivity mainActivity);

    // When the component is built for a fragment, some ViewModels come from that fragment's store
    // and others from the host activity's. AppModule decides which.
    void inject(PdfBrowserFragment pdfBrowserFragment);

    // For any fragment here, the module must be created after the fragment is attached, because
    // AppModule reads getActivity() once in its constructor.
    void inject(PermissionFragment permissionFragment);

    void inject(SetPwdActivity setPwdActivity);

    void inject(WebViewActivity webViewActivity);

    void inject(WebViewFragment webViewFragment);

    void inject(WechatRegisterActivity wechatRegisterActivity);

    // AccountViewModel always comes from the activity's store. Requests whose path contains
    // "/account/" get the token header when a token exists.
    void inject(ChangePwdActivity changePwdActivity);

    void inject(FindPwdActivity findPwdActivity);

    void inject(RegisterActivity registerActivity);

    void inject(AlarmDetailFragment alarmDetailFragment);

    void inject(AlarmRecordFragment alarmRecordFragment);

    void inject(AddCarFragment addCarFragment);

    void inject(AmendMileageFragment amendMileageFragment);

    // CarBrandViewModel comes from the fragment's store when the module is built from the
    // fragment. This fragment and CarModelFragment then each hold a separate instance unless the
    // module is built from the shared activity.
    void inject(CarBrandFragment carBrandFragment);

    void inject(CarInformationFragment carInformationFragment);

    void inject(CarMapFragment carMapFragment);

    void inject(CarModelFragment carModelFragment);

    void inject(CarSettingFragment carSettingFragment);

    void inject(CarShopListFragment carShopListFragment);

    void inject(DeviceInformationFragment deviceInformationFragment);

    void inject(DeviceSettingFragment deviceSettingFragment);

    void inject(GuideRecorderFragment guideRecorderFragment);

    void inject(PanoramaFragment panoramaFragment);

    void inject(PhoneControlFragment phoneControlFragment);

    void inject(ShockSensitivityFragment shockSensitivityFragment);

    void inject(ChatFragment chatFragment);

    void inject(ChatMessageListFragment chatMessageListFragment);

    void inject(GroupDetailFragment groupDetailFragment);

    void inject(MyConversationFragment myConversationFragment);

    void inject(FeedbackFragment feedbackFragment);

    void inject(FeedbackRecordFragment feedbackRecordFragment);

    void inject(BreakRuleFragment breakRuleFragment);

    void inject(EditInfoFragment editInfoFragment);

    void inject(IndexFragment indexFragment);

    void inject(PeripheryFragment peripheryFragment);

    void inject(InsuranceCardFragment insuranceCardFragment);

    void inject(InsuranceSearchFragment insuranceSearchFragment);

    void inject(FixRecordFragment fixRecordFragment);

    void inject(LastMaintainFragment lastMaintainFragment);

    void inject(NextMaintainFragment nextMaintainFragment);

    void inject(CertFragment certFragment);

    void inject(CouponDetailFragment couponDetailFragment);

    void inject(CouponFragment couponFragment);

    // Built with its own fragment, this gets a CouponViewModel that is not shared with
    // CouponFragment or CouponDetailFragment. A module built from the activity would give all
    // three the activity's instance.
    void inject(CouponItemFragment couponItemFragment);

    void inject(InformationFragment informationFragment);

    void inject(MineFragment mineFragment);

    void inject(ShareFragment shareFragment);

    void inject(RecorderActivity recorderActivity);

    // RecorderViewModel ignores the fragment and comes from the activity store. Hosted by
    // RecorderActivity, this fragment shares the activity's instance if both inject it.
    void inject(RecorderPicFragment recorderPicFragment);

    void inject(GasStationFragment gasStationFragment);

    void inject(InvoiceDetailFragment invoiceDetailFragment);

    void inject(InvoiceFragment invoiceFragment);

    void inject(InvoiceRecordFragment invoiceRecordFragment);

    // RefuelViewModel is always activity-scoped. The invoice screens hosted by one activity
    // therefore see the same instance, and state set in one step stays visible to the next.
    void inject(InvoiceStepFragment invoiceStepFragment);

    void inject(RefuelBookingFragment refuelBookingFragment);

    void inject(RefuelMapFragment refuelMapFragment);

    void inject(RefuelOrderFragment refuelOrderFragment);

    void inject(TrackActivity trackActivity);

    void inject(TrackSubsectionFragment trackSubsectionFragment);

    void inject(ActiveTripCardFragment activeTripCardFragment);

    void inject(AppointFragment appointFragment);

    void inject(AppointRecordFragment appointRecordFragment);

    void inject(AppointRecordItemFragment appointRecordItemFragment);

    void inject(BuyTripCardFragment buyTripCardFragment);

    void inject(SpotDetailFragment spotDetailFragment);

    void inject(TripCardDetailFragment tripCardDetailFragment);

    void inject(TripCardFragment tripCardFragment);

    void inject(TripCardOrderFragment tripCardOrderFragment);

    // TripViewModel is fragment-scoped when the module is built from the fragment. Each order item
    // fragment then keeps its own instance, which is cleared when that fragment's store is.
    void inject(TripCardOrderItemFragment tripCardOrderItemFragment);

    void inject(TripIndexFragment tripIndexFragment);

    // Any new trip screen needs its own overload here. If it is passed through a supertype's
    // method instead, only fields the supertype declares are filled, and the subclass's fields
    // stay null.
    void inject(TripSpotSearchFragment tripSpotSearchFragment);

    // The WeChat SDK looks up its callback activity by this package and class name, so moving or
    // renaming it stops those callbacks from arriving.
    void inject(WXEntryActivity wxEntryActivity);
}
