package com.draviria.android.feature.search.pricealert.impl.network.model

import androidx.annotation.Keep

/**
 * The delete mutation's input: the id of the price alert to delete.
 */
@Keep
data class DeletePriceAlertInput(
    val id: String,
)
