/*
 * Two sort directions read from JSON. The FallbackEnum annotation names ASCENDING, and Moshi
 * generates no adapter here.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
@FallbackEnum(name = "ASCENDING")
enum class SortOrder {
    ASCENDING,
    DESCENDING,
}
