/*
 * Read side of the instabooking result channel, exposing results as an RxJava Observable.
 */
package com.draviria.android.booking.connector

import com.draviria.android.booking.viewmodel.steps.traveldetails.instabooking.InstabookingViewModel
import io.reactivex.Observable

interface InstabookingObserver {
    val resultObserver: Observable<InstabookingViewModel.Result>
}
