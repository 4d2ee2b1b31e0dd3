/*
 * Read side of the filter result channel, which exposes the stream of sorting results to
 * subscribers.
 */
package com.draviria.android.hotels.ui.filters.connectors

import com.draviria.android.hotels.ui.filters.HotelsSortingViewModel
import io.reactivex.Observable

interface HotelsFiltersObserver {
    fun observeResult(): Observable<HotelsSortingViewModel.Result>
}
