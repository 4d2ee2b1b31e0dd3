/*
 * Holds, as a serializable value, the state of a search result list when results arrive: session,
 * marketing tiers, filters, sorting, loading status, list type, travel tips and the search form.
 * The init block rejects out-of-range tier values, so no instance with such a tier can be built.
 * Fixed destinations, module, category and action values fill the Event contract and are identical
 * for every instance. Equality, hashing and text output are hand-written over all thirteen private
 * constructor fields.
 */
package com.draviria.mobile.events.search.resultlist

import com.draviria.mobile.events.common.Destination
import com.draviria.mobile.events.common.Event
import com.draviria.mobile.events.common.TravelTip
import com.draviria.mobile.events.search.Filter
import com.draviria.mobile.events.search.SearchForm
import com.draviria.mobile.events.search.Sorting
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ResultsReceivedEvent(
    /**
     * Identifier of the search session
     */
    private val searchSessionId: String,
    /**
     * Int must be in range [0;1].
     */
    private val approximateTierMarketing: Int,
    /**
     * Int must be in range [0;1].
     */
    private val tierMarketing: Int?,
    /**
     * List of additional filters, that are applied
     */
    private val appliedFilters: List<Filter>?,
    /**
     * Is cherry picking top 3 results applied
     */
    private val cherryPickTop3ResultsApplied: Boolean,
    /**
     * Are any results available?
     */
    private val resultAvailable: Boolean,
    /**
     * Type of the result list
     */
    private val resultListType: ResultListType,
    /**
     * Loading status of current search result
     */
    private val resultLoadingStatus: ResultLoadingStatus,
    private val searchForm: SearchForm,
    /**
     * Whether sector lock index was applied
     */
    private val sectorLockIndexApplied: Boolean,
    /**
     * Current active sorting of results
     */
    private val sorting: Sorting,
    /**
     * Applied travel tip
     */
    private val travelTipApplied: TravelTip,
    /**
     * Travel tip available in the search result
     */
    private val travelTipAvailable: TravelTip,
) : Event {

    init {
        // check throws IllegalStateException when approximateTierMarketing lies outside 0..1, so a
        // value such as 2 or -1 aborts construction and only 0 and 1 pass.
        check(approximateTierMarketing in 0..1)
        // A null tierMarketing skips the check, and any non-null value must also be 0 or 1.
        tierMarketing?.let { check(it in 0..1) }
    }

    /**
     * Every instance gets the same three Destination values, and each object builds its own copy
     * of the list.
     */
    override val destinations: List<Destination> =
        listOf(Destination.Bigquery, Destination.Exponea, Destination.Logmole)

    /**
     * module, category and action are constant labels that no constructor argument sets, so
     * equals, hashCode and toString leave them out along with destinations.
     */
    override val module: String = "search"

    override val category: String = "result list"

    override val action: String = "results received"


    @Serializable
    enum class ResultListType {
        /**
         * Each SerialName sets the serialized text, so Flights is written as "flights" instead of
         * its Kotlin name.
         */
        @SerialName("flights")
        Flights,

        @SerialName("destinations")
        Destinations
    }

    @Serializable
    enum class ResultLoadingStatus {
        /**
         * Error is written as "error", and the other statuses follow the same lower-case pattern.
         */
        @SerialName("pending")
        Pending,

        @SerialName("finished")
        Finished,

        @SerialName("error")
        Error
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResultsReceivedEvent) return false

        if (searchSessionId != other.searchSessionId) return false
        if (approximateTierMarketing != other.approximateTierMarketing) return false
        if (tierMarketing != other.tierMarketing) return false
        // List equality compares elements in order, so the same filters in another order make two
        // events unequal, and null never equals an empty list.
        if (appliedFilters != other.appliedFilters) return false
        if (cherryPickTop3ResultsApplied != other.cherryPickTop3ResultsApplied) return false
        if (resultAvailable != other.resultAvailable) return false
        if (resultListType != other.resultListType) return false
        if (resultLoadingStatus != other.resultLoadingStatus) return false
        if (searchForm != other.searchForm) return false
        if (sectorLockIndexApplied != other.sectorLockIndexApplied) return false
        if (sorting != other.sorting) return false
        if (travelTipApplied != other.travelTipApplied) return false
        if (travelTipAvailable != other.travelTipAvailable) return false

        return true
    }

    /**
     * Uses the same thirteen fields as equals, in the same order, with multiplier 31, so equal
     * events always hash alike. A null tierMarketing adds 0, the same as tierMarketing 0, so those
     * two collide although equals tells them apart.
     */
    override fun hashCode(): Int {
        var result = searchSessionId.hashCode()
        result = 31 * result + approximateTierMarketing.hashCode()
        result = 31 * result + (tierMarketing?.hashCode() ?: 0)
        result = 31 * result + (appliedFilters?.hashCode() ?: 0)
        result = 31 * result + cherryPickTop3ResultsApplied.hashCode()
        result = 31 * result + resultAvailable.hashCode()
        result = 31 * result + resultListType.hashCode()
        result = 31 * result + resultLoadingStatus.hashCode()
        result = 31 * result + searchForm.hashCode()
        result = 31 * result + sectorLockIndexApplied.hashCode()
        result = 31 * result + sorting.hashCode()
        result = 31 * result + travelTipApplied.hashCode()
        result = 31 * result + travelTipAvailable.hashCode()
        return result
    }

    /**
     * Prints every constructor field by name in declaration order. Null optional fields appear as
     * "null", and nested values use their own toString.
     */
    override fun toString(): String {
        return "ResultsReceivedEvent(" +
                "searchSessionId=$searchSessionId, " +
                "approximateTierMarketing=$approximateTierMarketing, " +
                "tierMarketing=$tierMarketing, " +
                "appliedFilters=$appliedFilters, " +
                "cherryPickTop3ResultsApplied=$cherryPickTop3ResultsApplied, " +
                "resultAvailable=$resultAvailable, " +
                "resultListType=$resultListType, " +
                "resultLoadingStatus=$resultLoadingStatus, " +
                "searchForm=$searchForm, " +
                "sectorLockIndexApplied=$sectorLockIndexApplied, " +
                "sorting=$sorting, " +
                "travelTipApplied=$travelTipApplied, " +
                "travelTipAvailable=$travelTipAvailable)"
    }

}
