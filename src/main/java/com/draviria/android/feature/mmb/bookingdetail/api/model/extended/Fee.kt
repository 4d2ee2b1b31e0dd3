package com.draviria.android.feature.mmb.bookingdetail.api.model.extended

import com.draviria.android.feature.currency.api.ICurrency

/**
 * An amount in the given currency.
 */
data class Fee(
    val value: Double,
    val currency: ICurrency,
)
