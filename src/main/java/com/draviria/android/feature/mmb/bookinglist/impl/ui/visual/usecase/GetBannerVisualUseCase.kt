/*
 * Joins four flows with combine and lets the factory build the banner from their latest values,
 * running on the default dispatcher.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.usecase

import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetBookingListDataStateUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.domain.usecase.GetSortedBookingListsUseCase
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BannerVisual
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.factory.BannerVisualFactory
import com.draviria.android.shared.utils.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn

/**
 * The banner above the list, following the account, the bookings, the download state and whether
 * the user dismissed the sign-in offer.
 */
internal class GetBannerVisualUseCase(
    private val dispatchers: Dispatchers,
    private val loginEngine: ILoginEngine,
    private val bannerVisualFactory: BannerVisualFactory,
    private val getSortedBookingListsUseCase: GetSortedBookingListsUseCase,
    private val getBookingListDataStateUseCase: GetBookingListDataStateUseCase,
) {

    /**
     * combine waits until each of the four flows has emitted once, then recomputes whenever any of
     * them changes. For example, dismissing sign-in alone yields a new banner from the latest
     * values of the other three. Only isError is read from the data state, yet the combine still
     * runs again when its other fields change.
     */
    operator fun invoke(isSignInDismissed: Flow<Boolean>): Flow<BannerVisual?> = combine(
        loginEngine.account,
        getSortedBookingListsUseCase(),
        getBookingListDataStateUseCase(),
        isSignInDismissed,
    ) { account, bookings, dataState, isDismissed ->
        bannerVisualFactory.from(
            account = account,
            bookings = bookings,
            isError = dataState.isError,
            isSignInDismissed = isDismissed,
        )
    }.flowOn(dispatchers.default)
}
