/*
 * A required legacyId and name pair, which CityReference uses for its country.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultReference(
    val legacyId: String,
    val name: String
)
