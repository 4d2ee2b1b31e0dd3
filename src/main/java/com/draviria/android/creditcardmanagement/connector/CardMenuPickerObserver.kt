/*
 * The read side of the card-menu picker result channel; observeResult returns the result stream,
 * which CardMenuPickerConnector backs with a PublishSubject.
 */
package com.draviria.android.creditcardmanagement.connector

import com.draviria.android.creditcardmanagement.viewmodel.picker.CardMenuPickerViewModel
import io.reactivex.Observable

interface CardMenuPickerObserver {
    fun observeResult(): Observable<CardMenuPickerViewModel.Result>
}
