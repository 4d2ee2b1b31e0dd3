/*
 * Read side of the baggage picker result channel, which exposes results as an RxJava Observable.
 */
package com.draviria.android.baggage.connector

import com.draviria.android.baggage.viewmodel.BaggagePickerViewModel
import io.reactivex.Observable

interface BaggagePickerObserver {
    fun observeResult(): Observable<BaggagePickerViewModel.Result>
}
