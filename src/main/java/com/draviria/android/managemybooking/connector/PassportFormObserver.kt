/*
 * Read-only side of the passport form result channel, returning its result stream.
 */
package com.draviria.android.managemybooking.connector

import com.draviria.android.managemybooking.viewmodel.PassportFormViewModel

import io.reactivex.Observable

interface PassportFormObserver {
    fun getResultObserver(): Observable<PassportFormViewModel.Result>
}
