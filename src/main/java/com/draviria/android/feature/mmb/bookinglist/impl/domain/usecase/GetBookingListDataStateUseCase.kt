/*
 * Gives the UI layer the repository's download-state flow as it is.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase

import com.draviria.android.feature.mmb.bookinglist.impl.domain.model.BookingListDataState
import com.draviria.android.feature.mmb.bookinglist.impl.domain.repository.BookingListRepository
import kotlinx.coroutines.flow.StateFlow

internal class GetBookingListDataStateUseCase(
    private val repository: BookingListRepository,
) {

    /**
     * Returns the same StateFlow on every call, so all collectors share one state.
     */
    operator fun invoke(): StateFlow<BookingListDataState> = repository.dataState
}
