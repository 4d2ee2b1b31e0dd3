/*
 * Builds the analytics event sent when search results start, carrying the search session, two tier
 * marketing flags, trip options, sorting, cabin classes and the search form. Construction rejects
 * flag values outside 0..1. The routing fields are constants marked transient, so they stay out of
 * the serialized payload. Equality, hashing and text form are written by hand over the ten
 * constructor properties.
 */
package com.draviria.mobile.events.search.searchform

import com.draviria.mobile.events.common.CabinClass
import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TripType
import com.draviria.mobile.events.search.SearchForm
import com.draviria.mobile.events.search.Sorting
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * The serializer covers every constructor property, private ones included, and skips the transient
 * constants below.
 */
@Serializable
class ResultStartedEvent(
    private val searchSessionId: String,
    private val approximateTierMarketing: Int,
    private val tierMarketing: Int?,
    private val tripType: TripType,
    private val wideSearch: Boolean,
    private val sorting: Sorting,
    private val fromAnytime: Boolean,
    private val toAnytime: Boolean,
    private val cabinClasses: List<CabinClass>?,
    private val searchForm: SearchForm
) : Event {

    // Tier marketing values are flags and must be 0 or 1
    init {
        // check throws IllegalStateException, so an approximateTierMarketing of 2 or -1 stops the
        // event from being built.
        check(approximateTierMarketing >= 0)
        check(approximateTierMarketing <= 1)
        // A null tierMarketing skips the range checks and is kept as null.
        if (tierMarketing != null) {
            check(tierMarketing >= 0)
            check(tierMarketing <= 1)
        }
    }

    /**
     * Every instance is routed to BigQuery only.
     */
    @Transient
    override val destinations = listOf(Destination.Bigquery)

    @Transient
    override val module = "search"

    @Transient
    override val category = "search form"

    @Transient
    override val action = "result started"

    /**
     * Compares all ten constructor properties; the transient constants are left out because they
     * are identical for every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultStartedEvent) return false
        if (searchSessionId != other.searchSessionId) return false
        if (approximateTierMarketing != other.approximateTierMarketing) return false
        if (tierMarketing != other.tierMarketing) return false
        if (tripType != other.tripType) return false
        if (wideSearch != other.wideSearch) return false
        if (sorting != other.sorting) return false
        if (fromAnytime != other.fromAnytime) return false
        if (toAnytime != other.toAnytime) return false
        if (cabinClasses != other.cabinClasses) return false
        if (searchForm != other.searchForm) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals with multiplier 31; a null tierMarketing or
     * cabinClasses adds 0, so equal events always hash alike.
     */
    override fun hashCode(): Int {
        var result = searchSessionId.hashCode()
        result = 31 * result + approximateTierMarketing.hashCode()
        result = 31 * result + (tierMarketing?.hashCode() ?: 0)
        result = 31 * result + tripType.hashCode()
        result = 31 * result + wideSearch.hashCode()
        result = 31 * result + sorting.hashCode()
        result = 31 * result + fromAnytime.hashCode()
        result = 31 * result + toAnytime.hashCode()
        result = 31 * result + (cabinClasses?.hashCode() ?: 0)
        result = 31 * result + searchForm.hashCode()
        return result
    }

    /**
     * Prints the constructor properties only, not the routing constants.
     */
    override fun toString(): String {
        return "ResultStartedEvent(" +
                "searchSessionId=$searchSessionId, " +
                "approximateTierMarketing=$approximateTierMarketing, " +
                "tierMarketing=$tierMarketing, " +
                "tripType=$tripType, " +
                "wideSearch=$wideSearch, " +
                "sorting=$sorting, " +
                "fromAnytime=$fromAnytime, " +
                "toAnytime=$toAnytime, " +
                "cabinClasses=$cabinClasses, " +
                "searchForm=$searchForm" +
                ")"
    }
}
