/*
 * Holds two nullable flags, which EligibilityTypeJsonAdapter reads from and writes to JSON.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class EligibilityType(
    val changeHappenedInTopThree: Boolean?,
    val changeHappenedInTopTen: Boolean?
)
