/*
 * Carries an optional affilid and four optional UTM strings, which Moshi converts to and from JSON
 * through a generated adapter.
 */
package com.draviria.android.feature.tracking.event.model.common

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttributionProperties(
    val affilid: String?,
    val utm_source: String?,
    val utm_medium: String?,
    val utm_content: String?,
    val utm_campaign: String?
)
