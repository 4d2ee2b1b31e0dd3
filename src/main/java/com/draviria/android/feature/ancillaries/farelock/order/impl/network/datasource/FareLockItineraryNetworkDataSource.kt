/*
 * Loads the itinerary for a booking token from the pre-booking config service, passing the
 * resource locale code as the language, and maps it to ItineraryInfo. A thrown error becomes
 * Resource.Error and a null response becomes Resource.NoData. Otherwise the mapper builds the
 * itinerary from the token and the response.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.ItineraryInfo
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.Resource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockPrebookingApiService
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.mapper.ItineraryInfoMapper
import com.draviria.android.shared.base.locale.ILocaleProvider

class FareLockItineraryNetworkDataSource(
    private val prebookingService: FareLockPrebookingApiService,
    private val itineraryInfoMapper: ItineraryInfoMapper,
    private val localeProvider: ILocaleProvider,
) {
    suspend fun requestItinerary(bookingToken: String): Resource<ItineraryInfo> {
        val bookingDetailsResponse = runCatching {
            // Because fold is inline, the return in onFailure exits requestItinerary itself, so
            // the mapping below runs only on success.
            prebookingService.requestPreBookingConfig(bookingToken, localeProvider.resourceLocaleCode)
        }.fold(
            onSuccess = { it },
            onFailure = { error -> return Resource.Error(error) }
        )
        return if (bookingDetailsResponse == null) {
            Resource.NoData()
        } else {
            Resource.Loaded(
                itineraryInfoMapper.from(
                    bookingToken = bookingToken,
                    response = bookingDetailsResponse
                )
            )
        }
    }
}
