/*
 * City read from JSON: legacyId and name are required, while country may be null.
 */
package com.draviria.android.search.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CityReference(
    val legacyId: String,
    val name: String,
    val country: DefaultReference?,
)
