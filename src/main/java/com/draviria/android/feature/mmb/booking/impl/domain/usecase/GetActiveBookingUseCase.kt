/*
 * Returns the active booking from Realm as a suspend call, or null when none is found or the
 * lookup fails.
 */
package com.draviria.android.feature.mmb.booking.impl.domain.usecase

import com.draviria.android.core.helper.RealmHelper
import com.draviria.android.feature.mmb.booking.api.domain.usecase.IGetActiveBookingUseCase
import com.draviria.android.feature.realm.api.domain.deprecated.IBooking
import com.draviria.android.shared.utils.extension.getOrNullWithLog

import kotlinx.coroutines.rx2.awaitSingleOrNull

class GetActiveBookingUseCase(
    private val realmHelper: RealmHelper,
) : IGetActiveBookingUseCase {

    override suspend fun invoke(): IBooking? {
        // runCatching turns any exception from the Rx source or from awaiting it into a failed
        // Result instead of throwing to the caller.
        val booking = runCatching {
            realmHelper.getActiveBooking().awaitSingleOrNull()
        }
        // An empty source already gives null through awaitSingleOrNull, and a failure is mapped by
        // getOrNullWithLog.
        return booking.getOrNullWithLog()
    }
}
