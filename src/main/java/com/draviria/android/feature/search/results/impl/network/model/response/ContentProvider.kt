/*
 * Holds a content provider's code, name and site name, all optional strings.
 */
package com.draviria.android.feature.search.results.impl.network.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentProvider(
    val code: String?,
    val name: String?,
    val siteName: String?
)
