/*
 * Holds passenger counts and per-group hand and hold bag lists for a search; adults is the only
 * non-nullable field.
 */
package com.draviria.android.feature.search.results.impl.network.model.request

import androidx.annotation.Keep
import com.draviria.android.feature.search.results.api.network.IPassengersInputFactory
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

/**
 * Implements the api-side IPassengersInput, so code outside impl can hold it through that
 * interface.
 */
@IgnoreNulls
@Keep
data class PassengersInput(
    val adults: Int,
    val children: Int?,
    val infants: Int?,
    val adultsHandBags: List<Int>?,
    val adultsHoldBags: List<Int>?,
    val childrenHandBags: List<Int>?,
    val childrenHoldBags: List<Int>?
) : IPassengersInputFactory.IPassengersInput
