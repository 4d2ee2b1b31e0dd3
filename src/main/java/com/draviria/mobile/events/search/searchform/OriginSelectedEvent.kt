/*
 * Models an origin being picked in the search form as a serializable analytics event. The event is
 * tagged search / search form / origin selected and names Bigquery and Logmole as destinations.
 * The seven constructor values form the serialized data, while the routing fields are transient
 * constants. The init block rejects out-of-range values at construction. Equals, hashCode and
 * toString each cover all seven values in the same order.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class OriginSelectedEvent constructor(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val placeIds: List<String>,
    private val placesCount: Int?,
    private val sectorIndex: Int?,
    private val tripType: TripType
) : Event {

    @Transient
    override val destinations = listOf(Destination.Bigquery, Destination.Logmole)
    @Transient
    override val module = "search"
    @Transient
    override val category = "search form"
    @Transient
    override val action = "origin selected"

    /**
     * Both marketing flags must be 0 or 1. tierMarketing is checked only when it is non-null, and
     * a failed check throws IllegalStateException.
     */
    init {
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        tierMarketing?.let {
            check(it >= 0)
            check(it <= 1)
        }
        // When given, placesCount must be at least 1 and sectorIndex at least 0, so a count of 0
        // or an index of -1 is rejected. Nothing here compares placesCount with placeIds.size.
        placesCount?.let { check(it >= 1) }
        sectorIndex?.let { check(it >= 0) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OriginSelectedEvent) return false
        if (searchSessionId != other.searchSessionId) return false
        if (approximateTierMarketing != other.approximateTierMarketing) return false
        if (tierMarketing != other.tierMarketing) return false
        // List equality compares element by element and in order, so the same ids in a different
        // order make two events unequal.
        if (placeIds != other.placeIds) return false
        if (placesCount != other.placesCount) return false
        if (sectorIndex != other.sectorIndex) return false
        if (tripType != other.tripType) return false
        return true
    }

    /**
     * Each nullable field adds 0 when null. For example, with tierMarketing, placesCount and
     * sectorIndex all null, only the four non-null fields change the result, which matches what
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = searchSessionId.hashCode()
        result = 31 * result + approximateTierMarketing.hashCode()
        result = 31 * result + (tierMarketing?.hashCode() ?: 0)
        result = 31 * result + placeIds.hashCode()
        result = 31 * result + (placesCount?.hashCode() ?: 0)
        result = 31 * result + (sectorIndex?.hashCode() ?: 0)
        result = 31 * result + tripType.hashCode()
        return result
    }

    override fun toString(): String {
        return "OriginSelectedEvent(" +
            "searchSessionId=$searchSessionId, " +
            "approximateTierMarketing=$approximateTierMarketing, " +
            "tierMarketing=$tierMarketing, " +
            "placeIds=$placeIds, " +
            "placesCount=$placesCount, " +
            "sectorIndex=$sectorIndex, " +
            "tripType=$tripType)"
    }
}
