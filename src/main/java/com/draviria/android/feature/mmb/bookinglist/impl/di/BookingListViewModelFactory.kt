/*
 * Builds the booking list screen's view model for Koin from eight dependencies, all resolved from
 * the given scope. This includes the SavedStateHandle, which is taken from the scope rather than
 * from the ParametersHolder. The holder is ignored, so parameters a caller passes have no effect.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.di

import androidx.lifecycle.SavedStateHandle
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.bookinglist.api.domain.usecase.IRefreshBookingListUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.tracking.BookingListEventTracker
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetBookingListDataStateUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.perf.BookingListMeasureLog
import com.draviria.android.feature.mmb.bookinglist.impl.ui.BookingListViewModel
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.usecase.GetBannerVisualUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.usecase.GetSortedBookingListsVisualsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Factory implementation for [BookingListViewModel]
 */
internal class BookingListViewModelFactory : Function2<Scope, ParametersHolder, BookingListViewModel> {
    override fun invoke(
        koinScope: Scope,
        it: ParametersHolder
    ): BookingListViewModel {
        // Arguments are positional, so their order must match the view model constructor's
        // parameter order. The types here all differ, so a swap fails to compile only where the
        // constructor's parameter types differ too.
        return BookingListViewModel(
            koinScope.get<SavedStateHandle>(),
            koinScope.get<ILoginEngine>(),
            koinScope.get<GetBannerVisualUseCase>(),
            koinScope.get<GetSortedBookingListsVisualsUseCase>(),
            koinScope.get<GetBookingListDataStateUseCase>(),
            koinScope.get<IRefreshBookingListUseCase>(),
            koinScope.get<BookingListEventTracker>(),
            koinScope.get<BookingListMeasureLog>()
        )
    }
}
