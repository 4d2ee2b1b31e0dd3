/*
 * Declares the typed navigation destinations of the billing-details flow: argument-free screens
 * are data objects, while Delete and EditBillingDetails carry a BillingDetails, which
 * kotlinx.serialization needs to be serializable for these routes to encode.
 */
package com.draviria.android.feature.billingdetails.ui.controls.navhost

import com.draviria.android.feature.billingdetails.api.BillingDetails
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

object Destinations {
	@Serializable
	public data object AddBillingDetails : Destination

	@Serializable
	public data object BillingDetailsList : Destination

	/**
	 * Source is private, so callers cannot read it back, yet it is still serialized into the route
	 * and compared by equals.
	 */
	@Serializable
	public data class Delete(val billingDetails: BillingDetails, private val source: Source) : Destination

	@Serializable
	public data object DiscardChanges : Destination

	@Serializable
	public data class EditBillingDetails(val billingDetails: BillingDetails) : Destination

	@Serializable
	public data object EditLocalBillingDetails : Destination

	@Serializable
	public data object NoInternet : Destination

	@Serializable
	public data object SelectBillingDetails : Destination
}
