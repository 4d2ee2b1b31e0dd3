/*
 * Holds an optional code and name; either one may be null.
 */
package com.draviria.android.feature.search.pricealert.impl.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class Location(
    public val code: String?,
    public val name: String?
)
