/*
 * Serializable banner payload read from JSON, with all fields optional.
 */
package com.draviria.android.feature.search.travelform.impl.domain

import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SearchEmergencyBanner(
    val linkAction: String? = null,
    val loggingRepresentation: String? = null,
    val text: String? = null
) : Serializable {
    fun isValid(): Boolean {
        return !isNotValid()
    }

    /**
     * A banner needs both a logging representation and text. `linkAction` may be absent, and empty
     * strings count as missing.
     */
    fun isNotValid(): Boolean {
        return loggingRepresentation.isNullOrEmpty() || text.isNullOrEmpty()
    }
}
