/*
 * Lists the reasons an Unauthorized viewer result can carry; no adapter is generated for it, and
 * FallbackEnum names UNKNOWN.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.draviria.android.shared.serialization.moshi.adapter.FallbackEnum
import com.squareup.moshi.JsonClass

@FallbackEnum("UNKNOWN")
@JsonClass(generateAdapter = false)
@Suppress("EnumNaming", "EnumWithTooManyEntries")
enum class UnauthorizedReason {
    EMPTY_TOKEN,
    INVALID_TOKEN,
    MALFORMED_TOKEN,
    MISSING_TOKEN,
    UNKNOWN,
    WHITESPACE_TOKEN,
}
