package com.draviria.android.feature.mmb.bookinglist.api.navigation

import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.shared.utils.PersistentData

/**
 * The screen of the tab host's BOOKING tab.
 */
interface IBookingListNavContracts {

    /**
     * Whether the list opens the booking just confirmed.
     */
    data class Arguments(
        val openConfirmedBooking: Boolean = false,
    ) : PersistentData

    fun createBookingListFragment(arguments: Arguments): TabNavigationFragment
}
