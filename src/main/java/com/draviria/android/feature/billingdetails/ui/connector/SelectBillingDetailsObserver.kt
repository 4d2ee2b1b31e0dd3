/*
 * Selection exchange's observer side; results are inline-wrapped String ids.
 */
package com.draviria.android.feature.billingdetails.ui.connector

interface SelectBillingDetailsObserver
{
	@JvmInline
	value class SelectedBillingDetails(val id: String)
}
