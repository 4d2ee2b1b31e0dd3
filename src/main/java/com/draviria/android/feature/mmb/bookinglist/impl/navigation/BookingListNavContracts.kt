/*
 * Supplies the booking list screen through IBookingListNavContracts, so callers get a
 * TabNavigationFragment without depending on the implementation's own fragment class.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.navigation

import com.draviria.android.feature.mmb.bookinglist.api.navigation.IBookingListNavContracts
import com.draviria.android.feature.mmb.bookinglist.impl.ui.BookingListFragment
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment

class BookingListNavContracts(
    private val tabNavigationContracts: ITabNavigationContracts,
) : IBookingListNavContracts {

    /**
     * Passes the caller's arguments straight to BookingListFragment.newInstance and returns a new
     * fragment on each call.
     */
    override fun createBookingListFragment(
        arguments: IBookingListNavContracts.Arguments,
    ): TabNavigationFragment = BookingListFragment.newInstance(arguments)
}
