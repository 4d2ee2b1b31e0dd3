/*
 * Holds nullable integers for adults, children and infants, and nullable lists of nullable
 * integers for adult and child bags.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PassengersArguments(
    val adults: Int?,
    val adultsHoldBags: List<Int?>?,
    val adultsHandBags: List<Int?>?,
    val children: Int?,
    val childrenHoldBags: List<Int?>?,
    val childrenHandBags: List<Int?>?,
    val infants: Int?
)
