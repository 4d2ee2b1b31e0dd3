/*
 * Response model for a reference, with a required legacy id and a required name.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DefaultReference(
    val legacyId: String,
    val name: String
)
