/*
 * Groups the parts of a price, all kept as strings, with currency and merchant.
 */
package com.draviria.android.feature.mmb.shoppingbasket.api.domain

data class Price(
    val amount: String,
    val base: String,
    val currency: String,
    val merchant: String,
    val service: String,
    val serviceFlat: String
)
