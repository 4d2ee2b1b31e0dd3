/*
 * Holds a country with required id, legacyId and name, plus an optional code and region;
 * StopoverCountryJsonAdapter enforces the required three when parsing.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StopoverCountry(
        val id: String,
        val legacyId: String,
        val name: String,
        val code: String?,
        val region: Region?
) {
    /**
     * Region has only a non-null name and gets its own generated adapter.
     */
    @JsonClass(generateAdapter = true)
    data class Region(val name: String)
}
