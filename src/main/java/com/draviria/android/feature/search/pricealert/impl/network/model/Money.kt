/*
 * Pairs an amount held as text with a currency; both may be null.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Money(
    public val amount: String?,
    public val currency: Currency?
)
