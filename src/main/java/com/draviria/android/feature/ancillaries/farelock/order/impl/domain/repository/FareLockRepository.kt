/*
 * Builds one shared stream of fare lock state for the booking token held in memory. It merges an
 * itinerary request, a fare lock offers request and a flight price check with passenger counts,
 * affil id, the accepted price and the selected category. A new booking token cancels all work for
 * the old one. New counts or affil id, and each reload tick, restart only the offers and price
 * requests, while the itinerary is fetched once per token. Results are folded so a failed request
 * keeps the last loaded data and records the error, and the stream is shared in the app scope with
 * the latest value replayed.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferConfiguration
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.datasource.FareLockMemoryDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockOffers
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockPriceInfo
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.IRemoteOffersFilter
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.ItineraryInfo
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.Resource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockCheckFlightsNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockItineraryNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockOfferNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.IFareLockConfigRepository
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.runningFold
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import timber.log.Timber
import kotlin.time.Duration

/**
 * Holds no mutable fields of its own. All inputs come from the memory data source and the config
 * repository, and dispatchers and appScope are used only to build byDataSource.
 */
class FareLockRepository(
    dispatchers: Dispatchers,
    appScope: CoroutineScope,
    private val fareLockOfferNetworkDataSource: FareLockOfferNetworkDataSource,
    private val fareLockConfigRepository: IFareLockConfigRepository,
    private val fareLockMemoryDataSource: FareLockMemoryDataSource,
    private val itineraryDataSource: FareLockItineraryNetworkDataSource,
    private val checkFlightsDataSource: FareLockCheckFlightsNetworkDataSource,
    private val remoteOfferFilter: IRemoteOffersFilter
) {

    /**
     * Hot flow of the fare lock data for the current booking token. Emits null when there is no
     * booking token and when loading for a new booking token starts.
     */
    val byDataSource: Flow<FareLockData?> = fareLockMemoryDataSource.bookingToken
        .transformLatest { bookingToken ->
            emitAll(
                if (bookingToken == null) {
                    // With no token there is nothing to load, so a single null is emitted and
                    // nothing more happens until a token arrives.
                    flowOf(null)
                } else {
                    // This combine emits nothing until all four sources have produced a value.
                    // Because null categories are filtered out, no data appears until a category
                    // is selected. After that, a change in any source re-runs the lambda with the
                    // latest values of the others, so choosing another category triggers no new
                    // request. The null seed of runningFold is dropped by filterNotNull, and only
                    // the onStart null marks the load of a new token.
                    combine(
                        requestItinerary(bookingToken),
                        combine(
                            fareLockMemoryDataSource.passengerCounts,
                            fareLockMemoryDataSource.affilId
                        ) { counts, affilId ->
                            FareLockOfferConfiguration(bookingToken, counts, affilId)
                        }.repeatLastEvery(fareLockConfigRepository.getReloadInterval())
                            .transformLatest { configuration ->
                                emitAll(
                                    combine(
                                        requestFareLockOffers(configuration),
                                        requestFlightPrice(configuration)
                                    ) { offers, price ->
                                        Triple(configuration, offers, price)
                                    }
                                )
                            },
                        fareLockMemoryDataSource.acceptedItineraryPrice,
                        fareLockMemoryDataSource.selectedOfferCategory.filterNotNull()
                    ) { itinerary, (configuration, fareLockOffers, flightPrice), acceptedItineraryPrice, selectedFareLockCategory ->
                        ResourceData(
                            configuration,
                            fareLockOffers,
                            flightPrice,
                            itinerary,
                            acceptedItineraryPrice,
                            selectedFareLockCategory
                        )
                    }.runningFold<ResourceData, FareLockData?>(null) { previous, resourceData ->
                        FareLockData(
                            configuration = resourceData.configuration,
                            selectedFareLockOfferCategory = resourceData.selectedFareLockCategory,
                            fareLockOffers = toLastResourceData(
                                resourceData.fareLockOffers,
                                previous?.fareLockOffers
                            ),
                            flightPrice = toLastResourceData(
                                resourceData.flightPrice,
                                previous?.flightPrice
                            ),
                            itineraryInfo = toLastResourceData(
                                resourceData.itinerary,
                                previous?.itineraryInfo
                            ),
                            acceptedItineraryPrice = acceptedItineraryPriceForConfiguration(
                                configuration = resourceData.configuration,
                                userAccepted = resourceData.acceptedItineraryPrice,
                                accumulator = previous?.acceptedItineraryPrice,
                                lastLoadedData = resourceData.flightPrice
                            )
                        ).filterOffersByRemoteFilter()
                    }.filterNotNull()
                        .onStart<FareLockData?> { emit(null) }
                }
            )
        }.flowOn(dispatchers.default)
        .shareIn(appScope, SharingStarted.WhileSubscribed(5000L, 5000L), replay = 1)

    /**
     * Only the offer list is filtered. isUpToDate and newestError are kept. Because this runs
     * inside the fold, offers kept after an error are the already filtered ones.
     */
    private fun FareLockData.filterOffersByRemoteFilter() = this.copy(
        fareLockOffers = fareLockOffers.copy(
            data = fareLockOffers.data?.let { fareLockOffers ->
                fareLockOffers.copy(offers = remoteOfferFilter.filterAvailable(fareLockOffers.offers))
            }
        )
    )

    /**
     * Decides which price counts as accepted for the current passenger counts. For example, if the
     * accumulator holds (2 adults, 120.0) and the counts become 3 adults, the first two branches
     * fail. The result is null while the price loads, then (3 adults, loaded price).
     */
    private fun acceptedItineraryPriceForConfiguration(
        configuration: FareLockOfferConfiguration,
        userAccepted: Pair<PassengerCounts, Double>?,
        accumulator: Pair<PassengerCounts, Double>?,
        lastLoadedData: Resource<FareLockPriceInfo>
    ) = when {
        // An explicit user acceptance wins, but only while the counts it was made for are still
        // current.
        userAccepted?.first == configuration.passengerCounts -> userAccepted
        // Otherwise the price already remembered for these counts is kept, so a reload returning a
        // different price does not replace it.
        accumulator?.first == configuration.passengerCounts -> accumulator
        // The first price loaded for new counts becomes the baseline. An Error or NoData result
        // leaves the value null.
        lastLoadedData is Resource.Loaded -> Pair(
            configuration.passengerCounts,
            lastLoadedData.value.price
        )
        else -> null
    }

    /**
     * Merges one raw Resource into the previous state. Loaded replaces the data and clears the
     * error. Error keeps the old data, marks it stale and stores the exception. NoData returns the
     * prior state unchanged, or an empty stale state when there is none.
     */
    private fun <N> toLastResourceData(
        value: Resource<N>,
        lastResourceData: LastResourceData<N>?
    ) =
        (lastResourceData ?: LastResourceData<N>(isUpToDate = false, data = null, newestError = null)).let {
            // Example: the sequence Loaded(A), Error(e), NoData yields (true, A, null), then
            // (false, A, e), then (false, A, e) again.
            when (value) {
                is Resource.Loaded -> LastResourceData(
                    isUpToDate = true,
                    data = value.value,
                    newestError = null
                )
                is Resource.Error -> LastResourceData(
                    isUpToDate = false,
                    data = it.data,
                    newestError = value.exception
                )
                is Resource.NoData -> it
            }
        }

    /**
     * Cold single-emission flow. It sits outside the configuration branch, so it runs once per
     * booking token and not on reloads or count changes.
     */
    private fun requestItinerary(bookingToken: String): Flow<Resource<ItineraryInfo>> = flow {
        Timber.d("Requesting Itinerary")
        emit(
            itineraryDataSource.requestItinerary(
                bookingToken = bookingToken
            )
        )
    }

    /**
     * Runs anew for every emitted configuration, including identical repeats from the reload
     * timer. A missing affil id falls back to the configured default, and all three passenger
     * counts are sent.
     */
    private fun requestFlightPrice(configuration: FareLockOfferConfiguration): Flow<Resource<FareLockPriceInfo>> =
        flow {
            Timber.d("Requesting CheckFlights")
            emit(
                checkFlightsDataSource.requestPrice(
                    bookingToken = configuration.bookingToken,
                    affilId = configuration.affilId ?: fareLockConfigRepository.getDefaultAffilId(),
                    visitorId = fareLockConfigRepository.getVisitorId(),
                    adultCount = configuration.passengerCounts.adultCount,
                    childCount = configuration.passengerCounts.childCount,
                    infantCount = configuration.passengerCounts.infantCount
                )
            )
        }

    /**
     * Only the adult count is sent here. A change in children or infants still yields a new
     * configuration, so this request is restarted with the same parameters.
     */
    private fun requestFareLockOffers(configuration: FareLockOfferConfiguration): Flow<Resource<FareLockOffers>> =
        flow {
            Timber.d("Requesting FareLock")
            emit(
                fareLockOfferNetworkDataSource.requestFareLockOffer(
                    bookingToken = configuration.bookingToken,
                    affilId = configuration.affilId ?: fareLockConfigRepository.getDefaultAffilId(),
                    visitorId = fareLockConfigRepository.getVisitorId(),
                    adultCount = configuration.passengerCounts.adultCount
                )
            )
        }

    /**
     * Emits each upstream value and then re-emits it every [interval] until a newer value arrives.
     *
     * @param interval How long to delay before re-emitting the last value.
     */
    private fun <T> Flow<T>.repeatLastEvery(interval: Duration): Flow<T> =
        transformLatest { item ->
            emitAll(
                flow {
                    // The first emission is immediate, so a new configuration loads without
                    // waiting for an interval.
                    emit(item)

                    // The loop does not end by itself. transformLatest cancels it when upstream
                    // emits a new item, and cancellation downstream stops it too. Re-emitting an
                    // equal item is what drives the reload, because the downstream transformLatest
                    // restarts the requests on every emission.
                    while (true) {
                        // delay suspends and is cancellable, so cancelling during the wait stops
                        // the loop before the next emission.
                        delay(interval)
                        emit(item)
                    }
                }
            )
        }

    /**
     * One combined snapshot taken before the fold. Its Resource fields are the raw latest results,
     * which toLastResourceData then merges with the previous FareLockData.
     */
    private data class ResourceData(
        val configuration: FareLockOfferConfiguration,
        val fareLockOffers: Resource<FareLockOffers>,
        val flightPrice: Resource<FareLockPriceInfo>,
        val itinerary: Resource<ItineraryInfo>,
        val acceptedItineraryPrice: Pair<PassengerCounts, Double>?,
        val selectedFareLockCategory: FareLockOfferCategory
    )
}
