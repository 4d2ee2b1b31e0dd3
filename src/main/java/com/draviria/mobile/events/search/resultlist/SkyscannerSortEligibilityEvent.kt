/*
 * Holds one serializable analytics record for a search session: passenger counts, distance and
 * eligibility values. Its routing and labelling properties are fixed constants. The init block
 * validates the constructor values, so an out-of-range event can never be created.
 */
package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SkyscannerSortEligibilityEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val adultCount: Int,
    private val beelineDistance: Int,
    private val childrenCount: Int,
    private val eligibilityType: Int,
    private val isKayakPresent: Boolean,
    private val infantCount: Int
) : Event {

    /**
     * These constant properties are excluded from the serialized payload, and their defaults
     * supply the values after deserialization.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module: String = "search"
    @Transient
    override val category: String = "result list"
    @Transient
    override val action: String = "skyscanner sort eligibility"

    init {
        // The value must be 0 or 1. For example, 2 makes check throw IllegalStateException and
        // construction fails.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing skips the check; otherwise the same 0..1 rule applies.
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
        // At least one adult is required, while children and infants may be zero.
        check(adultCount >= 1)
        check(beelineDistance >= 0)
        check(childrenCount >= 0)
        check(infantCount >= 0)
    }
}
