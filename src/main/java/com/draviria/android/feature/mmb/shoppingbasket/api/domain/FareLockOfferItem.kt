/*
 * Carries one fare lock offer with its token, passenger counts and price.
 */
package com.draviria.android.feature.mmb.shoppingbasket.api.domain

data class FareLockOfferItem(
    val bookingToken: String,
    val adultCount: Int,
    val childCount: Int,
    val infantCount: Int,
    val price: Price,
    val offerId: String,
)
