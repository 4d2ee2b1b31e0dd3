/*
 * The read side of the add-card picker result channel; observeResult returns the result stream,
 * which AddCardPickerConnector backs with a PublishSubject.
 */
package com.draviria.android.creditcardmanagement.connector

import com.draviria.android.creditcardmanagement.viewmodel.picker.AddCardPickerViewModel
import io.reactivex.Observable

interface AddCardPickerObserver {
    fun observeResult(): Observable<AddCardPickerViewModel.Result>
}
