/*
 * Declares a source of price tag picker results, exposed as an RxJava Observable stream.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.PriceTagPickerViewModel
import io.reactivex.Observable

interface PriceTagPickerObserver {

    fun observeResult(): Observable<PriceTagPickerViewModel.Result>
}
