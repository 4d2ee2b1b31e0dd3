/*
 * Carries an optional id and numeric time decoded from JSON by Moshi.
 */
package com.draviria.android.feature.mmb.base.api.network.response.bookingsummary

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GradeResponse(
	val id: String?,
	val time: Long?
)
