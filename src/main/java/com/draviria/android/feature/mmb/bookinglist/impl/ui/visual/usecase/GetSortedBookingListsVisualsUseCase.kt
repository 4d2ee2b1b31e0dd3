/*
 * Turns the sorted booking lists into the list's visuals. Each new pair of future and past lists,
 * and each locale change, makes the visual factory rebuild all visuals on the default dispatcher.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.usecase

import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetSortedBookingListsUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.SortedBookingsVisuals
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.factory.BookingVisualFactory
import com.draviria.android.shared.base.locale.ILocaleProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The sorted bookings as the list shows them; built again when the app's locale changes, as the
 * city names follow it.
 */
internal class GetSortedBookingListsVisualsUseCase(
    private val dispatchers: Dispatchers,
    private val localeProvider: ILocaleProvider,
    private val bookingVisualFactory: BookingVisualFactory,
    private val getSortedBookingListsUseCase: GetSortedBookingListsUseCase,
) {

    /**
     * combine emits only after both flows have a value, then again when either one changes. The
     * locale value is discarded, so a locale change just re-sends the latest bookings. flowOn runs
     * the combining and the mapping off the collector's thread.
     */
    operator fun invoke(): Flow<SortedBookingsVisuals> =
        combine(getSortedBookingListsUseCase(), localeProvider.localeFlow) { bookings, _ -> bookings }
            .map { bookings -> bookingVisualFactory.from(bookings.future, bookings.past) }
            .flowOn(dispatchers.default)
}
