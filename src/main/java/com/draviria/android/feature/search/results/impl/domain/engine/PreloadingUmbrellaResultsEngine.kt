/*
 * Fetches search results in the background ahead of an explicit load, then hands the cached state
 * back when the same trip is loaded. prepare decides from two tests whether to relaunch, stop or
 * leave the preload alone: whether the params are supported, and whether they differ from the
 * stored ones or have outlived TIME_TO_LIVE. start records the converted params and the start
 * time, then launches preLoad in appScope. preLoad pages through results, storing each state in
 * result. load cancels any running preload and returns either that cached state or a fresh load
 * from the wrapped engine.
 */
package com.draviria.android.feature.search.results.impl.domain.engine

import com.draviria.android.feature.search.results.api.domain.IPreloadingResultsEngine
import com.draviria.android.feature.search.results.api.domain.IResultsState
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.convertNomadToReturn
import com.draviria.android.feature.search.travelparams.api.isNomadConvertibleToReturn
import com.draviria.android.feature.travelitinerary.domain.TravelType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.Duration
import org.joda.time.Instant
import timber.log.Timber

class PreloadingUmbrellaResultsEngine(
    private val appScope: CoroutineScope,
    private val umbrellaResultsEngine: UmbrellaResultsEngine
) : IPreloadingResultsEngine {

    private var job: Job? = null
    private var result: IResultsState? = null
    private var travelParams: TravelParams? = null
    /**
     * EPOCH marks no preload, so its age always exceeds TIME_TO_LIVE.
     */
    private var timestamp: Instant = Instant.EPOCH
    private var resultsPreloaded: (Int) -> Unit = {}

    override suspend fun load(
        travelParams: TravelParams,
        limit: Int,
        serverToken: String?,
        sharedItineraryId: String?,
        requestSequenceNumber: Int
    ): IResultsState {
        // Reads the cached state once, so the check and the returned value are the same object
        // even though the field is reset below.
        val result = result
        // Any running preload is cancelled on every load, even when the cached state is returned,
        // so no later pages are fetched in the background.
        stop()

        return if (!isChanged(travelParams) && result != null) {
            // A partial page is returned once and dropped, so the next load with the same params
            // falls through to the wrapped engine instead of repeating it.
            if (result is IResultsState.Success && result.resultsInfo.isMorePending) this.result = null
            result
        } else {
            umbrellaResultsEngine.load(
                travelParams = travelParams,
                limit = limit,
                serverToken = serverToken,
                sharedItineraryId = sharedItineraryId,
                requestSequenceNumber = requestSequenceNumber
            )
        }
    }

    override fun prepare(travelParams: TravelParams, resultsPreloaded: (Int) -> Unit) {
        // The callback is replaced even when nothing is relaunched, so a preload still running
        // reports to the newest callback.
        this.resultsPreloaded = resultsPreloaded
        when {
            isSupported(travelParams) && isChanged(travelParams) -> {
                Timber.d("supported and changed -> relaunching")
                stop()
                clear()
                start(travelParams)
            }
            isSupported(travelParams) && isChanged(travelParams).not() -> Timber.d("supported and not changed -> nothing")
            // Clearing the stored params and result keeps load from returning state that belongs
            // to earlier params.
            isSupported(travelParams).not() && isChanged(travelParams) -> {
                Timber.d("not supported and changed -> stopping")
                stop()
                clear()
            }
            isSupported(travelParams).not() && isChanged(travelParams).not() -> Timber.d("not supported and not changed -> nothing")
        }
    }

    /**
     * Only cancels the job; the stored params and result stay, so load can still return what was
     * already preloaded.
     */
    override fun invalidate() {
        stop()
    }

    private fun start(travelParams: TravelParams) {
        // Stored params are the converted ones, so later comparisons convert the nomad input the
        // same way before unify().
        val loadTravelParams = if (travelParams.isNomadConvertibleToReturn()) travelParams.convertNomadToReturn() else travelParams
        // The TTL counts from launch, not from completion of the last page.
        timestamp = Instant.now()
        this.travelParams = loadTravelParams
        job = appScope.launch {
            preLoad(loadTravelParams)
        }
    }

    private suspend fun preLoad(travelParams: TravelParams) {
        var serverToken: String? = null
        var requestSequenceNumber = 1
        var morePending: Boolean

        // Keeps requesting further pages while the server reports more results pending
        do {
            val loadingResult = umbrellaResultsEngine.load(
                travelParams = travelParams,
                limit = 20,
                serverToken = serverToken,
                requestSequenceNumber = requestSequenceNumber
            )
            result = loadingResult
            // A non-success state ends the loop but is still kept in result.
            morePending = (loadingResult as? IResultsState.Success)?.let { success ->
                if (requestSequenceNumber == 1) {
                    Timber.d("first results preloaded")
                    // Fires only for the first page, with that page's itinerary count.
                    resultsPreloaded(success.resultsInfo.itineraries.size)
                }

                // Each page's token feeds the next request: page 1 goes with sequence 1 and a null
                // token, page 2 with sequence 2 and page 1's token.
                requestSequenceNumber++
                serverToken = success.resultsInfo.serverToken
                success.resultsInfo.isMorePending
            } ?: false
        } while (morePending)

        Timber.d("preloading is finished")
    }

    private fun clear() {
        travelParams = null
        result = null
        timestamp = Instant.EPOCH
    }

    private fun stop() {
        job?.cancel()
        job = null
    }

    private fun isSupported(travelParams: TravelParams): Boolean {
        val travelType = travelParams.travelType
        return listOf(TravelType.ONE_WAY, TravelType.RETURN).contains(travelType) || travelParams.isNomadConvertibleToReturn()
    }

    /**
     * True when params differ, ignoring sort type and comparing nomad-convertible input in its
     * converted form, or when the preload is older than TIME_TO_LIVE. After clear() the null
     * params and EPOCH timestamp always
     * count as changed.
     */
    private fun isChanged(newTravelParams: TravelParams) =
        (if (newTravelParams.isNomadConvertibleToReturn()) newTravelParams.convertNomadToReturn() else newTravelParams)
            .unify() != this.travelParams?.unify() ||
            Duration(timestamp, Instant.now()) > TIME_TO_LIVE

    /**
     * Keeps only the first sector and the default sort, so params that differ only in sort type or
     * in later sectors compare equal; first() throws on an empty sector list.
     */
    private fun TravelParams.unify() = copy(
        sortType = TravelParams.Default.SORT_TYPE,
        sectors = listOf(sectors.first())
    )

    private companion object {
        // A preload started six minutes ago counts as changed, so prepare relaunches it and load
        // goes to the wrapped engine.
        private val TIME_TO_LIVE: Duration = Duration.standardMinutes(5)
    }
}
