/*
 * Builds an object graph from one AppModule and fills activities and fragments with objects from
 * it. Builder.appModule stores the module, and build rejects a builder without one before calling
 * the constructor. The constructor runs initialize, which creates the providers in dependency
 * order: Retrofit and database first, then the view-model factory that takes both, then one
 * provider per view-model type that takes the factory. Every provider is wrapped with DoubleCheck,
 * so its first get produces an object and each later get on the same component returns that
 * object. Each public inject overload either does nothing or passes to a private helper, which
 * fetches from the providers and hands each object to a static setter on the screen's
 * MembersInjector class, so whichever screen is injected first decides when a shared view model is
 * first obtained.
 */
package com.quararia.fingertip.dagger;

import com.quararia.fingertip.db.AppDatabase;
import com.quararia.fingertip.ui.AdvertActivity;
import com.quararia.fingertip.ui.AdvertActivity_MembersInjector;
import com.quararia.fingertip.ui.LoginActivity;
import com.quararia.fingertip.ui.LoginActivity_MembersInjector;
import com.quararia.fingertip.ui.MainActivity;
import com.quararia.fingertip.ui.MainActivity_MembersInjector;
import com.quararia.fingertip.ui.PdfBrowserFragment;
import com.quararia.fingertip.ui.PdfBrowserFragment_MembersInjector;
import com.quararia.fingertip.ui.PermissionFragment;
import com.quararia.fingertip.ui.SetPwdActivity;
import com.quararia.fingertip.ui.SetPwdActivity_MembersInjector;
import com.quararia.fingertip.ui.WebViewActivity;
import com.quararia.fingertip.ui.WebViewActivity_MembersInjector;
import com.quararia.fingertip.ui.WebViewFragment;
import com.quararia.fingertip.ui.WebViewFragment_MembersInjector;
import com.quararia.fingertip.ui.WechatRegisterActivity;
import com.quararia.fingertip.ui.WechatRegisterActivity_MembersInjector;
import com.quararia.fingertip.ui.account.ChangePwdActivity;
import com.quararia.fingertip.ui.account.ChangePwdActivity_MembersInjector;
import com.quararia.fingertip.ui.account.FindPwdActivity;
import com.quararia.fingertip.ui.account.FindPwdActivity_MembersInjector;
import com.quararia.fingertip.ui.account.RegisterActivity;
import com.quararia.fingertip.ui.account.RegisterActivity_MembersInjector;
import com.quararia.fingertip.ui.alarm.AlarmDetailFragment;
import com.quararia.fingertip.ui.alarm.AlarmRecordFragment;
import com.quararia.fingertip.ui.alarm.AlarmRecordFragment_MembersInjector;
import com.quararia.fingertip.ui.car.AddCarFragment;
import com.quararia.fingertip.ui.car.AddCarFragment_MembersInjector;
import com.quararia.fingertip.ui.car.AmendMileageFragment;
import com.quararia.fingertip.ui.car.AmendMileageFragment_MembersInjector;
import com.quararia.fingertip.ui.car.CarBrandFragment;
import com.quararia.fingertip.ui.car.CarBrandFragment_MembersInjector;
import com.quararia.fingertip.ui.car.CarInformationFragment;
import com.quararia.fingertip.ui.car.CarInformationFragment_MembersInjector;
import com.quararia.fingertip.ui.car.CarMapFragment;
import com.quararia.fingertip.ui.car.CarMapFragment_MembersInjector;
import com.quararia.fingertip.ui.car.CarModelFragment;
import com.quararia.fingertip.ui.car.CarModelFragment_MembersInjector;
import com.quararia.fingertip.ui.car.CarSettingFragment;
import com.quararia.fingertip.ui.car.CarSettingFragment_MembersInjector;
import com.quararia.fingertip.ui.car.CarShopListFragment;
import com.quararia.fingertip.ui.car.CarShopListFragment_MembersInjector;
import com.quararia.fingertip.ui.car.DeviceInformationFragment;
import com.quararia.fingertip.ui.car.DeviceInformationFragment_MembersInjector;
import com.quararia.fingertip.ui.car.DeviceSettingFragment;
import com.quararia.fingertip.ui.car.DeviceSettingFragment_MembersInjector;
import com.quararia.fingertip.ui.car.GuideRecorderFragment;
import com.quararia.fingertip.ui.car.GuideRecorderFragment_MembersInjector;
import com.quararia.fingertip.ui.car.PanoramaFragment;
import com.quararia.fingertip.ui.car.PhoneControlFragment;
import com.quararia.fingertip.ui.car.PhoneControlFragment_MembersInjector;
import com.quararia.fingertip.ui.car.ShockSensitivityFragment;
import com.quararia.fingertip.ui.car.ShockSensitivityFragment_MembersInjector;
import com.quararia.fingertip.ui.chat.ChatFragment;
import com.quararia.fingertip.ui.chat.ChatFragment_MembersInjector;
import com.quararia.fingertip.ui.chat.ChatMessageListFragment;
import com.quararia.fingertip.ui.chat.GroupDetailFragment;
import com.quararia.fingertip.ui.chat.MyConversationFragment;
import com.quararia.fingertip.ui.chat.MyConversationFragment_MembersInjector;
import com.quararia.fingertip.ui.feedback.FeedbackFragment;
import com.quararia.fingertip.ui.feedback.FeedbackFragment_MembersInjector;
import com.quararia.fingertip.ui.feedback.FeedbackRecordFragment;
import com.quararia.fingertip.ui.feedback.FeedbackRecordFragment_MembersInjector;
import com.quararia.fingertip.ui.index.BreakRuleFragment;
import com.quararia.fingertip.ui.index.BreakRuleFragment_MembersInjector;
import com.quararia.fingertip.ui.index.EditInfoFragment;
import com.quararia.fingertip.ui.index.EditInfoFragment_MembersInjector;
import com.quararia.fingertip.ui.index.IndexFragment;
import com.quararia.fingertip.ui.index.IndexFragment_MembersInjector;
import com.quararia.fingertip.ui.index.PeripheryFragment;
import com.quararia.fingertip.ui.index.PeripheryFragment_MembersInjector;
import com.quararia.fingertip.ui.insurance.InsuranceCardFragment;
import com.quararia.fingertip.ui.insurance.InsuranceCardFragment_MembersInjector;
import com.quararia.fingertip.ui.insurance.InsuranceSearchFragment;
import com.quararia.fingertip.ui.insurance.InsuranceSearchFragment_MembersInjector;
import com.quararia.fingertip.ui.maintain.FixRecordFragment;
import com.quararia.fingertip.ui.maintain.FixRecordFragment_MembersInjector;
import com.quararia.fingertip.ui.maintain.LastMaintainFragment;
import com.quararia.fingertip.ui.maintain.LastMaintainFragment_MembersInjector;
import com.quararia.fingertip.ui.maintain.NextMaintainFragment;
import com.quararia.fingertip.ui.maintain.NextMaintainFragment_MembersInjector;
import com.quararia.fingertip.ui.mine.CertFragment;
import com.quararia.fingertip.ui.mine.CertFragment_MembersInjector;
import com.quararia.fingertip.ui.mine.CouponDetailFragment;
import com.quararia.fingertip.ui.mine.CouponDetailFragment_MembersInjector;
import com.quararia.fingertip.ui.mine.CouponFragment;
import com.quararia.fingertip.ui.mine.CouponFragment_MembersInjector;
import com.quararia.fingertip.ui.mine.CouponItemFragment;
import com.quararia.fingertip.ui.mine.CouponItemFragment_MembersInjector;
import com.quararia.fingertip.ui.mine.InformationFragment;
import com.quararia.fingertip.ui.mine.InformationFragment_MembersInjector;
import com.quararia.fingertip.ui.mine.MineFragment;
import com.quararia.fingertip.ui.mine.MineFragment_MembersInjector;
import com.quararia.fingertip.ui.mine.ShareFragment;
import com.quararia.fingertip.ui.mine.ShareFragment_MembersInjector;
import com.quararia.fingertip.ui.recorder.RecorderActivity;
import com.quararia.fingertip.ui.recorder.RecorderActivity_MembersInjector;
import com.quararia.fingertip.ui.recorder.RecorderPicFragment;
import com.quararia.fingertip.ui.recorder.RecorderPicFragment_MembersInjector;
import com.quararia.fingertip.ui.refuel.GasStationFragment;
import com.quararia.fingertip.ui.refuel.GasStationFragment_MembersInjector;
import com.quararia.fingertip.ui.refuel.InvoiceDetailFragment;
import com.quararia.fingertip.ui.refuel.InvoiceDetailFragment_MembersInjector;
import com.quararia.fingertip.ui.refuel.InvoiceFragment;
import com.quararia.fingertip.ui.refuel.InvoiceFragment_MembersInjector;
import com.quararia.fingertip.ui.refuel.InvoiceRecordFragment;
import com.quararia.fingertip.ui.refuel.InvoiceRecordFragment_MembersInjector;
import com.quararia.fingertip.ui.refuel.InvoiceStepFragment;
import com.quararia.fingertip.ui.refuel.InvoiceStepFragment_MembersInjector;
import com.quararia.fingertip.ui.refuel.RefuelBookingFragment;
import com.quararia.fingertip.ui.refuel.RefuelBookingFragment_MembersInjector;
import com.quararia.fingertip.ui.refuel.RefuelMapFragment;
import com.quararia.fingertip.ui.refuel.RefuelMapFragment_MembersInjector;
import com.quararia.fingertip.ui.refuel.RefuelOrderFragment;
import com.quararia.fingertip.ui.refuel.RefuelOrderFragment_MembersInjector;
import com.quararia.fingertip.ui.track.TrackActivity;
import com.quararia.fingertip.ui.track.TrackActivity_MembersInjector;
import com.quararia.fingertip.ui.track.TrackSubsectionFragment;
import com.quararia.fingertip.ui.track.TrackSubsectionFragment_MembersInjector;
import com.quararia.fingertip.ui.trip.ActiveTripCardFragment;
import com.quararia.fingertip.ui.trip.ActiveTripCardFragment_MembersInjector;
import com.quararia.fingertip.ui.trip.AppointFragment;
import com.quararia.fingertip.ui.trip.AppointFragment_MembersInjector;
import com.quararia.fingertip.ui.trip.AppointRecordFragment;
import com.quararia.fingertip.ui.trip.AppointRecordItemFragment;
import com.quararia.fingertip.ui.trip.AppointRecordItemFragment_MembersInjector;
import com.quararia.fingertip.ui.trip.BuyTripCardFragment;
import com.quararia.fingertip.ui.trip.SpotDetailFragment;
import com.quararia.fingertip.ui.trip.SpotDetailFragment_MembersInjector;
import com.quararia.fingertip.ui.trip.TripCardDetailFragment;
import com.quararia.fingertip.ui.trip.TripCardDetailFragment_MembersInjector;
import com.quararia.fingertip.ui.trip.TripCardFragment;
import com.quararia.fingertip.ui.trip.TripCardFragment_MembersInjector;
import com.quararia.fingertip.ui.trip.TripCardOrderFragment;
import com.quararia.fingertip.ui.trip.TripCardOrderItemFragment;
import com.quararia.fingertip.ui.trip.TripCardOrderItemFragment_MembersInjector;
import com.quararia.fingertip.ui.trip.TripIndexFragment;
import com.quararia.fingertip.ui.trip.TripIndexFragment_MembersInjector;
import com.quararia.fingertip.ui.trip.TripSpotSearchFragment;
import com.quararia.fingertip.ui.trip.TripSpotSearchFragment_MembersInjector;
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
import com.quararia.fingertip.wxapi.WXEntryActivity;
import com.quararia.fingertip.wxapi.WXEntryActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Object graph for the app's activities and fragments. It keeps one lazily built instance of each
 * provided type for as long as this component object lives. A second component built from another
 * Builder has its own separate instances, so screens injected by different components do not share
 * view models. Each public inject overload writes fields into the given screen, so it has to run
 * before the screen reads them.
 */
public final class DaggerAppComponent implements AppComponent{

    /**
     * Only the factory provider reads this; no screen receives Retrofit directly.
     */
    private Provider<Retrofit> newRetrofitProvider;

    /**
     * Assigned in initialize once the Retrofit and database providers exist, and used only as an
     * argument to the view-model providers built after it; no inject helper calls get on it.
     */
    private Provider<ViewModelFactory> providesViewModelFactoryProvider;

    /**
     * Read by IndexFragment, InformationFragment, MineFragment, FeedbackFragment,
     * FeedbackRecordFragment, ShareFragment and the FindPwd, ChangePwd, Register, WechatRegister,
     * SetPwd and WXEntry activities; each of them receives the one cached AccountViewModel.
     */
    private Provider<AccountViewModel> providesAccountViewModelProvider;

    /**
     * Read by more inject helpers than any other provider; every one of those screens holds the
     * same MainViewModel, so a change one screen makes to that object is seen by all the others.
     */
    private Provider<MainViewModel> providesMainViewModelProvider;

    /**
     * Read by IndexFragment and the refuel and invoice fragments. GasStationFragment reads it
     * twice in one call. The RefuelOrder, Invoice, InvoiceStep and InvoiceRecord fragments receive
     * it through setters named injectOtherApiViewModel.
     */
    private Provider<RefuelViewModel> providesRefuelViewModelProvider;

    private Provider<MaintainViewModel> providesMaintainViewModelProvider;

    /**
     * Only IndexFragment and AdvertActivity read this provider, so the AdvertViewModel is first
     * obtained by whichever of those two is injected first and is then shared by both.
     */
    private Provider<AdvertViewModel> providesAdvertViewModelProvider;

    /**
     * Second most widely read provider after the MainViewModel one; MainActivity,
     * BreakRuleFragment and FixRecordFragment, for example, all receive the same CarViewModel
     * object.
     */
    private Provider<CarViewModel> providesCarViewModelProvider;

    /**
     * Shared among the track, alarm, recorder picture, phone control, map and device setting
     * screens, among others, so they all operate on one DeviceViewModel object.
     */
    private Provider<DeviceViewModel> providesDeviceViewModelProvider;

    /**
     * ChatMessageListFragment and GroupDetailFragment have empty inject bodies, so no chat screen
     * other than the two injected ones receives this object from the component.
     */
    private Provider<ImViewModel> providesImViewModelProvider;

    private Provider<AoDuoViewModel> providesAoDuoViewModelProvider;

    /**
     * MineFragment reads it as the last of four providers, while CouponFragment and
     * CouponItemFragment read it alone; all three get the cached instance regardless of which is
     * injected first.
     */
    private Provider<CouponViewModel> providesCouponViewModelProvider;

    /**
     * AppointRecordFragment, BuyTripCardFragment and TripCardOrderFragment have empty inject
     * bodies and never read it, even though nearby trip item fragments do.
     */
    private Provider<TripViewModel> providesTripViewModelProvider;

    private Provider<CarBrandViewModel> providesCarBrandViewModelProvider;

    private Provider<RecorderViewModel> providesRecorderViewModelProvider;

    /**
     * Besides going into the ViewModelFactory, this provider is handed straight to
     * BreakRuleFragment. That fragment and the factory therefore see one AppDatabase object.
     */
    private Provider<AppDatabase> providersDataBaseProvider;


    /**
     * Private, so a component can only come from Builder.build, which has already checked that the
     * module is present.
     */
    private DaggerAppComponent(Builder builder) {
        // Because initialize runs inside the constructor, every provider field is set before build
        // returns. The inject helpers call get on these fields with no null checks, so a field
        // left unset here would fail with NullPointerException at the first injection that reads
        // it.
        initialize(builder);
    }

    /**
     * Call appModule(...) on the returned builder, then build(); skipping appModule makes build
     * throw.
     */
    public static Builder builder() {
        // Each call returns a separate builder whose appModule starts as null, so two builders
        // share a module only if the same one is passed to both.
        return new Builder();
    }

    // 这里就是初始化operator类，将每个module和依赖项放在一起的地方
    @SuppressWarnings("unchecked")
    private void initialize(Builder builder) {

        // DoubleCheck.provider wraps the module's factory so that the first get yields a Retrofit
        // and later gets return that same object, with locking so that concurrent first calls
        // still end with one. This must be assigned before the factory provider below, because
        // that create call receives the field's value at the moment it runs and would otherwise
        // get null.
        this.newRetrofitProvider = DoubleCheck.provider(AppModule_NewRetrofitFactory.create(builder.appModule));

        // Cached the same way as Retrofit and, like it, assigned before the factory provider so
        // that the factory's create call receives a non-null provider.
        this.providersDataBaseProvider = DoubleCheck.provider(AppModule_ProvidersDataBaseFactory.create(builder.appModule));

        // The one ViewModelFactory is built from the shared Retrofit and AppDatabase providers.
        // Every view-model provider below takes this factory, so all of them are tied to the same
        // network and storage objects.
        this.providesViewModelFactoryProvider =
                DoubleCheck.provider(AppModule_ProvidesViewModelFactoryFactory.create(builder.appModule,
                        newRetrofitProvider, providersDataBaseProvider));

        // Every view-model provider is wrapped in DoubleCheck, so one view model of each type
        // serves every screen this component injects. MainActivity and IndexFragment, for example,
        // receive the very same MainViewModel object. A fragment that is destroyed and injected
        // again gets back the object it had before, together with whatever state that object still
        // holds.
        this.providesAccountViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesAccountViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // Every view-model assignment from here on passes providesViewModelFactoryProvider, so all
        // of them have to stay below its assignment; moved above it, they would capture null.
        this.providesMainViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesMainViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // Each view-model type has its own DoubleCheck wrapper and so its own cache: the Refuel
        // and Main view models are fetched through one factory provider but are cached
        // independently of each other.
        this.providesRefuelViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesRefuelViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // Cached on its own, so the MaintainViewModel obtained while IndexFragment is injected is
        // the very object later handed to the maintain fragments.
        this.providesMaintainViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesMaintainViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // Like every other view-model provider here, this one depends only on the module and the
        // factory provider, not on another view-model provider, so these assignments may be
        // reordered among themselves.
        this.providesAdvertViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesAdvertViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // Without this wrapper each get would go straight to the factory, and nothing in this
        // class would keep MainActivity, CarMapFragment and the maintain fragments on one
        // CarViewModel.
        this.providesCarViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesCarViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // Also read by RefuelBookingFragment, so the booking screen holds the same DeviceViewModel
        // object as the track and alarm screens.
        this.providesDeviceViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesDeviceViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // MainActivity reads this after the Main and Car view models, so if MainActivity is
        // injected before either chat fragment, the ImViewModel is first obtained during
        // MainActivity's injection.
        this.providesImViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesImViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // CarMapFragment reads this provider last, after Device, Car and Main, while
        // PhoneControlFragment reads it first.
        this.providesAoDuoViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesAoDuoViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // The same cached CouponViewModel goes to whichever coupon or mine screen asks, in any
        // order.
        this.providesCouponViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesCouponViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // TripCardFragment, TripCardDetailFragment, AppointFragment, AppointRecordItemFragment,
        // TripCardOrderItemFragment and ActiveTripCardFragment receive this view model and nothing
        // else.
        this.providesTripViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesTripViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // Cached apart from CarViewModel, so AddCarFragment and CarShopListFragment each hold two
        // different view-model objects taken from two providers.
        this.providesCarBrandViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesCarBrandViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));

        // This is the last assignment, so once initialize returns every provider field is
        // non-null, which the inject helpers depend on because they call get without checks.
        this.providesRecorderViewModelProvider =
                DoubleCheck.provider(AppModule_ProvidesRecorderViewModelFactory.create(builder.appModule,
                        providesViewModelFactoryProvider));
    }

    /**
     * Public entry for IndexFragment; it discards the helper's return value, so callers see only
     * the effect of the fields being written.
     */
    @Override
    public void inject(IndexFragment fragment) {
        // Calling this on a new fragment object hands it the same view-model objects the previous
        // one received.
        injectIndexFragment(fragment);
    }

    /**
     * This screen reads seven providers, more than any other. Whichever of these view models no
     * earlier screen has asked for is created at this point, in the order of the calls below. The
     * returned object is the same one passed in, and the public overload ignores it.
     */
    private IndexFragment injectIndexFragment(IndexFragment instance) {
        // Each line fetches from one provider and hands the object to a static setter on
        // IndexFragment_MembersInjector; the fragment is never constructed here, only filled.
        IndexFragment_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        // The MainViewModel set here is the object MainActivity, MineFragment and the web view
        // screens also hold.
        IndexFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        // This is the same RefuelViewModel that GasStationFragment keeps in both of its fields.
        IndexFragment_MembersInjector.injectRefuelViewModel(instance, providesRefuelViewModelProvider.get());
        IndexFragment_MembersInjector.injectMaintainViewModel(instance, providesMaintainViewModelProvider.get());
        IndexFragment_MembersInjector.injectAdvertViewModel(instance, providesAdvertViewModelProvider.get());
        // The CarViewModel here is shared with CarSettingFragment, InsuranceCardFragment and
        // LastMaintainFragment, among others.
        IndexFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        // Read last, so an exception thrown while the DeviceViewModel is obtained would leave the
        // six fields above already set and this one unset.
        IndexFragment_MembersInjector.injectDeviceViewModel(instance, providesDeviceViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(LoginActivity activity) {
        // The helper returns the activity, and this void overload drops that value.
        injectLoginActivity(activity);
    }

    private LoginActivity injectLoginActivity(LoginActivity instance) {
        // This activity gets only MainViewModel; AccountViewModel is not injected here.
        LoginActivity_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(MainActivity activity) {
        injectMainActivity(activity);
    }

    /**
     * The ImViewModel given here is the same object ChatFragment and MyConversationFragment
     * receive, so state stored in it by either is visible to this activity.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
        // Main, then Car, then Im; this is also the order in which any of the three not yet
        // fetched are first obtained through this component.
        MainActivity_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        MainActivity_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        MainActivity_MembersInjector.injectImViewModel(instance, providesImViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(InformationFragment fragment) {
        injectInformationFragment(fragment);
    }

    private InformationFragment injectInformationFragment(InformationFragment instance) {
        // The Main and Account view models here are the same objects that IndexFragment and
        // MineFragment hold.
        InformationFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        InformationFragment_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(EditInfoFragment fragment) {
        injectEditInfoFragment(fragment);
    }

    private EditInfoFragment injectEditInfoFragment(EditInfoFragment instance) {
        // EditInfoFragment receives only MainViewModel; unlike BreakRuleFragment, it is given
        // neither CarViewModel nor the database.
        EditInfoFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(CarSettingFragment fragment) {
        injectCarSettingFragment(fragment);
    }

    private CarSettingFragment injectCarSettingFragment(CarSettingFragment instance) {
        // Car comes before Main here, the reverse of MainActivity; the order only decides which
        // object is obtained first when neither exists yet.
        CarSettingFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        CarSettingFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(GasStationFragment fragment) {
        injectGasStationFragment(fragment);
    }

    private GasStationFragment injectGasStationFragment(GasStationFragment instance) {
        // Both this field and the one set on the next line receive
        // providesRefuelViewModelProvider.get(), and DoubleCheck returns the cached object on the
        // second call, so the two fields hold one RefuelViewModel.
        GasStationFragment_MembersInjector.injectOtherApiViewModel(instance, providesRefuelViewModelProvider.get());
        GasStationFragment_MembersInjector.injectRefuelViewModel(instance, providesRefuelViewModelProvider.get());
        GasStationFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(RefuelMapFragment fragment) {
        injectRefuelMapFragment(fragment);
    }

    private RefuelMapFragment injectRefuelMapFragment(RefuelMapFragment instance) {
        // RefuelMapFragment is given MainViewModel only, with no RefuelViewModel.
        RefuelMapFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(RefuelBookingFragment fragment) {
        injectRefuelBookingFragment(fragment);
    }

    private RefuelBookingFragment injectRefuelBookingFragment(RefuelBookingFragment instance) {
        // Refuel, Device, Main and Car are read in turn, which ties the booking screen to the same
        // device and car objects that the device and car screens hold.
        RefuelBookingFragment_MembersInjector.injectRefuelViewModel(instance, providesRefuelViewModelProvider.get());
        RefuelBookingFragment_MembersInjector.injectDeviceViewModel(instance, providesDeviceViewModelProvider.get());
        RefuelBookingFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        RefuelBookingFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(RefuelOrderFragment fragment) {
        injectRefuelOrderFragment(fragment);
    }

    private RefuelOrderFragment injectRefuelOrderFragment(RefuelOrderFragment instance) {
        // The setter named injectOtherApiViewModel is fed from the RefuelViewModel provider, the
        // same source GasStationFragment uses for both of its fields.
        RefuelOrderFragment_MembersInjector.injectOtherApiViewModel(instance, providesRefuelViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(InvoiceFragment fragment) {
        injectInvoiceFragment(fragment);
    }

    private InvoiceFragment injectInvoiceFragment(InvoiceFragment instance) {
        // InvoiceFragment, InvoiceStepFragment, InvoiceDetailFragment and InvoiceRecordFragment
        // all receive the single RefuelViewModel object, under different setter names.
        InvoiceFragment_MembersInjector.injectOtherApiViewModel(instance, providesRefuelViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(InvoiceStepFragment fragment) {
        injectInvoiceStepFragment(fragment);
    }

    private InvoiceStepFragment injectInvoiceStepFragment(InvoiceStepFragment instance) {
        InvoiceStepFragment_MembersInjector.injectOtherApiViewModel(instance, providesRefuelViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(InvoiceDetailFragment fragment) {
        injectInvoiceDetailFragment(fragment);
    }

    private InvoiceDetailFragment injectInvoiceDetailFragment(InvoiceDetailFragment instance) {
        // Unlike its sibling invoice fragments, this one receives the object through
        // injectRefuelViewModel rather than injectOtherApiViewModel; the value is the same.
        InvoiceDetailFragment_MembersInjector.injectRefuelViewModel(instance, providesRefuelViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(InvoiceRecordFragment fragment) {
        injectInvoiceRecordFragment(fragment);
    }

    private InvoiceRecordFragment injectInvoiceRecordFragment(InvoiceRecordFragment instance) {
        InvoiceRecordFragment_MembersInjector.injectOtherApiViewModel(instance, providesRefuelViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(AmendMileageFragment fragment) {
        injectAmendMileageFragment(fragment);
    }

    private AmendMileageFragment injectAmendMileageFragment(AmendMileageFragment instance) {
        // Only the Car and Main view models are given; AmendMileageFragment receives no
        // DeviceViewModel.
        AmendMileageFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        AmendMileageFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(CarMapFragment fragment) {
        injectCarMapFragment(fragment);
    }

    /**
     * CarMapFragment and PhoneControlFragment are the only screens given AoDuoViewModel, so they
     * share the one instance.
     */
    private CarMapFragment injectCarMapFragment(CarMapFragment instance) {
        CarMapFragment_MembersInjector.injectDeviceViewModel(instance, providesDeviceViewModelProvider.get());
        CarMapFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        CarMapFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        // If the map screen is the first AoDuo reader to be injected, this call obtains the
        // instance that PhoneControlFragment later receives.
        CarMapFragment_MembersInjector.injectAoDuoViewModel(instance, providesAoDuoViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(AlarmRecordFragment fragment) {
        injectAlarmRecordFragment(fragment);
    }

    private AlarmRecordFragment injectAlarmRecordFragment(AlarmRecordFragment instance) {
        // Alarm records read the shared DeviceViewModel, whereas AlarmDetailFragment has an empty
        // inject body and receives nothing.
        AlarmRecordFragment_MembersInjector.injectDeviceViewModel(instance, providesDeviceViewModelProvider.get());
        AlarmRecordFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(TrackActivity activity) {
        injectTrackActivity(activity);
    }

    private TrackActivity injectTrackActivity(TrackActivity instance) {
        // TrackActivity and TrackSubsectionFragment receive the same Device and Main view models,
        // so the fragment sees what the activity has loaded into them.
        TrackActivity_MembersInjector.injectDeviceViewModel(instance, providesDeviceViewModelProvider.get());
        TrackActivity_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(TrackSubsectionFragment fragment) {
        injectTrackSubsectionFragment(fragment);
    }

    private TrackSubsectionFragment injectTrackSubsectionFragment(TrackSubsectionFragment instance) {
        // These are the same two providers in the same order as TrackActivity, so either screen
        // may be the one that first obtains them.
        TrackSubsectionFragment_MembersInjector.injectDeviceViewModel(instance, providesDeviceViewModelProvider.get());
        TrackSubsectionFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(RecorderPicFragment fragment) {
        injectRecorderPicFragment(fragment);
    }

    private RecorderPicFragment injectRecorderPicFragment(RecorderPicFragment instance) {
        // Recorder pictures are given the DeviceViewModel, not the RecorderViewModel, which only
        // RecorderActivity receives.
        RecorderPicFragment_MembersInjector.injectDeviceViewModel(instance, providesDeviceViewModelProvider.get());
        RecorderPicFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(InsuranceSearchFragment fragment) {
        injectInsuranceSearchFragment(fragment);
    }

    private InsuranceSearchFragment injectInsuranceSearchFragment(InsuranceSearchFragment instance) {
        // InsuranceSearchFragment receives only CarViewModel, while InsuranceCardFragment below
        // receives both Car and Main.
        InsuranceSearchFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(InsuranceCardFragment fragment) {
        injectInsuranceCardFragment(fragment);
    }

    private InsuranceCardFragment injectInsuranceCardFragment(InsuranceCardFragment instance) {
        InsuranceCardFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        InsuranceCardFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(MineFragment fragment) {
        injectMineFragment(fragment);
    }

    private MineFragment injectMineFragment(MineFragment instance) {
        // Main, Car, Account and Coupon are read in that order; Coupon is the one of the four that
        // IndexFragment does not receive.
        MineFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        MineFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        MineFragment_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        // CouponViewModel is shared by this fragment, CouponFragment and CouponItemFragment.
        MineFragment_MembersInjector.injectCouponViewModel(instance, providesCouponViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(BreakRuleFragment fragment) {
        injectBreakRuleFragment(fragment);
    }

    private BreakRuleFragment injectBreakRuleFragment(BreakRuleFragment instance) {
        // The CarViewModel here is the same object that AddCarFragment and CarInformationFragment
        // hold.
        BreakRuleFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        // This is the only screen that gets AppDatabase directly instead of through a view model.
        BreakRuleFragment_MembersInjector.injectAppDatabase(instance, providersDataBaseProvider.get());
        return instance;
    }

    @Override
    public void inject(PeripheryFragment fragment) {
        injectPeripheryFragment(fragment);
    }

    private PeripheryFragment injectPeripheryFragment(PeripheryFragment instance) {
        // PeripheryFragment and CertFragment each receive only MainViewModel.
        PeripheryFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(CertFragment fragment) {
        injectCertFragment(fragment);
    }

    private CertFragment injectCertFragment(CertFragment instance) {
        CertFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(PhoneControlFragment fragment) {
        injectPhoneControlFragment(fragment);
    }

    private PhoneControlFragment injectPhoneControlFragment(PhoneControlFragment instance) {
        // These are the same view models CarMapFragment receives, minus CarViewModel.
        PhoneControlFragment_MembersInjector.injectAoDuoViewModel(instance, providesAoDuoViewModelProvider.get());
        PhoneControlFragment_MembersInjector.injectDeviceViewModel(instance, providesDeviceViewModelProvider.get());
        PhoneControlFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(AdvertActivity activity) {
        injectAdvertActivity(activity);
    }

    private AdvertActivity injectAdvertActivity(AdvertActivity instance) {
        // The AdvertViewModel here is the same object IndexFragment receives.
        AdvertActivity_MembersInjector.injectAdvertViewModel(instance, providesAdvertViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(FindPwdActivity activity) {
        injectFindPwdActivity(activity);
    }

    private FindPwdActivity injectFindPwdActivity(FindPwdActivity instance) {
        // The FindPwd, ChangePwd and Register activities each receive only AccountViewModel, so
        // through this component they share one account object and nothing else.
        FindPwdActivity_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(ChangePwdActivity activity) {
        injectChangePwdActivity(activity);
    }

    private ChangePwdActivity injectChangePwdActivity(ChangePwdActivity instance) {
        ChangePwdActivity_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(RegisterActivity activity) {
        injectRegisterActivity(activity);
    }

    private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
        RegisterActivity_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(TripIndexFragment fragment) {
        injectTripIndexFragment(fragment);
    }

    private TripIndexFragment injectTripIndexFragment(TripIndexFragment instance) {
        // TripViewModel is one object shared by all the trip screens that receive it, from this
        // index fragment through the card, spot, appoint and order item fragments.
        TripIndexFragment_MembersInjector.injectTripViewModel(instance, providesTripViewModelProvider.get());
        // MainViewModel is set after TripViewModel here, as in SpotDetailFragment, while
        // TripSpotSearchFragment reads the two in the reverse order.
        TripIndexFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(SpotDetailFragment fragment) {
        injectSpotDetailFragment(fragment);
    }

    private SpotDetailFragment injectSpotDetailFragment(SpotDetailFragment instance) {
        SpotDetailFragment_MembersInjector.injectTripViewModel(instance, providesTripViewModelProvider.get());
        SpotDetailFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(TripCardFragment fragment) {
        injectTripCardFragment(fragment);
    }

    private TripCardFragment injectTripCardFragment(TripCardFragment instance) {
        // TripCardFragment receives no MainViewModel, unlike the trip index and spot screens.
        TripCardFragment_MembersInjector.injectTripViewModel(instance, providesTripViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(TripSpotSearchFragment fragment) {
        injectTripSpotSearchFragment(fragment);
    }

    private TripSpotSearchFragment injectTripSpotSearchFragment(TripSpotSearchFragment instance) {
        TripSpotSearchFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        TripSpotSearchFragment_MembersInjector.injectTripViewModel(instance, providesTripViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(TripCardDetailFragment fragment) {
        injectTripCardDetailFragment(fragment);
    }

    private TripCardDetailFragment injectTripCardDetailFragment(TripCardDetailFragment instance) {
        TripCardDetailFragment_MembersInjector.injectTripViewModel(instance, providesTripViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(AppointRecordItemFragment fragment) {
        injectAppointRecordItemFragment(fragment);
    }

    private AppointRecordItemFragment injectAppointRecordItemFragment(AppointRecordItemFragment instance) {
        AppointRecordItemFragment_MembersInjector.injectTripViewModel(instance, providesTripViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(AppointFragment fragment) {
        injectAppointFragment(fragment);
    }

    private AppointFragment injectAppointFragment(AppointFragment instance) {
        AppointFragment_MembersInjector.injectTripViewModel(instance, providesTripViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(LastMaintainFragment fragment) {
        injectLastMaintainFragment(fragment);
    }

    private LastMaintainFragment injectLastMaintainFragment(LastMaintainFragment instance) {
        LastMaintainFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        LastMaintainFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(FeedbackFragment fragment) {
        injectFeedbackFragment(fragment);
    }

    private FeedbackFragment injectFeedbackFragment(FeedbackFragment instance) {
        // FeedbackFragment and FeedbackRecordFragment both receive Account and then Main, so the
        // two feedback screens share those two objects.
        FeedbackFragment_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        FeedbackFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(FeedbackRecordFragment fragment) {
        injectFeedbackRecordFragment(fragment);
    }

    private FeedbackRecordFragment injectFeedbackRecordFragment(FeedbackRecordFragment instance) {
        FeedbackRecordFragment_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        FeedbackRecordFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(TripCardOrderItemFragment fragment) {
        injectTripCardOrderItemFragment(fragment);
    }

    private TripCardOrderItemFragment injectTripCardOrderItemFragment(TripCardOrderItemFragment instance) {
        TripCardOrderItemFragment_MembersInjector.injectTripViewModel(instance, providesTripViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(ActiveTripCardFragment fragment) {
        injectActiveTripCardFragment(fragment);
    }

    private ActiveTripCardFragment injectActiveTripCardFragment(ActiveTripCardFragment instance) {
        // ActiveTripCardFragment, like TripCardOrderItemFragment, is given TripViewModel alone.
        ActiveTripCardFragment_MembersInjector.injectTripViewModel(instance, providesTripViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(CarInformationFragment fragment) {
        injectCarInformationFragment(fragment);
    }

    private CarInformationFragment injectCarInformationFragment(CarInformationFragment instance) {
        // CarInformationFragment, AddCarFragment and CarShopListFragment are the three screens
        // that receive both the Car and the CarBrand view models.
        CarInformationFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        // CarBrandViewModel is shared by this fragment, CarBrandFragment, CarModelFragment,
        // AddCarFragment and CarShopListFragment. State stored in it by one of them is seen by the
        // rest while the component lives.
        CarInformationFragment_MembersInjector.injectCarBrandViewModel(instance, providesCarBrandViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(DeviceInformationFragment fragment) {
        injectDeviceInformationFragment(fragment);
    }

    private DeviceInformationFragment injectDeviceInformationFragment(DeviceInformationFragment instance) {
        // Device is read before Car, so DeviceInformationFragment holds the same objects as the
        // device screens and the car screens.
        DeviceInformationFragment_MembersInjector.injectDeviceViewModel(instance, providesDeviceViewModelProvider.get());
        DeviceInformationFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(CarBrandFragment fragment) {
        injectCarBrandFragment(fragment);
    }

    private CarBrandFragment injectCarBrandFragment(CarBrandFragment instance) {
        // CarBrandFragment receives CarBrandViewModel and nothing else.
        CarBrandFragment_MembersInjector.injectCarBrandViewModel(instance, providesCarBrandViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(CarModelFragment fragment) {
        injectCarModelFragment(fragment);
    }

    private CarModelFragment injectCarModelFragment(CarModelFragment instance) {
        // CarModelFragment shares the one CarBrandViewModel object with CarBrandFragment, so the
        // two screens act on the same object.
        CarModelFragment_MembersInjector.injectCarBrandViewModel(instance, providesCarBrandViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(AddCarFragment fragment) {
        injectAddCarFragment(fragment);
    }

    private AddCarFragment injectAddCarFragment(AddCarFragment instance) {
        AddCarFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        AddCarFragment_MembersInjector.injectCarBrandViewModel(instance, providesCarBrandViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(CarShopListFragment fragment) {
        injectCarShopListFragment(fragment);
    }

    private CarShopListFragment injectCarShopListFragment(CarShopListFragment instance) {
        CarShopListFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        CarShopListFragment_MembersInjector.injectCarBrandViewModel(instance, providesCarBrandViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(RecorderActivity activity) {
        injectRecorderActivity(activity);
    }

    private RecorderActivity injectRecorderActivity(RecorderActivity instance) {
        // RecorderViewModel goes only to this activity. Its provider is read nowhere else, so the
        // instance is not built until this activity is injected.
        RecorderActivity_MembersInjector.injectRecorderViewModel(instance, providesRecorderViewModelProvider.get());
        // MainViewModel is fetched after RecorderViewModel, so when neither exists yet the
        // recorder view model is obtained first.
        RecorderActivity_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(DeviceSettingFragment fragment) {
        injectDeviceSettingFragment(fragment);
    }

    private DeviceSettingFragment injectDeviceSettingFragment(DeviceSettingFragment instance) {
        // DeviceSettingFragment and ShockSensitivityFragment receive the same Device and Main
        // pair, in the same order.
        DeviceSettingFragment_MembersInjector.injectDeviceViewModel(instance, providesDeviceViewModelProvider.get());
        DeviceSettingFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(ShockSensitivityFragment fragment) {
        injectShockSensitivityFragment(fragment);
    }

    private ShockSensitivityFragment injectShockSensitivityFragment(ShockSensitivityFragment instance) {
        ShockSensitivityFragment_MembersInjector.injectDeviceViewModel(instance, providesDeviceViewModelProvider.get());
        ShockSensitivityFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(ShareFragment fragment) {
        injectShareFragment(fragment);
    }

    private ShareFragment injectShareFragment(ShareFragment instance) {
        // ShareFragment receives only AccountViewModel.
        ShareFragment_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        return instance;
    }

    /**
     * This call writes nothing into the fragment.
     */
    @Override
    public void inject(PermissionFragment fragment) {
    }

    /**
     * This call writes nothing into the fragment.
     */
    @Override
    public void inject(AlarmDetailFragment fragment) {
    }

    /**
     * This call writes nothing into the fragment.
     */
    @Override
    public void inject(PanoramaFragment fragment) {
    }

    @Override
    public void inject(ChatFragment fragment) {
        injectChatFragment(fragment);
    }

    private ChatFragment injectChatFragment(ChatFragment instance) {
        // ChatFragment receives only ImViewModel; MyConversationFragment below does the same, so
        // the two hold one object.
        ChatFragment_MembersInjector.injectImViewModel(instance, providesImViewModelProvider.get());
        return instance;
    }

    /**
     * This call writes nothing into the fragment.
     */
    @Override
    public void inject(ChatMessageListFragment fragment) {
    }

    @Override
    public void inject(MyConversationFragment fragment) {
        injectMyConversationFragment(fragment);
    }

    private MyConversationFragment injectMyConversationFragment(MyConversationFragment instance) {
        MyConversationFragment_MembersInjector.injectImViewModel(instance, providesImViewModelProvider.get());
        return instance;
    }

    /**
     * This call writes nothing into the fragment.
     */
    @Override
    public void inject(GroupDetailFragment fragment) {
    }

    @Override
    public void inject(FixRecordFragment fragment) {
        injectFixRecordFragment(fragment);
    }

    private FixRecordFragment injectFixRecordFragment(FixRecordFragment instance) {
        // MaintainViewModel reaches only IndexFragment, FixRecordFragment and
        // NextMaintainFragment. LastMaintainFragment gets the Main and Car view models but not
        // this one.
        FixRecordFragment_MembersInjector.injectMaintainViewModel(instance, providesMaintainViewModelProvider.get());
        // Car and then Main follow Maintain here, while NextMaintainFragment reads the same three
        // in the order Maintain, Main, Car.
        FixRecordFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        FixRecordFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(NextMaintainFragment fragment) {
        injectNextMaintainFragment(fragment);
    }

    private NextMaintainFragment injectNextMaintainFragment(NextMaintainFragment instance) {
        NextMaintainFragment_MembersInjector.injectMaintainViewModel(instance, providesMaintainViewModelProvider.get());
        NextMaintainFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        NextMaintainFragment_MembersInjector.injectCarViewModel(instance, providesCarViewModelProvider.get());
        return instance;
    }

    /**
     * Nothing is written into this fragment. AppointRecordItemFragment, by contrast, does receive
     * TripViewModel.
     */
    @Override
    public void inject(AppointRecordFragment fragment) {
    }

    /**
     * This call writes nothing into the fragment.
     */
    @Override
    public void inject(BuyTripCardFragment fragment) {
    }

    /**
     * Nothing is written into this fragment. TripCardOrderItemFragment, by contrast, does receive
     * TripViewModel.
     */
    @Override
    public void inject(TripCardOrderFragment fragment) {
    }

    @Override
    public void inject(WechatRegisterActivity activity) {
        injectWechatRegisterActivity(activity);
    }

    private WechatRegisterActivity injectWechatRegisterActivity(WechatRegisterActivity instance) {
        // WechatRegisterActivity and SetPwdActivity each receive only AccountViewModel.
        WechatRegisterActivity_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(SetPwdActivity activity) {
        injectSetPwdActivity(activity);
    }

    private SetPwdActivity injectSetPwdActivity(SetPwdActivity instance) {
        SetPwdActivity_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(WXEntryActivity activity) {
        injectWXEntryActivity(activity);
    }

    private WXEntryActivity injectWXEntryActivity(WXEntryActivity instance) {
        // This entry point shares AccountViewModel with WechatRegisterActivity, SetPwdActivity and
        // the account, mine and feedback screens. A value stored through it here is visible to
        // them while the component lives.
        WXEntryActivity_MembersInjector.injectAccountViewModel(instance, providesAccountViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(CouponItemFragment fragment) {
        injectCouponItemFragment(fragment);
    }

    private CouponItemFragment injectCouponItemFragment(CouponItemFragment instance) {
        // CouponItemFragment and CouponFragment each receive only CouponViewModel.
        CouponItemFragment_MembersInjector.injectCouponViewModel(instance, providesCouponViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(CouponFragment fragment) {
        injectCouponFragment(fragment);
    }

    private CouponFragment injectCouponFragment(CouponFragment instance) {
        CouponFragment_MembersInjector.injectCouponViewModel(instance, providesCouponViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(CouponDetailFragment fragment) {
        injectCouponDetailFragment(fragment);
    }

    private CouponDetailFragment injectCouponDetailFragment(CouponDetailFragment instance) {
        // CouponDetailFragment is given MainViewModel, not CouponViewModel.
        CouponDetailFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(GuideRecorderFragment fragment) {
        injectGuideRecorderFragment(fragment);
    }

    private GuideRecorderFragment injectGuideRecorderFragment(GuideRecorderFragment instance) {
        // GuideRecorderFragment receives only MainViewModel, with neither RecorderViewModel nor
        // DeviceViewModel.
        GuideRecorderFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(WebViewActivity activity) {
        injectWebViewActivity(activity);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
        // WebViewActivity, WebViewFragment and PdfBrowserFragment each receive only MainViewModel,
        // so all three hold the same object.
        WebViewActivity_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
    }

    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        WebViewFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    @Override
    public void inject(PdfBrowserFragment fragment) {
        injectPdfBrowserFragment(fragment);
    }

    private PdfBrowserFragment injectPdfBrowserFragment(PdfBrowserFragment instance) {
        PdfBrowserFragment_MembersInjector.injectMainViewModel(instance, providesMainViewModelProvider.get());
        return instance;
    }

    // 这里就是构建者模式构建类，必须要有所依赖module的builder
    public static final class Builder {
        /**
         * Required; build refuses to run while this is still null.
         */
        private AppModule appModule;

        /**
         * Private, so builder() is the only way to get a Builder.
         */
        private Builder() {
        }

        /**
         * Throws IllegalStateException, naming the module class, when appModule was never
         * supplied. The builder keeps its module after building. Each further build call yields a
         * new component with its own cached instances, all using the same module object.
         */
        public AppComponent build() {
            // A builder left untouched after builder() reaches this branch, and no component is
            // created in that case.
            if (appModule == null) {
                // getCanonicalName gives the fully qualified name of AppModule, so the message is
                // that name followed by " must be set".
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            // Hands the builder to the constructor, which reads only appModule from it.
            return new DaggerAppComponent(this);
        }

        /**
         * A null module is rejected right here by Preconditions.checkNotNull instead of later in
         * build. Calling this twice keeps the last module given.
         */
        public Builder appModule(AppModule appModule) {
            // checkNotNull returns its argument when it is non-null, so the field is written only
            // after the check passes; on null it throws NullPointerException and the earlier value
            // stays.
            this.appModule = Preconditions.checkNotNull(appModule);
            // Returning this lets appModule(...) and build() be chained in one expression.
            return this;
        }
    }


}
