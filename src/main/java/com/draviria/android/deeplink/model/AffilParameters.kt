/*
 * Holds a deeplink, its capture time and affiliate id. Equality and hashing both use only affilId,
 * so two records for the same id with different links or times count as equal.
 */
package com.draviria.android.deeplink.model

import com.draviria.mobile.util.extension.hash
import com.draviria.mobile.util.model.JsonObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AffilParameters(
    val deeplink: String? = null,
    val timestamp: Long? = null,
    val affilId: String? = null
) : JsonObject() {

    /**
     * Null and "" both give true. The value is computed once at construction from affilId.
     */
    val isEmpty = affilId?.isEmpty() ?: true

    // Only affilId is compared
    override fun equals(other: Any?): Boolean = other is AffilParameters && affilId == other.affilId

    override fun hashCode(): Int = hash(affilId)

    override fun toString() = "AffilParameters(deeplink=$deeplink, timestamp=$timestamp, affilId=$affilId)"
}
