/*
 * Defines a suspending use case that resolves fare lock availability from an optional booking
 * token, passenger counts and an optional affilId that defaults to null.
 */
package com.draviria.android.feature.ancillaries.farelock.order.api.domain.usecase

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockAvailability
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts

interface IGetFareLockAvailabilityUseCase {

    suspend operator fun invoke(
        bookingToken: String?,
        passengerCounts: PassengerCounts,
        affilId: String? = null,
    ): FareLockAvailability
}
