/*
 * Observer side of the edit exchange, defining the edited-details result wrapper.
 */
package com.draviria.android.feature.billingdetails.ui.connector

import com.draviria.android.feature.billingdetails.api.BillingDetails

interface EditBillingDetailsObserver
{
	data class EditedBillingDetails(val billingDetails: BillingDetails)
}
