/*
 * Holds an amount in a currency alongside breakdown fields; nothing here checks that the parts add
 * up to amount.
 */
package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

import com.draviria.android.feature.currency.api.ICurrency

data class Price(
    val currency: ICurrency,
    val amount: Double,
    val base: Double,
    val service: Double,
    val serviceFlat: Double,
    val merchant: Double
)
