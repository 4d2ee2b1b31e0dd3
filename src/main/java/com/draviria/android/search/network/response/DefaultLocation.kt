/*
 * Response wrapper that holds one required Place under the key place.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultLocation(
    val place: Place
)
