/*
 * Write side of the selection exchange; sends one selected id per call.
 */
package com.draviria.android.feature.billingdetails.ui.connector

interface SelectBillingDetailsEmitter
{
	fun emitResult(result: SelectBillingDetailsObserver.SelectedBillingDetails)
}
