package com.draviria.android.feature.tabnavigation.impl.ui

import android.content.Intent
import android.os.Bundle
import androidx.compose.runtime.getValue
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.extension.toMap
import com.draviria.android.feature.deals.api.navigation.IDealsNavContracts
import com.draviria.android.feature.mmb.bookinglist.api.navigation.IBookingListNavContracts
import com.draviria.android.feature.profile.api.navigation.IProfileNavContracts
import com.draviria.android.feature.rate.api.navigation.IRateNavContracts
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigation
import com.draviria.android.feature.tabnavigation.api.ui.ITabNavigationHost
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.tabnavigation.impl.R
import com.draviria.android.feature.tabnavigation.impl.databinding.ActivityTabNavigationBinding
import com.draviria.android.feature.tabnavigation.impl.navigation.TabNavigation
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.compose.AppTheme
import com.draviria.android.shared.ui.view.base.BaseActivity
import com.draviria.android.shared.ui.view.navigation.BaseNavigationAction
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import timber.log.Timber

/**
 * The tab host: search, bookings, deals and profile, each tab with its own back stack of
 * TabNavigationFragments, and the navigation bar below them.
 */
internal class TabNavigationActivity :
    BaseActivity<ActivityTabNavigationBinding>(R.layout.activity_tab_navigation),
    ITabNavigationHost {

    override val viewModel: TabNavigationViewModel by stateViewModel()

    private val rateNavContracts: IRateNavContracts by inject()
    private val searchScreenNavContracts: ISearchScreenNavContracts by inject()
    private val bookingListNavContracts: IBookingListNavContracts by inject()
    private val dealsNavContracts: IDealsNavContracts by inject()
    private val profileNavContracts: IProfileNavContracts by inject()
    private val tabNavigation: TabNavigation by lazy(LazyThreadSafetyMode.NONE) {
        getActivityScope().get<ITabNavigation>() as TabNavigation
    }

    private lateinit var backStackController: MultiBackStackController

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate()")
        super.onCreate(savedInstanceState)
        backStackController = MultiBackStackController(
            registryOwner = this,
            // The fragment host's lifecycle, with which the fragment manager adds its own back callback: on each
            // return the root callback is added again just above that one, below the tab's screens' back handling.
            lifecycleOwner = supportFragmentManager.host as LifecycleOwner,
            onBackPressedDispatcher = onBackPressedDispatcher,
            fragmentManager = supportFragmentManager,
            backPressedOnRoot = ::finish,
        )
        setupNavigationBar()
        setupObservers()
        // The screen of the arguments is shown once; a restored host keeps its stacks.
        if (viewModel.shouldShowPendingTargetScreen) {
            viewModel.onNewArguments(SavedStateHandle(intent.extras.toMap()))
        }
    }

    override fun onNewIntent(intent: Intent) {
        Timber.d("onNewIntent()")
        // The base hands the new arguments to the view model.
        setIntent(intent)
        super.onNewIntent(intent)
    }

    override fun onNavigationAction(baseAction: BaseNavigationAction) {
        when (baseAction) {
            is TabNavigationViewModel.NavigationAction.UpdateTabAction ->
                tabNavigation.showOrRecreateScreen(baseAction.targetScreen, baseAction.data)
            is TabNavigationViewModel.NavigationAction.RequestRating ->
                rateNavContracts.createRateDialog(Source.APP_START).show(supportFragmentManager, null)
        }
    }

    override fun switchTab(tab: Tab) {
        Timber.d("switchTab(): tab: %s", tab)
        val current = currentFragment()
        if (current != null && current.targetTab == tab) {
            // The shown tab selected again goes back to its start: its first screen, or on that screen its own start.
            if (current.isRootFragment) current.clearBackStack()
            else supportFragmentManager.popBackStack(supportFragmentManager.getBackStackEntryAt(0).id, 0)
            return
        }
        viewModel.onTabSelected(tab)
        backStackController.clickTab(tab) { newTab ->
            pushTabNavigationFragment(createRootFragment(newTab))
        }
    }

    override fun pushTabNavigationFragment(fragment: TabNavigationFragment) {
        Timber.d("pushTabNavigationFragment(): fragment: %s", fragment)
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        supportFragmentManager.beginTransaction()
            .setReorderingAllowed(true)
            .replace(R.id.fragment_container, fragment)
            .addToBackStack(fragment.targetTab.name)
            .commit()
    }

    override fun pushOrRecreateTabNavigationFragment(fragment: TabNavigationFragment) {
        Timber.d("pushOrRecreateTabNavigationFragment(): fragment: %s", fragment)
        // A tab switched to just now has its first screen still pending.
        supportFragmentManager.executePendingTransactions()
        val current = currentFragment()
        if (current != null && current.javaClass == fragment.javaClass) {
            // The same screen is on top: it is recreated with the new arguments.
            supportFragmentManager.popBackStackImmediate()
        }
        pushTabNavigationFragment(fragment)
    }

    private fun currentFragment(): TabNavigationFragment? =
        supportFragmentManager.findFragmentById(R.id.fragment_container) as? TabNavigationFragment

    private fun setupNavigationBar() {
        binding.navigationBar.setContent {
            val selectedTab by viewModel.currentTab.collectAsStateWithLifecycle()
            val profileNotificationCount by viewModel.profileNotificationCount.collectAsStateWithLifecycle()
            AppTheme {
                NavigationBar(
                    selectedTab = selectedTab,
                    showDeals = viewModel.showDeals,
                    profileNotificationCount = profileNotificationCount,
                    onTabClick = ::switchTab,
                )
            }
        }
    }

    private fun setupObservers() {
        tabNavigation.navigationEvent.observe(this) { it(this) }
    }

    /**
     * The first screen of a tab, with that screen's own default arguments.
     */
    private fun createRootFragment(tab: Tab): TabNavigationFragment = when (tab) {
        Tab.SEARCH -> searchScreenNavContracts.createSearchScreen(null)
        Tab.BOOKING -> bookingListNavContracts.createBookingListFragment(IBookingListNavContracts.Arguments())
        Tab.DEALS -> dealsNavContracts.createDeals()
        Tab.PROFILE -> profileNavContracts.createProfile()
    }
}
