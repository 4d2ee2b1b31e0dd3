/*
 * Read-only side of the destination picker result channel, returning the stream of results.
 */
package com.draviria.android.managemybooking.connector

import com.draviria.android.managemybooking.viewmodel.picker.DestinationPickerViewModel

import io.reactivex.Observable

interface DestinationPickerObserver {
    fun observeResult(): Observable<DestinationPickerViewModel.Result>
}
