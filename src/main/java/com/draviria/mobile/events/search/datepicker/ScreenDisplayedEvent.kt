/*
 * Describes a search date-picker "screen displayed" analytics event that carries session,
 * marketing tier, sector, trip type, variant and navigation-source data. The constructor validates
 * the numeric fields, and the routing metadata is fixed and left out of serialization.
 */
package com.draviria.mobile.events.search.datepicker

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class ScreenDisplayedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val sectorIndex: Int?,
    private val tripType: TripType?,
    private val variant: Variant,
    private val navigationSource: NavigationSource,
) : Event {

    /**
     * Construction throws IllegalStateException if either marketing tier is outside 0..1 (for
     * example 2) or the sector index is negative; a null value skips its check.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
        if (sectorIndex != null) {
            check(sectorIndex >= 0)
        }
    }

    /**
     * Transient keeps these fixed routing values out of the encoded payload.
     */
    @Transient
    override val destinations: List<Destination> = listOf(
        Destination.Bigquery,
        Destination.Logmole,
    )

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "date picker"

    @Transient
    override val action: String = "screen displayed"

    @Serializable
    enum class NavigationSource {
        /**
         * SerialName sets the encoded text, so ResultList is written as "result list".
         */
        @SerialName("cars form")
        CarsForm,

        @SerialName("rooms form")
        RoomsForm,

        @SerialName("search form")
        SearchForm,

        @SerialName("result list")
        ResultList,
    }
}
