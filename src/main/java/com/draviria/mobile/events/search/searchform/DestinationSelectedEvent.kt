package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A destination has been selected in the search form.
 *
 * @param[searchSessionId] The identifier of the search session.
 * @param[approximateTierMarketing] The approximate marketing tier of the user.
 * @param[tierMarketing] The marketing tier of the user.
 * @param[sectorIndex] The sector index at which the selection has been made.
 * @param[placeIds] The identifiers of the selected places.
 * @param[placesCount] Number of selected places.
 * @param[tripType] The selected trip type.
 */
@Serializable
data class DestinationSelectedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val placeIds: List<String>,
    private val placesCount: Int?,
    private val sectorIndex: Int?,
    private val tripType: TripType
) : Event {

    /**
     * Out-of-range values throw IllegalStateException at construction, so a tier outside 0..1, a
     * placesCount of 0 or a negative sectorIndex never yields an event. Null skips the check.
     */
    init {
        check(approximateTierMarketing in 0..1)
        check(tierMarketing == null || tierMarketing in 0..1)
        check(placesCount == null || placesCount >= 1)
        check(sectorIndex == null || sectorIndex >= 0)
    }

    @Transient
    override val destinations: List<Destination> = listOf(Destination.Bigquery, Destination.Logmole)

    @Transient
    override val module: String = "search"

    @Transient
    override val category: String = "search form"

    @Transient
    override val action: String = "destination selected"

}
