/*
 * Holds one optional place read from a JSON object under the key place.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultLocation(
    val place: Place?
)
