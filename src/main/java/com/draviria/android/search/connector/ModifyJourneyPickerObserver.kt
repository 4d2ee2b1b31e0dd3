/*
 * Declares the receiving side of the travel-form result channel as an RxJava stream.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.travelform.viewmodel.TravelFormViewModel
import io.reactivex.Observable

interface ModifyJourneyPickerObserver {
    fun observeResult(): Observable<TravelFormViewModel.Result>
}
