/*
 * Requests fare lock offers for a booking and returns them as a Resource. It builds a
 * FareLockOffersRequest with one adult passenger per adultCount, the single ancillary fare_lock,
 * EUR currency and the locale language. The reply is mapped with FareLockMapper. An empty offer
 * list is treated as an error, just like a failed call.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.network.datasource

import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockOffers
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.Resource
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.FareLockOffersApiService
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.mapper.FareLockMapper
import com.draviria.android.feature.ancillaries.farelock.order.impl.network.model.FareLockOffersRequest
import com.draviria.android.shared.base.locale.ILocaleProvider

class FareLockOfferNetworkDataSource(
    private val fareLockOffersApiService: FareLockOffersApiService,
    private val fareLockMapper: FareLockMapper,
    private val localeProvider: ILocaleProvider,
) {

    suspend fun requestFareLockOffer(
        bookingToken: String,
        affilId: String,
        visitorId: String,
        adultCount: Int
    ): Resource<FareLockOffers> {
        val response = runCatching {
            fareLockOffersApiService.getOffers(
                FareLockOffersRequest(
                    passengers = buildList(capacity = adultCount) {
                        repeat(adultCount) {
                            add(FareLockOffersRequest.Passenger("adult"))
                        }
                    },
                    ancillaries = listOf("fare_lock"),
                    bookingToken = bookingToken,
                    currency = "EUR",
                    language = localeProvider.languageCode,
                    visitorId = visitorId,
                    affilId = affilId
                )
            )
        }.fold(
            onSuccess = { fareLockMapper.from(it) },
            onFailure = { error -> return Resource.Error(error) }
        )
        // An empty offer list after mapping is reported as an Error, so callers get Loaded only
        // when there is at least one offer.
        return if (response.offers.isEmpty()) {
            Resource.Error(Error("No offers provided or any required parameter is null"))
        } else {
            Resource.Loaded(response)
        }
    }
}
