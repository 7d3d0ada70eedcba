/*
 * Builds the app's view models for ViewModelProvider and hands each the shared Retrofit instance.
 * create walks a chain of isAssignableFrom checks and constructs a new instance on the first
 * match. Keeping one instance per owner is the provider's job, not this factory's.
 */
package com.quararia.fingertip.ui.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quararia.fingertip.db.AppDatabase;

import retrofit2.Retrofit;

public class ViewModelFactory implements ViewModelProvider.Factory {
    private Retrofit mRetrofit;
    private AppDatabase appDatabase;

    public ViewModelFactory(Retrofit retrofit, AppDatabase appDatabase) {
        this.mRetrofit = retrofit;
        this.appDatabase = appDatabase;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {

        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so the branch order settles ties. Asking for ViewModel.class itself would match this
        // first branch and yield a MainViewModel. A new class added below an entry it extends
        // would never be reached for the parent's type.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            return (T) new MainViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(RefuelViewModel.class)) {
            return (T) new RefuelViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(MaintainViewModel.class)) {
            return (T) new MaintainViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(CarViewModel.class)) {
            return (T) new CarViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(AdvertViewModel.class)) {
            return (T) new AdvertViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(DeviceViewModel.class)) {
            return (T) new DeviceViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(AoDuoViewModel.class)) {
            return (T) new AoDuoViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(AccountViewModel.class)) {
            return (T) new AccountViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(TripViewModel.class)) {
            return (T) new TripViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(CarBrandViewModel.class)) {
            return (T) new CarBrandViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(RecorderViewModel.class)) {
            return (T) new RecorderViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(ImViewModel.class)) {
            return (T) new ImViewModel(mRetrofit);
        } else if (modelClass.isAssignableFrom(CouponViewModel.class)) {
            return (T) new CouponViewModel(mRetrofit);
        }

        // Reached only when no branch matches, and the caller then receives null.
        return null;
    }
}
