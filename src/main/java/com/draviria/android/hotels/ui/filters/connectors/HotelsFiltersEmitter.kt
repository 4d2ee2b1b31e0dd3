/*
 * Write side of the filter result channel, which pushes each sorting result to observers.
 */
package com.draviria.android.hotels.ui.filters.connectors

import com.draviria.android.hotels.ui.filters.HotelsSortingViewModel

interface HotelsFiltersEmitter {
    fun emitResult(result: HotelsSortingViewModel.Result)
}
