/*
 * Write side of the edit-result channel, implemented by EditBillingDetailsConnector.
 */
package com.draviria.android.billingdetails.connector

interface EditBillingDetailsEmitter {

    fun emitResult(result: EditBillingDetailsConnector.Result)
}
