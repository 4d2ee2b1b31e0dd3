/*
 * Write side of the edited-billing-details exchange; one result per call.
 */
package com.draviria.android.feature.billingdetails.ui.connector

interface EditBillingDetailsEmitter
{
	fun emitResult(result: EditBillingDetailsObserver.EditedBillingDetails)
}
