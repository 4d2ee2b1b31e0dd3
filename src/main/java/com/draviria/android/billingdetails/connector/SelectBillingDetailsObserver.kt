/*
 * Read side of the selection-result channel, implemented by SelectBillingDetailsConnector.
 */
package com.draviria.android.billingdetails.connector

import io.reactivex.Observable

interface SelectBillingDetailsObserver {

    val resultObserver: Observable<SelectBillingDetailsConnector.Result>
}
