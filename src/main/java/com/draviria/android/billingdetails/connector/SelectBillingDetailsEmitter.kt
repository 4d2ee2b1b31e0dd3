/*
 * Write side of the selection-result channel, implemented by SelectBillingDetailsConnector.
 */
package com.draviria.android.billingdetails.connector

interface SelectBillingDetailsEmitter {

    fun emitResult(result: SelectBillingDetailsConnector.Result)
}
