/*
 * Decides whether fare lock can be offered for a booking. A missing booking token or a disabled
 * feature flag short-circuits to NotAvailable. Otherwise the availability repository is queried
 * with an offer configuration built from the token, passenger counts and affiliate id, and its
 * answer is returned unchanged.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockAvailability
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferConfiguration
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase.IGetFareLockAvailabilityUseCase
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.repository.FareLockAvailabilityRepository
import com.draviria.android.feature.ancillaries.farelock.order.impl.remoteconfig.IFareLockConfigRepository

internal class GetFareLockAvailabilityUseCase(
    private val fareLockAvailabilityRepository: FareLockAvailabilityRepository,
    private val fareLockConfigRepository: IFareLockConfigRepository
) : IGetFareLockAvailabilityUseCase {

    override suspend operator fun invoke(
        bookingToken: String?,
        passengerCounts: PassengerCounts,
        affilId: String?
    ): FareLockAvailability {
        // The token check runs first, so for a null or empty token the config repository is never
        // consulted and no network-backed availability lookup happens.
        return if (!bookingToken.isNullOrEmpty() && fareLockConfigRepository.isFareLockEnabled()) {
            fareLockAvailabilityRepository.getFareLockAvailability(
                FareLockOfferConfiguration(bookingToken, passengerCounts, affilId)
            )
        } else {
            FareLockAvailability.NotAvailable
        }
    }
}
