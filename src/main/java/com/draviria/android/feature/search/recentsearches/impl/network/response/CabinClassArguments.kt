/*
 * Response model giving the cabin class of a search and whether mixed classes apply; both may be
 * absent.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CabinClassArguments(
    val cabinClass: CabinClassType?,
    val applyMixedClasses: Boolean?
)
