/*
 * Holds an optional station with local and UTC time strings; all three may be null.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Stop(
        val station: Station?,
        val localTime: String?,
        val utcTime: String?
)
