/*
 * Declares the receiving side of the bag-picker result channel as an RxJava stream.
 */
package com.draviria.android.search.connector

import com.draviria.android.search.picker.viewmodel.BagsTagPickerViewModel
import io.reactivex.Observable

interface BagsTagPickerObserver {
    fun observeResult(): Observable<BagsTagPickerViewModel.Result>
}
