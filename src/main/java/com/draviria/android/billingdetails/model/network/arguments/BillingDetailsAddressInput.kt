/*
 * A street address with an optional state; Moshi reads and writes it through
 * BillingDetailsAddressInputJsonAdapter.
 */
package com.draviria.android.billingdetails.model.network.arguments

import com.draviria.mobile.retrograph.annotation.IgnoreNulls
import com.squareup.moshi.JsonClass

@IgnoreNulls
@JsonClass(generateAdapter = true)
public data class BillingDetailsAddressInput(
    val streetAddress: String,
    val city: String,
    val postalCode: String,
    val country: String,
    val state: String?
)
