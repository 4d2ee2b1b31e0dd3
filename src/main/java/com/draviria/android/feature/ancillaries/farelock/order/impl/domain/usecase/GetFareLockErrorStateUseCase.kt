/*
 * Turns each emission of the fare lock repository into one FareLockError, taking the first case
 * that matches in a fixed priority. A missing snapshot means no error. Next, a sold-out error from
 * the latest price request wins even over cached data, then any missing piece of initial data is
 * reported. For fully loaded data, checkLoaded ranks problems with the offers and the price.
 * Staleness, taken from the three resources' isUpToDate flags, is reported only when no more
 * specific problem applies.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockError
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockPriceInfo
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockData
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource.FareLockCheckFlightsNetworkDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class GetFareLockErrorStateUseCase(
    private val fareLockRepository: FareLockRepository
) {

    operator fun invoke(): Flow<FareLockError> {
        // The error is recomputed on every repository emission, so it always follows the latest
        // snapshot. The mapping itself keeps no state.
        return fareLockRepository.byDataSource.map { dataSource ->
            when {
                /**
                 * First load dataSource can be null
                 */
                dataSource == null -> FareLockError.NoError

                /**
                 * This error has ignored any cached old values
                 */
                isFlightSoldOut(dataSource) -> FareLockError.FlightSoldOut

                /**
                 * Initial check to have at least some data
                 */
                dataSource.itineraryInfo.data == null ||
                    dataSource.flightPrice.data == null ||
                    dataSource.fareLockOffers.data == null -> FareLockError.NoInitialData

                else -> {
                    // The NoInitialData branch above has caught any null data.
                    val flightPrice = dataSource.flightPrice.data
                    checkLoaded(
                        fareLockOffers = dataSource.fareLockOffers.data.offers,
                        flightPrice = flightPrice,
                        acceptedItineraryPrice = dataSource.acceptedItineraryPrice?.second,
                        selectedFareLockOffer = dataSource.selectedFareLockOffer,
                        isOutdated = isOutdated(dataSource)
                    )
                }
            }
        }
    }

    /**
     * Order matters here. A missing selection among several offers is reported before empty
     * offers, and a price above the selected offer's limit is reported before a plain price
     * change. Example: accepted 100.0, current 120.0 and limit 110.0 give PriceOverLimit(100.0,
     * 120.0). With a limit of 130.0 the same prices give PriceChanged(100.0, 120.0).
     */
    @Suppress("ReturnCount")
    internal fun checkLoaded(
        fareLockOffers: List<FareLockOffer>,
        flightPrice: FareLockPriceInfo,
        acceptedItineraryPrice: Double?,
        selectedFareLockOffer: FareLockOffer?,
        isOutdated: Boolean
    ): FareLockError {
        return when {
            isChosenCategorySoldOut(fareLockOffers, selectedFareLockOffer) -> FareLockError.ChosenOfferCategorySoldOut
            isOffersSoldOut(fareLockOffers) -> FareLockError.OffersSoldOut
            acceptedItineraryPrice != null && isOverLimit(flightPrice, selectedFareLockOffer) ->
                FareLockError.PriceOverLimit(acceptedItineraryPrice, flightPrice.price)
            // isPriceChange returns true only when the accepted price is non-null, so the !! is
            // reached only with a value.
            isPriceChange(flightPrice, acceptedItineraryPrice) ->
                FareLockError.PriceChanged(acceptedItineraryPrice!!, flightPrice.price)
            isOutdated -> FareLockError.Outdated
            else -> FareLockError.NoError
        }
    }

    /**
     * Doubles are compared exactly, so any difference counts as a change. With no accepted price,
     * nothing counts as a change.
     */
    private fun isPriceChange(
        flightPrice: FareLockPriceInfo,
        acceptedItineraryPrice: Double?
    ) =
        acceptedItineraryPrice != null && acceptedItineraryPrice != flightPrice.price

    private fun isOverLimit(
        flightPrice: FareLockPriceInfo,
        selectedFareLockOffer: FareLockOffer?
    ): Boolean {
        return selectedFareLockOffer != null &&
            flightPrice.price > selectedFareLockOffer.ticketsPriceLimit
    }

    internal fun isFlightSoldOut(dataSource: FareLockData): Boolean {
        return dataSource.flightPrice.newestError is FareLockCheckFlightsNetworkDataSource.SoldOutException
    }

    /**
     * With exactly one offer, a missing selection is not an error. With no offers this returns
     * false, and isOffersSoldOut reports the empty list instead.
     */
    private fun isChosenCategorySoldOut(fareLockOffers: List<FareLockOffer>, selectedFareLockOffer: FareLockOffer?): Boolean =
        selectedFareLockOffer == null && fareLockOffers.size > 1

    private fun isOffersSoldOut(fareLockOffers: List<FareLockOffer>) = fareLockOffers.isEmpty()

    /**
     * True when the last request for any of the three resources failed, even though their older
     * data is still present.
     */
    internal fun isOutdated(dataSource: FareLockData) =
        !dataSource.fareLockOffers.isUpToDate || !dataSource.itineraryInfo.isUpToDate || !dataSource.flightPrice.isUpToDate
}
