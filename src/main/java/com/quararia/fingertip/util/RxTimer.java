package com.quararia.fingertip.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** One RxJava timer whose ticks arrive on the main thread; cancel() stops it. */
public class RxTimer {
    private Disposable disposable;

    /** Calls next once after the given milliseconds. */
    public void timer(long milliseconds, IRxNext next) {
        cancel();
        disposable = Observable.timer(milliseconds, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    /** Calls next every given seconds, first after one period, with tick numbers 0, 1, 2… */
    public void interval(long seconds, IRxNext next) {
        cancel();
        disposable = Observable.interval(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(next::doNext);
    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public interface IRxNext {
        void doNext(long number);
    }
}
