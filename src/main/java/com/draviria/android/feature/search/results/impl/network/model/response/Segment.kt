/*
 * Response model in which only id is non-null, so SegmentJsonAdapter fails when id is absent or
 * null but accepts any other field missing.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.draviria.android.feature.search.results.impl.network.model.common.CabinClassType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Segment(
    val id: String,
    val source: Stop?,
    val destination: Stop?,
    val duration: Int?,
    val code: String?,
    val carrier: Carrier?,
    val operatingCarrier: Carrier?,
    val cabinClass: CabinClassType?,
    val hiddenDestination: Station?
)
