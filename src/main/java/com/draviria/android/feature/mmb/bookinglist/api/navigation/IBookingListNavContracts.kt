package com.draviria.android.feature.mmb.bookinglist.api.navigation

import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.shared.utils.PersistentData

interface IBookingListNavContracts {
    /**
     * openConfirmedBooking: the list opens the upcoming booking at once (after a booking is made).
     */
    class Arguments(
        val openConfirmedBooking: Boolean = false
    ) : PersistentData

    fun createBookingListFragment(arguments: Arguments): TabNavigationFragment
}
