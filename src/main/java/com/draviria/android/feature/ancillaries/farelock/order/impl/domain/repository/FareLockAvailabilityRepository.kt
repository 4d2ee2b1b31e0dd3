/*
 * Works out whether a fare lock can be offered for a booking configuration by fetching fare lock
 * offers and the flight price concurrently, then merging both results into a single
 * FareLockAvailability. getFareLockAvailability drives the flow: it rejects unsupported
 * configurations, starts both requests, and passes the loaded values to toFareLockAvailability.
 * That step uses the offer filter to choose the preselected offer and the config repository to
 * decide banner visibility. Both request methods take the affiliate id and visitor id from the
 * config repository.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockAvailability
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferConfiguration
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockOffers
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockPriceInfo
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.IRemoteOffersFilter
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.Resource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockCheckFlightsNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockOfferNetworkDataSource
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.IFareLockConfigRepository

import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

import timber.log.Timber

internal class FareLockAvailabilityRepository(
    private val fareLockOfferNetworkDataSource: FareLockOfferNetworkDataSource,
    private val fareLockConfigRepository: IFareLockConfigRepository,
    private val checkFlightsDataSource: FareLockCheckFlightsNetworkDataSource,
    private val remoteOfferFilter: IRemoteOffersFilter
) {
    suspend fun getFareLockAvailability(
        configuration: FareLockOfferConfiguration
    ): FareLockAvailability {
        // An unsupported configuration returns at once, and neither network request is started.
        if (!configuration.isSupported) {
            return FareLockAvailability.NotAvailable
        }

        // Both async requests start before either is awaited, so they run concurrently. Because
        // this is a supervisorScope, one child failing does not cancel its sibling.
        return supervisorScope {
            val fareLockOffersRequest = async { requestFareLockOffer(configuration) }
            val flightPriceRequest = async { requestFlightPrice(configuration) }

            val fareOfferResource = fareLockOffersRequest.await()
            val flightPriceResource = flightPriceRequest.await()

            // Availability requires both results to be Loaded. Any other Resource state from
            // either source produces NotAvailable.
            if (fareOfferResource is Resource.Loaded &&
                flightPriceResource is Resource.Loaded
            ) {
                toFareLockAvailability(
                    configuration,
                    fareOfferResource.value.offers,
                    flightPriceResource.value
                )
            } else {
                FareLockAvailability.NotAvailable
            }
        }
    }

    private fun toFareLockAvailability(
        configuration: FareLockOfferConfiguration,
        offers: List<FareLockOffer>,
        flightPriceInfo: FareLockPriceInfo
    ): FareLockAvailability {
        // A null preselected offer, for example when the filter finds no match in the list, makes
        // the result NotAvailable even though both requests loaded.
        val preselectedOffer = remoteOfferFilter.resolvePreselectedOffer(offers) ?: return FareLockAvailability.NotAvailable
        return FareLockAvailability.Available(
            isBannerVisible = fareLockConfigRepository.isFareLockBannerVisible(),
            configuration = configuration,
            fareLockOffer = preselectedOffer,
            itineraryPrice = flightPriceInfo.price,
            availableOfferCategories = offers.map { it.offerCategory }
        )
    }

    internal suspend fun requestFlightPrice(
        configuration: FareLockOfferConfiguration
    ): Resource<FareLockPriceInfo> {
        Timber.d("Requesting CheckFlights")
        return checkFlightsDataSource.requestPrice(
            bookingToken = configuration.bookingToken,
            affilId = configuration.affilId ?: fareLockConfigRepository.getDefaultAffilId(),
            visitorId = fareLockConfigRepository.getVisitorId(),
            adultCount = configuration.passengerCounts.adultCount,
            childCount = configuration.passengerCounts.childCount,
            infantCount = configuration.passengerCounts.infantCount
        )
    }

    internal suspend fun requestFareLockOffer(
        configuration: FareLockOfferConfiguration
    ): Resource<FareLockOffers> {
        Timber.d("Requesting FareLock")
        // Only the adult count is sent here, whereas the price request also sends child and infant
        // counts.
        return fareLockOfferNetworkDataSource.requestFareLockOffer(
            bookingToken = configuration.bookingToken,
            affilId = configuration.affilId ?: fareLockConfigRepository.getDefaultAffilId(),
            visitorId = fareLockConfigRepository.getVisitorId(),
            adultCount = configuration.passengerCounts.adultCount
        )
    }
}
