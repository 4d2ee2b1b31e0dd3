/*
 * Builds an analytics event recording that trip details were saved on the search form, holding
 * passenger counts before and after the edit, bag counts, cabin classes and a mixed-class flag for
 * one search session. The init block checks ranges when the event is built. The transient routing
 * fields are left out of the serialized output.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.CabinClass
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class TripDetailsSavedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val adultsOldValue: Int,
    private val adultsNewValue: Int,
    private val childrenOldValue: Int,
    private val childrenNewValue: Int,
    private val infantsOldValue: Int,
    private val infantsNewValue: Int,
    private val cabinBags: Int,
    private val checkedBags: Int,
    private val cabinClasses: List<CabinClass>,
    private val mixedClassesEnabled: Boolean
) : Event {
    /**
     * Each check throws IllegalStateException on failure, so an out-of-range event cannot be
     * built; for example, adultsNewValue = 0 throws.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing skips this check; a present value must be 0 or 1.
        tierMarketing?.apply {
            check(this >= 0)
            check(this <= 1)
        }
        check(adultsOldValue >= 1)
        check(adultsNewValue >= 1)
        check(childrenOldValue >= 0)
        check(childrenNewValue >= 0)
        check(infantsOldValue >= 0)
        check(infantsNewValue >= 0)
        check(cabinBags >= 0)
        check(checkedBags >= 0)
    }

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "search form"

    @Transient
    override val action: String = "trip details saved"
}
