/*
 * Schedules an Action to run on the Android main thread, either after a delay or through the
 * main-thread scheduler right away; each call returns the Disposable that cancels the pending run.
 */
package com.evtevia.skypicker.rxjava;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class RxUtils {

    /**
     * The delay is in milliseconds; the action runs once, on the main thread, when the timer
     * fires.
     */
    public static Disposable delay(final Action action, long delay) {
        return Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(aLong -> action.run());
    }

    public static Disposable doOnMainThread(final Action action) {
        return Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> action.run());
    }
}
