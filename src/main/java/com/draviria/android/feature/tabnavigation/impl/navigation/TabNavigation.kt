/*
 * Turns navigation requests into actions that run later on the tab host. Each show method posts a
 * lambda to the event stream, and a host observing navigationEvent runs that lambda on itself: it
 * switches tab first, then pushes the fragment. The TargetScreen overloads build the fragment with
 * createTargetFragment and pass it to the fragment overloads without a tab, so tab takes the
 * interface default.
 */
package com.draviria.android.feature.tabnavigation.impl.navigation

import androidx.lifecycle.LiveData
import com.draviria.android.feature.deals.api.navigation.IDealsNavContracts
import com.draviria.android.feature.mmb.bookinglist.api.navigation.IBookingListNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.profile.api.navigation.IProfileNavContracts
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.search.navigation.api.SearchMode
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigation
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.ITabNavigationHost
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.util.LiveEvent
import com.draviria.android.shared.utils.PersistentData
import timber.log.Timber

internal class TabNavigation(
    private val bookingListNavContracts: IBookingListNavContracts,
    private val dealsNavContracts: IDealsNavContracts,
    private val mmbDetailNavContracts: IMmbDetailTabNavContracts,
    private val profileNavContracts: IProfileNavContracts,
    private val searchScreenNavContracts: ISearchScreenNavContracts
) : ITabNavigation {

    /**
     * Holds the pending action, which does nothing until a host that receives it from
     * navigationEvent invokes it with itself.
     */
    private val _navigationEvent = LiveEvent<(ITabNavigationHost) -> Unit>()

    /**
     * Exposed as read-only LiveData, so only this class can post actions.
     */
    override val navigationEvent: LiveData<(ITabNavigationHost) -> Unit> = _navigationEvent

    override fun showScreen(targetScreen: TargetScreen, payload: PersistentData?) = showScreen(createTargetFragment(targetScreen, payload))

    /**
     * The host is switched to the given tab before the push, so the fragment is pushed while that
     * tab is current.
     */
    override fun showScreen(fragment: TabNavigationFragment, tab: Tab) {
        _navigationEvent.value = { host ->
            host.switchTab(tab)
            host.pushTabNavigationFragment(fragment)
        }
    }

    override fun showOrRecreateScreen(targetScreen: TargetScreen, payload: PersistentData?) =
        showOrRecreateScreen(createTargetFragment(targetScreen, payload))

    /**
     * Same as showScreen except that the host is asked to push or recreate the fragment rather
     * than always push it.
     */
    override fun showOrRecreateScreen(fragment: TabNavigationFragment, tab: Tab) {
        _navigationEvent.value = { host ->
            host.switchTab(tab)
            host.pushOrRecreateTabNavigationFragment(fragment)
        }
    }

    override fun showSearch(source: Source) {
        // Search always opens in TRAVEL mode with the caller's source and goes through the
        // recreate path. Wrapping the source in Arguments means the safe cast in
        // createTargetFragment succeeds.
        showOrRecreateScreen(TargetScreen.SEARCH, ISearchScreenNavContracts.Arguments(SearchMode.TRAVEL, source))
    }

    /**
     * Arguments must be the type the target screen expects; SEARCH, MMB (the list as the tab opens it)
     * and DEALS also open without them, for MMB_DETAIL a wrong type or null fails the cast and throws.
     * PROFILE ignores them.
     */
    fun createTargetFragment(targetScreen: TargetScreen, arguments: PersistentData?): TabNavigationFragment {
        Timber.d("createTargetFragment(): targetScreen: %s, arguments: %s", targetScreen, arguments)
        return when (targetScreen) {
            // A null payload, or a payload of another type, becomes null through the safe cast and
            // is passed on as null.
            TargetScreen.SEARCH -> searchScreenNavContracts.createSearchScreen(arguments as? ISearchScreenNavContracts.Arguments)
            // For example, a null payload or a DEALS argument object falls back to a fresh default
            // Arguments().
            TargetScreen.MMB -> bookingListNavContracts.createBookingListFragment(arguments as? IBookingListNavContracts.Arguments ?: IBookingListNavContracts.Arguments())
            TargetScreen.MMB_DETAIL -> mmbDetailNavContracts.createMmbDetailFragment(arguments as MmbDetailArguments)
            // As with SEARCH, a mismatched payload reaches the deals screen as null.
            TargetScreen.DEALS -> dealsNavContracts.createDeals(arguments as? IDealsNavContracts.Arguments)
            // Any payload is dropped here.
            TargetScreen.PROFILE -> profileNavContracts.createProfile()
        }
    }
}
