/*
 * Read side of the edit-result channel, implemented by EditBillingDetailsConnector.
 */
package com.draviria.android.billingdetails.connector

import io.reactivex.Observable

interface EditBillingDetailsObserver {

    val resultObserver: Observable<EditBillingDetailsConnector.Result>
}
