/*
 * Read side of the upgrade picker result channel, exposed as an RxJava Observable.
 */
package com.draviria.android.faretypes.connector

import io.reactivex.Observable

interface FareTypesUpgradePickerObserver {

    fun observeResult(): Observable<FareTypesUpgradeResult>

}
