/*
 * Sort direction values with ASCENDING named as the FallbackEnum fallback constant; Moshi codegen
 * is switched off.
 */
package com.draviria.android.feature.search.results.impl.network.model.common

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@FallbackEnum(name = "ASCENDING")
@JsonClass(generateAdapter = false)
enum class SortOrder {

    ASCENDING,
    DESCENDING
}
