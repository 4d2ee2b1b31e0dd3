/*
 * Holds a price as nullable text amounts plus an optional currency, all mapped from JSON.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Money(
    val amount: String?,
    val priceBeforeDiscount: String?,
    val roundedAmount: String?,
    val currency: Currency?
)
