/*
 * Holds an affiliate id with the deeplink and time it came from; equality, hashing and emptiness
 * depend on the id alone.
 */
package com.draviria.android.feature.attribution.api.domain

import com.draviria.mobile.util.extension.hash

class AffilParameters(
    val deeplink: String? = null,
    val timestamp: Long? = null,
    val affilId: String? = null
) {

    /**
     * Fixed at construction; a null or empty id both count as empty.
     */
    val isEmpty: Boolean = affilId.isNullOrEmpty()

    /**
     * Deeplink and timestamp are ignored, so two captures carrying the same affilId compare equal.
     */
    override fun equals(other: Any?): Boolean = other is AffilParameters && affilId == other.affilId

    override fun hashCode(): Int = hash(affilId)

    fun copy(
        deeplink: String? = this.deeplink,
        timestamp: Long? = this.timestamp,
        affilId: String? = this.affilId
    ): AffilParameters = AffilParameters(deeplink, timestamp, affilId)

    override fun toString(): String {
        return "AffilParameters(deeplink=$deeplink, timestamp=$timestamp, " +
                "affilId=$affilId)"
    }
}
