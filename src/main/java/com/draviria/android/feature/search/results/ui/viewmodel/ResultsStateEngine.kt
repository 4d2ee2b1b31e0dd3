/*
 * Holds the search results screen's state as StateFlows for travel params, price alert creation,
 * itineraries and available filter tags, plus plain fields filled from the results meta. setup
 * builds the tag cloud from the starting params and marks them finished. After that, selectTag and
 * unselectTag rewrite the params through a tag and store them back through the travelParams
 * setter. load runs on the default dispatcher, optionally shows loading states, then asks the
 * preloading engine for page after page, passing each server token on. It stops when nothing more
 * is pending, on an error, or at the request cap, and each success refreshes meta-derived state
 * before itineraries. The price alert callbacks set a flag that later loads consult when deciding
 * whether an alert exists.
 */
package com.draviria.android.feature.search.results.ui.viewmodel

import com.draviria.android.feature.search.filtertags.api.di.AvailableTagsState
import com.draviria.android.feature.search.filtertags.api.di.ISearchTagFactory
import com.draviria.android.feature.search.filtertags.api.di.ITagsStateEngine
import com.draviria.android.feature.search.filtertags.api.di.ITagsStateEngine.PriceAlertCreationState
import com.draviria.android.feature.search.filtertags.api.di.PriceAlertAvailability
import com.draviria.android.feature.search.filtertags.api.domain.SearchTag
import com.draviria.android.feature.search.filtertags.api.domain.TagCloud
import com.draviria.android.feature.search.results.api.domain.BaggageEligibility
import com.draviria.android.feature.search.results.api.domain.IPreloadingResultsEngine
import com.draviria.android.feature.search.results.api.domain.IResultsState
import com.draviria.android.feature.search.results.api.domain.ResultsInfo
import com.draviria.android.feature.search.results.api.domain.ResultsMeta
import com.draviria.android.feature.search.results.api.domain.SortEligibility
import com.draviria.android.feature.search.results.api.domain.TravelTip
import com.draviria.android.feature.search.results.ui.tracking.TravelResultsEventTracker
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.unlock
import com.draviria.android.feature.travelitinerary.domain.Itinerary
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.draviria.mobile.util.extension.toBase64
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal class ResultsStateEngine(
    private val dispatchers: Dispatchers,
    private val eventTracker: TravelResultsEventTracker,
    private val resultsEngine: IPreloadingResultsEngine,
    private val searchTagFactory: ISearchTagFactory
) : ITagsStateEngine {

    private companion object {
        /**
         * The request whose count reaches this value has its isMorePending forced to false, so one
         * load call makes at most 10 requests: 1 through 9 may continue, and the 10th ends the
         * loop.
         */
        private const val MORE_LOADING_GUARD = 10 // max request on client
    }

    /**
     * Starts as Loading with default params, so the travelParams setter ignores writes until setup
     * or onResultsLoading switch the state to Finished.
     */
    private val _travelParamsState = MutableStateFlow<TravelParamsState>(TravelParamsState.Loading(TravelParams()))
    val travelParamsState: StateFlow<TravelParamsState> = _travelParamsState.asStateFlow()

    /**
     * onPriceAlertCreate and onPriceAlertDelete set this, but every successful page in
     * onMetaSuccess overwrites it again.
     */
    private val _priceAlertCreationState = MutableStateFlow<PriceAlertCreationState>(PriceAlertCreationState.NotCreated)
    override val priceAlertCreationState: StateFlow<PriceAlertCreationState> = _priceAlertCreationState.asStateFlow()

    private val _itinerariesState = MutableStateFlow<ItinerariesState>(ItinerariesState.BeforeLoading)
    val itinerariesState: StateFlow<ItinerariesState> = _itinerariesState.asStateFlow()

    private val _availableTagsState = MutableStateFlow<AvailableTagsState>(AvailableTagsState.Loading())
    override val availableTagsState: StateFlow<AvailableTagsState> = _availableTagsState.asStateFlow()

    /**
     * A mutable object changed in place by selectTag, unselectTag and each meta update, and
     * replaced as a whole only in setup.
     */
    override var tagCloud: TagCloud = TagCloud.create()
        private set

    var baggageEligibility: BaggageEligibility = BaggageEligibility()
        private set

    /**
     * Replaced by each successful page's itineraries and emptied on error.
     */
    override var cachedItineraries: List<Itinerary> = emptyList()
        private set

    var travelTips: List<TravelTip> = emptyList()
        private set

    var isBackable: Boolean = false

    var itinerariesCount: Int = 0
        private set

    /**
     * Taken from the latest meta; when the meta holds null, the price alert becomes NotAvailable.
     */
    override var searchFingerprint: String? = null
        private set

    /**
     * The getter reads whichever state is current, so before setup it returns the default params
     * held by Loading.
     */
    override var travelParams: TravelParams
        get() = travelParamsState.value.travelParams
        set(value) {
            // Only a finished state takes the new params; a loading state stays as it is
            _travelParamsState.update { currentState ->
                when (currentState) {
                    is TravelParamsState.Finished -> TravelParamsState.Finished(value)
                    else -> currentState
                }
            }
        }

    /**
     * Set by delete and cleared by create; while it is set, it overrides the meta's
     * priceAlertExists in onMetaSuccess.
     */
    private var priceAlertDeletedNow = false

    /**
     * Only tags that the factory marks selected for these params go into the selected set; the
     * state is set to Finished last, after which the travelParams setter takes effect. Itinerary
     * state is left untouched.
     */
    fun setup(travelParams: TravelParams, isBackable: Boolean) {
        this.isBackable = isBackable

        val availableTags = searchTagFactory.create(travelParams)
        val selectedTags = availableTags.filter { tag -> tag.isSelected }.toSet()

        tagCloud = TagCloud.create(
            availableTags = availableTags,
            selectedTags = selectedTags
        )

        _travelParamsState.value = TravelParamsState.Finished(travelParams)
    }

    /**
     * Clearing the deleted flag lets later metas report an alert again; tag state changes only
     * while it is Success, otherwise the next meta decides availability.
     */
    override fun onPriceAlertCreate(createdPriceAlertId: String) {
        priceAlertDeletedNow = false
        _priceAlertCreationState.value = PriceAlertCreationState.Created(createdPriceAlertId)
        _availableTagsState.update { currentState ->
            when (currentState) {
                is AvailableTagsState.Success -> currentState.copy(priceAlertAvailability = PriceAlertAvailability.Created)
                else -> currentState
            }
        }
    }

    /**
     * Tag availability goes back to Ready only from a Success state; Loading and Error stay as
     * they are.
     */
    override fun onPriceAlertDelete() {
        _priceAlertCreationState.value = PriceAlertCreationState.NotCreated
        priceAlertDeletedNow = true
        _availableTagsState.update { currentState ->
            when (currentState) {
                is AvailableTagsState.Success -> currentState.copy(priceAlertAvailability = PriceAlertAvailability.Ready)
                else -> currentState
            }
        }
    }

    /**
     * The tracker receives the new params before they are stored, and the final assignment is
     * dropped unless the params state is Finished.
     */
    override fun selectTag(tag: SearchTag) {
        val updatedParams = tag.modify(travelParams).unlock()
        val updatedTag = tag.createNew(updatedParams)
        // The tag is always removed first and its rebuilt version is added only when it is still
        // selected, so selecting a tag whose change turns it off leaves it unselected.
        tagCloud.unselectTag(tag)
        when (updatedTag.isSelected) {
            true -> tagCloud.selectTag(updatedTag)
            false -> {}
        }
        eventTracker.onAddOrResetTag(travelParams = updatedParams, searchTag = updatedTag)
        travelParams = updatedParams
    }

    /**
     * Tags are matched by type; if no tag of this type is selected, nothing is reset or tracked.
     */
    override fun unselectTag(tag: SearchTag) {
        if (tag.type !in tagCloud.selectedTagTypes) {
            return
        }

        val updatedParams = tag.reset(travelParams).unlock()
        tagCloud.unselectTag(tag)
        eventTracker.onSearchFilterReset(travelParams = updatedParams, searchTag = tag)
        travelParams = updatedParams
    }

    /**
     * With showSkeleton false, the previous states stay visible until the first page arrives.
     * Whether an alert exists is read once here, so a create during the loop does not change the
     * flag passed to each page, though priceAlertDeletedNow is still read live.
     */
    suspend fun load(
        limit: Int,
        sharedItineraryId: String?,
        showSkeleton: Boolean,
        travelParams: TravelParams
    ): Unit = withContext(dispatchers.default) {
        if (showSkeleton) {
            onResultsLoading(travelParams)
        }

        val isPriceAlertExist = priceAlertCreationState.value is PriceAlertCreationState.Created

        load(travelParams, isPriceAlertExist, limit, sharedItineraryId)
    }

    private suspend fun load(
        travelParams: TravelParams,
        isPriceAlertCreated: Boolean,
        limit: Int,
        sharedItineraryId: String?
    ) {
        // Nullable so that the all-loaded event fires only once per load call.
        var now: Long? = System.currentTimeMillis()
        var isMorePending: Boolean = true
        var requestCount: Int = 1
        // Null on the first request; each success hands its token to the next request.
        var serverToken: String? = null

        while (isMorePending) {
            Timber.d("Loading %d results by %d request...", limit, requestCount)

            val resultsState = resultsEngine.load(
                travelParams = travelParams,
                limit = limit,
                serverToken = serverToken,
                sharedItineraryId = sharedItineraryId,
                requestSequenceNumber = requestCount
            )

            when (resultsState) {
                is IResultsState.Success -> {
                    // For example, on the 10th request a server reply with isMorePending true is
                    // copied with false, which ends the loop and is also what the itineraries
                    // state reports.
                    val resultsInfo = when (requestCount >= MORE_LOADING_GUARD) {
                        true -> resultsState.resultsInfo.copy(isMorePending = false)
                        false -> resultsState.resultsInfo
                    }

                    isMorePending = resultsInfo.isMorePending
                    // The token comes from the uncapped info, which is the same token because the
                    // copy changes only isMorePending.
                    serverToken = resultsState.resultsInfo.serverToken
                    Timber.d("Results successfully loaded, more loading=$isMorePending")
                    // Meta runs first so that tagCloud.update has run before the itineraries state
                    // reads the cloud's tags.
                    onMetaSuccess(travelParams, resultsInfo, isPriceAlertCreated)
                    onItinerariesSuccess(travelParams, resultsInfo, limit)

                    // Fires only on the final successful page; a loop ended by an error records no
                    // timing. The value is elapsed milliseconds truncated to Int.
                    if (!isMorePending && now != null) {
                        val time = (System.currentTimeMillis() - now).toInt()
                        eventTracker.onAllResultsLoadedEvent(travelParams, time, requestCount)
                        now = null
                    }
                }
                is IResultsState.Error -> {
                    // An error ends the loop, and the Error states replace whatever earlier pages
                    // published.
                    onResultsError(travelParams)
                    isMorePending = false
                }
            }

            // Runs after every request, on success and on error alike.
            resultsEngine.invalidate()
            requestCount++
        }
    }

    /**
     * Keeps the current tags visible inside Loading and marks the params Finished, so the setter
     * works while results load.
     */
    internal fun onResultsLoading(travelParams: TravelParams) {
        _availableTagsState.value = AvailableTagsState.Loading(availableTags = tagCloud.availableTags)
        _travelParamsState.value = TravelParamsState.Finished(travelParams = travelParams)
        _itinerariesState.value = ItinerariesState.Loading(travelParams = travelParams)
    }

    /**
     * Clears the cached itineraries so callers reading cachedItineraries see no stale results from
     * a prior page.
     */
    private fun onResultsError(travelParams: TravelParams) {
        cachedItineraries = emptyList()
        _availableTagsState.value = AvailableTagsState.Error
        _itinerariesState.value = ItinerariesState.Error(travelParams = travelParams, selectedTags = tagCloud.selectedTags)
    }

    private fun onItinerariesSuccess(
        travelParams: TravelParams,
        resultsInfo: ResultsInfo,
        limit: Int
    ) {
        // Each page replaces the cache rather than appending to it, so it holds whatever list the
        // engine returned last.
        cachedItineraries = resultsInfo.itineraries

        _itinerariesState.value = ItinerariesState.Success(
            travelParams = travelParams,
            availableTags = tagCloud.availableTags,
            selectedTags = tagCloud.selectedTags,
            itineraries = resultsInfo.itineraries,
            isMorePending = resultsInfo.isMorePending,
            limit = limit,
            numberOfResults = resultsInfo.meta.itinerariesCount,
            sortEligibility = resultsInfo.meta.sortEligibility,
            cherryPickTop3ResultsApplied = resultsInfo.meta.cherryPickTop3ResultsApplied,
            eligibleForKayakRemovalAbTest = resultsInfo.meta.eligibleForKayakRemovalAbTest,
            carriersDeeplinkEligibility = resultsInfo.meta.carriersDeeplinkEligibility
        )
    }

    private fun onMetaSuccess(
        travelParams: TravelParams,
        resultsInfo: ResultsInfo,
        isPriceAlertCreated: Boolean
    ) {
        val meta: ResultsMeta = resultsInfo.meta
        // Once onPriceAlertDelete has run, this is false for every later load from this instance
        // until onPriceAlertCreate runs, even when the meta says an alert exists.
        val isPriceAlertExists = when {
            (meta.priceAlertExists || isPriceAlertCreated).not() -> false
            priceAlertDeletedNow -> false
            else -> true
        }
        // Availability uses the combined flag, so a recent delete yields Ready rather than Created
        // whenever availability is not ruled out.
        val priceAlertAvailability = getPriceAlertAvailability(
            travelParams = travelParams,
            resultsInfo = resultsInfo,
            isPriceAlertCreated = isPriceAlertExists
        )
        // Tags are rebuilt from the params on every successful page, not kept from setup.
        val availableTags = searchTagFactory.create(travelParams)

        baggageEligibility = meta.baggageEligibility
        itinerariesCount = meta.itinerariesCount
        searchFingerprint = meta.searchFingerprint
        tagCloud.update(data = meta.tagData, tags = availableTags)
        travelTips = meta.travelTips

        // Both branches overwrite the creation state, so what this page reports replaces any
        // earlier create or delete recorded in the state.
        if (isPriceAlertExists) {
            val priceAlertId = meta.existingPriceAlertId?.toBase64(2) ?: ""
            _priceAlertCreationState.value = PriceAlertCreationState.Created(id = priceAlertId)
        } else {
            _priceAlertCreationState.value = PriceAlertCreationState.NotCreated
        }

        // Success replaces any Loading or Error state and carries the rebuilt tags.
        _availableTagsState.value = AvailableTagsState.Success(tags = availableTags, priceAlertAvailability = priceAlertAvailability)
    }

    private fun getPriceAlertAvailability(
        travelParams: TravelParams,
        resultsInfo: ResultsInfo,
        isPriceAlertCreated: Boolean
    ): PriceAlertAvailability {
        // Checks run in order: a multi-city search with an existing alert is still NotAvailable,
        // as is any page with no itineraries or no fingerprint; only the remaining cases choose
        // between Created and Ready.
        return when {
            travelParams.isAggregated || travelParams.isMultiCity || travelParams.isNomad -> PriceAlertAvailability.NotAvailable
            resultsInfo.itineraries.isEmpty() || resultsInfo.meta.searchFingerprint == null -> PriceAlertAvailability.NotAvailable
            else -> if (isPriceAlertCreated) PriceAlertAvailability.Created else PriceAlertAvailability.Ready
        }
    }

    /**
     * Both variants carry params; they differ only in whether the travelParams setter may replace
     * them.
     */
    sealed interface TravelParamsState {

        val travelParams: TravelParams

        data class Loading(override val travelParams: TravelParams) : TravelParamsState

        data class Finished(override val travelParams: TravelParams) : TravelParamsState
    }

    sealed interface ItinerariesState {

        object BeforeLoading : ItinerariesState

        /**
         * onResultsLoading builds this without selected tags, so it keeps the empty default, and
         * being private it cannot be read from outside.
         */
        data class Loading(
            val travelParams: TravelParams,
            private val selectedTags: Set<SearchTag> = emptySet()
        ) : ItinerariesState

        data class Error(
            val travelParams: TravelParams,
            val selectedTags: Set<SearchTag>
        ) : ItinerariesState

        /**
         * numberOfResults comes from the meta count, so it can differ from itineraries.size;
         * availableTags is private and cannot be read from outside.
         */
        data class Success(
            val travelParams: TravelParams,
            private val availableTags: Set<SearchTag>,
            val selectedTags: Set<SearchTag>,
            val itineraries: List<Itinerary>,
            val isMorePending: Boolean,
            val limit: Int,
            val numberOfResults: Int,
            val sortEligibility: SortEligibility?,
            val cherryPickTop3ResultsApplied: Boolean,
            val eligibleForKayakRemovalAbTest: Boolean?,
            val carriersDeeplinkEligibility: Boolean
        ) : ItinerariesState
    }
}
