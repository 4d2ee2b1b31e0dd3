/*
 * Holds one notification counter for each of the search, booking and profile tabs. Each counter
 * starts at 0 and is tied to that tab's index from TabNavigationViewModel.Tab. Counts are changed
 * in place on these shared instances, so callers holding a TabNotification see updates.
 */
package com.evtevia.skypicker.model

import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel

class TabNotifications {

    /**
     * tabIndex is private and is exposed only through toString.
     */
    val searchNotification = TabNotification(0, TabNavigationViewModel.Tab.SEARCH.index)

    val bookingNotification = TabNotification(0, TabNavigationViewModel.Tab.BOOKING.index)

    val profileNotification = TabNotification(0, TabNavigationViewModel.Tab.PROFILE.index)

    // region public type
    class TabNotification(var count: Int, private val tabIndex: Int) {

        override fun toString(): String {
            return "TabNotification(count=$count, tabIndex=$tabIndex)"
        }
    }
    // endregion

    fun setProfileCount(count: Int) {
        // No range check is made, so zero or negative counts are stored as given.
        profileNotification.count = count
    }

    override fun toString(): String {
        return "TabNotifications(searchNotification=$searchNotification, bookingNotification=" +
            "$bookingNotification, profileNotification=$profileNotification)"
    }
}
