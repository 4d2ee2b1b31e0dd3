/*
 * Exposes the repository's refresh through the public interface and suspends until it ends.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase

import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IRefreshBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.repository.BookingListRepository

internal class RefreshBookingListUseCase(
    private val repository: BookingListRepository,
) : IRefreshBookingListUseCase {

    /**
     * Waits behind any refresh that already holds the repository's mutex.
     */
    override suspend fun invoke() = repository.refresh()
}
