/*
 * Describes a serializable event that records a swipe action on a search result sector, rejects
 * out-of-range values when constructed, and carries fixed metadata plus two delivery destinations.
 */
package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class SectorLockSwipedEvent(
    val searchSessionId: String,
    val approximateTierMarketing: Int,
    val tierMarketing: Int?,
    val swipeType: SwipeType,
    val sectorIndex: Int,
) : Event {

    @Serializable
    enum class SwipeType {
        /**
         * Serial names put lowercase values such as "lock" on the wire.
         */
        @SerialName("lock")
        Lock,

        @SerialName("unlock")
        Unlock,

        @SerialName("change")
        Change,
    }

    /**
     * A failed check throws IllegalStateException, so approximateTierMarketing = 2 or sectorIndex
     * = -1 stops construction.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)

        // A null tierMarketing skips its range check.
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }

        check(sectorIndex >= 0)
    }

    /**
     * Transient keeps these constant properties out of the serialized payload; they need default
     * values.
     */
    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "result list"

    @Transient
    override val action: String = "sector lock swiped"
}
