/*
 * Holds a parsed refund-applications response: a nullable array of RefundApplication entries, each
 * with an id that defaults to -1 and two nullable strings. Both classes carry @JsonClass, so Moshi
 * uses the adapters below, which fall back on these constructor defaults when keys are missing.
 */
package com.evtevia.skypicker.model.booking.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RefundApplicationsResponse(
        @Json(name = "refund_applications")
        val refundApplications: Array<RefundApplication>? = null
) {
    // Arrays are compared and hashed by content.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RefundApplicationsResponse

        if (refundApplications != null) {
            if (other.refundApplications == null) return false
            if (!refundApplications.contentEquals(other.refundApplications)) return false
        } else if (other.refundApplications != null) return false

        return true
    }

    override fun hashCode(): Int {
        // A null array hashes to 0, which agrees with equals, where two null arrays count as
        // equal.
        return refundApplications?.contentHashCode() ?: 0
    }

    @JsonClass(generateAdapter = true)
    data class RefundApplication(
            val id: Int = -1,
            val reason: String? = null,
            @Json(name = "refund_state")
            val refundState: String? = null
    )
}
