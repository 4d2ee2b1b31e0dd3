/*
 * Turns a stored booking into a Single that downloads its booking detail through the view model's
 * booking engine, making the request on the IO scheduler and emitting the result on the Android
 * main thread.
 */
package com.evtevia.skypicker.viewmodel.insurance

import com.evtevia.skypicker.realm.RBooking

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

internal class FetchBookingMapper(val viewModel: InsuranceViewModel) : Function<RBooking,
        Single<RBooking>> {
    override fun apply(it: RBooking): Single<RBooking> {
        // A null auth token is sent as an empty string.
        return viewModel.bookingEngine
                .downloadBookingDetail(it.authToken.orEmpty(), it.id, true)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(FetchBookingSubscribeConsumer<Disposable>(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(FetchBookingDoneAction(this))
    }
}
