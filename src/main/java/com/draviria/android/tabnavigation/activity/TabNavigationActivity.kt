/*
 * Hosts the three bottom-navigation tabs (search, booking, profile), each with its own fragment
 * back stack in a FragNavController that swaps fragments inside content_container. Bottom-bar taps
 * and programmatic switchTab calls both go through the private switchTab. It records the tab in
 * the view model, switches the controller's stack, may clear it, and keeps the bottom bar in sync.
 * Other code pushes, updates or pops fragments on the current stack through the public methods.
 * Back presses go to the picker, then the overlay, then the top fragment, and only then pop the
 * stack. onCreate must create the view model provider before super.onCreate and must initialize
 * the controller before the first switchTab.
 */
package com.draviria.android.tabnavigation.activity

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.badge.BadgeDrawable
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.architecture.fragment.ViewModelFragment
import com.draviria.android.architecture.view.BaseFragment
import com.draviria.android.architecture.view.toolbar.ToolbarActivity
import com.draviria.android.architecture.viewmodel.InloopViewModelProvider
import com.draviria.android.core.helper.PickerHelper
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.core.helper.SlidingOverlayHelper
import com.draviria.android.core.helper.TabNavigation
import com.draviria.android.managemybooking.fragment.ManageMyBookingFragment
import com.draviria.android.feature.profile.impl.ui.profile.ProfileFragment
import com.draviria.android.search.searchfragment.fragment.SearchFragment
import com.draviria.android.tabnavigation.fragment.TabNavigationFragment
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel
import com.draviria.android.tabnavigation.viewmodel.TabNavigationViewModel.Tab
import com.ncapdevi.fragnav.FragNavController
import com.ncapdevi.fragnav.FragNavLogger
import com.ncapdevi.fragnav.FragNavTransactionOptions
import com.skypicker.main.R
import com.evtevia.skypicker.databinding.ActivityTabNavigationBinding
import com.evtevia.skypicker.extension.showItemRippleAnimation
import com.evtevia.skypicker.model.TabNotifications
import eu.inloop.viewmodel.IViewModelProvider
import kotlin.math.roundToInt
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.stateViewModel
import timber.log.Timber

class TabNavigationActivity : ToolbarActivity<ActivityTabNavigationBinding>(
        R.layout.activity_tab_navigation
), IViewModelProvider {

    /**
     * Owns the view model provider. onCreate creates it, onRetainCustomNonConfigurationInstance
     * hands it out, and onStop clears its view models only when the activity is finishing.
     */
    private val viewModelProviderDelegate = InloopViewModelProvider()

    override val viewModel: TabNavigationViewModel by stateViewModel()

    private val resourcesHelper by inject<ResourcesHelper>()
    /**
     * getActivityScope() runs when the activity is constructed, but the helper is taken from that
     * scope only on first use. NONE locking fits because every read happens in UI-thread
     * callbacks.
     */
    private val pickerHelper: PickerHelper by getActivityScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<PickerHelper>() }
    }
    private val slidingOverlayHelper: SlidingOverlayHelper by getActivityScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<SlidingOverlayHelper>() }
    }
    private val tabNavigation: TabNavigation by getActivityScope().let { scope ->
        lazy(LazyThreadSafetyMode.NONE) { scope.get<TabNavigation>() }
    }

    /**
     * Built with the activity's fragment manager at construction time, but not usable until
     * setupTabNavigationController has configured and initialized it.
     */
    private val fragNavController = FragNavController(supportFragmentManager, R.id.content_container)
    /**
     * An options object with nothing set, installed as the controller's default during setup.
     */
    private val defaultTransactionOptions: FragNavTransactionOptions by lazy {
        FragNavTransactionOptions.newBuilder().build()
    }

    /**
     * Navigation events are functions that take this activity, so TabNavigation can drive any
     * public method here, such as switchTab or pushTabNavigationFragment.
     */
    private fun setupObservers() {
        with(tabNavigation) {
            navigationEvent.observe(this@TabNavigationActivity, {
                it(this@TabNavigationActivity)
            })
        }
        with(viewModel) {
            tabNotifications.observe(this@TabNavigationActivity, { setTabNotifications(it) })
        }
    }

    /**
     * The back arrow shows only when the current tab's stack holds something above its root
     * fragment.
     */
    fun adjustHomeAsUpButtonVisibility() {
        val rootFragment = fragNavController.isRootFragment
        when {
            rootFragment -> toolbarHelper.hideBackButton()
            !rootFragment -> toolbarHelper.showBackButton()
        }
    }

    /**
     * Returns the fragment on top of the current tab's stack, or null if the controller has none.
     */
    fun getFragmentOnTop() =
            fragNavController.currentFrag

    fun pushTabNavigationFragment(fragment: Fragment) {
        Timber.d("pushTabNavigationFragment(): fragment: %s", fragment)
        // Only TabNavigationFragment subclasses supply their own options; any other fragment
        // passes null.
        val options = (fragment as? TabNavigationFragment<*>)?.transactionOptions
        fragNavController.pushFragment(fragment, options)
    }

    /**
     * Finds the first fragment in the current stack whose class matches. It pops everything above
     * that fragment and hands the new fragment's arguments to the existing instance, so the passed
     * fragment itself is never added. Without a match, it is pushed like a normal fragment.
     */
    fun pushOrUpdateTabNavigationFragment(fragment: Fragment) {
        Timber.d("pushOrUpdateTabNavigationFragment(): fragment: %s", fragment)
        with(fragNavController) {
            val fragmentIndex = findInstanceInStack(fragment.javaClass)
            if (fragmentIndex != RecyclerView.NO_POSITION) {
                // Worked case: with a stack of 4 and a match at index 1, 4 - 1 - 1 = 2 fragments
                // are popped, leaving the match on top.
                val size = currentStack?.size ?: 1
                val fragmentsCountToPop = size - fragmentIndex - 1
                if (fragmentsCountToPop > 0) {
                    popFragments(fragmentsCountToPop)
                }
                (currentStack?.get(fragmentIndex) as Fragment).apply {
                    // New arguments are delivered only to a started fragment; otherwise the stack
                    // is trimmed and the existing fragment keeps its old arguments.
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        when (this) {
                            is BaseFragment<*> -> onNewArguments(fragment.arguments)
                            is ViewModelFragment<*, *, *> -> onNewArguments(fragment.arguments)
                        }
                    }
                }
            } else {
                pushFragment(fragment, (fragment as? TabNavigationFragment<*>)?.transactionOptions)
            }
        }
    }

    fun popTabNavigationFragment() {
        Timber.d("popTabNavigationFragment()")
        // Options come from the fragment being removed, so its own transaction settings apply to
        // the pop.
        val options = (fragNavController.currentFrag as? TabNavigationFragment<*>)?.transactionOptions
        fragNavController.popFragment(options)
    }

    /**
     * Public calls count as programmatic, so the bottom bar is updated to match.
     */
    fun switchTab(tab: Tab) = switchTab(tab, false)

    private fun switchTab(tab: Tab, isFromUser: Boolean) {
        Timber.d("switchTab(): tab: %s, isFromUser: %s", tab, isFromUser)
        when {
            // Selecting the tab that is already shown never switches stacks; at most it clears the
            // stack.
            fragNavController.currentStackIndex == tab.index -> clearStackIfNeeded(tab)
            else -> {
                // Stored before the switch so the view model reports the new tab while the
                // controller changes stacks.
                viewModel.currentTab = tab
                with(fragNavController) {
                    switchTab(tab.index)
                    clearStackIfNeeded(tab)
                }
                // On user taps the bottom bar has already selected the item itself. On
                // programmatic calls, any listener callback caused by setting selectedItemId finds
                // the controller already on this tab and takes the first branch above.
                if (!isFromUser) {
                    val navigationId = tab.toNavigationId()
                    with(binding.bottomNavigation) {
                        selectedItemId = navigationId
                        showItemRippleAnimation(navigationId)
                    }
                }
                viewModel.onTabSelected(tab)
            }
        }
    }

    private fun clearStackIfNeeded(tab: Tab) {
        when {
            // The view model decides per tab index whether returning to a tab resets it to its
            // root.
            viewModel.isClearStackNeeded(tab.index) -> clearStack()
        }
    }

    private fun clearStack() {
        Timber.d("clearStack()")
        when {
            // Clearing is skipped unless the activity is started, because fragment transactions
            // after state has been saved would fail.
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> fragNavController.clearStack()
        }
    }

    /**
     * Ignored entirely unless the activity is started. An open picker or sliding overlay absorbs
     * the press before any fragment sees it.
     */
    override fun onBack(recreateParentIfNeeded: Boolean) {
        when {
            lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> {
                when {
                    pickerHelper.onBack() -> Unit
                    slidingOverlayHelper.close() -> Unit
                    else -> {
                        with(fragNavController) {
                            val currentFrag = currentFrag
                            // A null top fragment makes the elvis yield true, but no branch of the
                            // inner when matches null, so onBack is false. A fragment that exists
                            // but is not started also gives false.
                            val onBack = when {
                                (currentFrag?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED)
                                        ?: true) -> {
                                    when (currentFrag) {
                                        is BaseFragment<*> -> currentFrag.onBack()
                                        is ViewModelFragment<*, *, *> -> currentFrag.viewModel.onBack(recreateParentIfNeeded)
                                        else -> false
                                    }
                                }
                                else -> false
                            }
                            val options = (currentFrag as? TabNavigationFragment<*>)?.transactionOptions
                            // Order matters: a fragment that handled the press wins; at the root
                            // the activity handles it; otherwise a pop is tried, and the activity
                            // handles it if the pop fails.
                            when {
                                onBack -> Unit
                                isRootFragment -> super.onBack(recreateParentIfNeeded)
                                popFragment(options) -> Unit
                                else -> super.onBack(recreateParentIfNeeded)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate()")
        // Created before super.onCreate so the provider already exists while the superclass and
        // any restored fragments start up.
        createViewModelProvider(this)
        super.onCreate(savedInstanceState)
        // Runs before setupListeners, so selecting the saved tab here triggers none of this
        // activity's listeners.
        setupBottomNavigation()
        setupTabNavigationController(savedInstanceState)
        // The controller was initialized at this tab's index, so this call normally takes the
        // already-current branch and may only clear the stack.
        switchTab(viewModel.currentTab)
        setupListeners()
        setupObservers()
    }

    override fun onNewIntent(intent: Intent) {
        Timber.d("onNewIntent()")
        // Replaces the stored intent so later reads of intent see the newest one.
        this.intent = intent
        super.onNewIntent(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("onSaveInstanceState(): outState: %s", outState)
        super.onSaveInstanceState(outState)
        // Writes the controller's stacks into the same bundle that initialize reads back in
        // onCreate.
        fragNavController.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        when {
            // View models are cleared only on a real finish, not when stopping for a configuration
            // change.
            isFinishing -> clearViewModels()
        }
    }

    override fun onBackPressed() {
        onBack(false)
    }

    /**
     * Returns the provider through the non-configuration-instance mechanism, so it survives a
     * configuration change.
     */
    override fun onRetainCustomNonConfigurationInstance() = getViewModelProvider()

    private fun setupListeners() {
        with(binding.bottomNavigation) {
            setOnNavigationItemSelectedListener { item ->
                Timber.d("onNavigationItemSelectedListener(): item: %s", item)
                when {
                    // Returning false rejects the tap, so the bottom bar keeps its old selection
                    // while the activity is not started.
                    !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) -> false
                    else -> {
                        when (item.itemId) {
                            R.id.navigation_booking -> {
                                switchTab(Tab.BOOKING, true)
                                true
                            }
                            R.id.navigation_profile -> {
                                switchTab(Tab.PROFILE, true)
                                true
                            }
                            R.id.navigation_search -> {
                                switchTab(Tab.SEARCH, true)
                                true
                            }
                            else -> false
                        }
                    }
                }
            }
            // Tapping the current item always resets its stack, without asking the view model;
            // clearStack still requires the started state.
            setOnNavigationItemReselectedListener {
                clearStack()
            }
        }
        binding.timeMachineView.setOnClickListener {
            // Shows the view model's time machine date for a long toast duration.
            Toast.makeText(this, viewModel.getTimeMachineDate(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Matches by class name, not identity. Returns NO_POSITION (-1) when nothing matches or there
     * is no current stack.
     */
    private fun <T : Fragment> findInstanceInStack(clazz: Class<T>): Int {
        return fragNavController.currentStack?.indexOfFirst { it.javaClass.name == clazz.name }
                ?: RecyclerView.NO_POSITION
    }

    private fun setupTabNavigationController(savedInstanceState: Bundle?) {
        with(fragNavController) {
            // Both listeners, the logger and the options must be set before initialize, which uses
            // them to build the root fragments.
            transactionListener = TransactionListener()
            rootFragmentListener = RootFragmentListener()
            fragNavLogger = object : FragNavLogger {
                override fun error(message: String, throwable: Throwable) {
                    Timber.e(throwable, message)
                }
            }
            fragmentHideStrategy = 2
            isCreateEager = true
            defaultTransactionOptions = this@TabNavigationActivity.defaultTransactionOptions
            // Starts on the view model's current tab. With a non-null savedInstanceState the
            // controller restores its saved stacks.
            initialize(viewModel.currentTab.index, savedInstanceState)
            // Flushes the initial transactions so the fragments exist before onCreate calls
            // switchTab.
            executePendingTransactions()
        }
    }

    private fun setupBottomNavigation() {
        binding.bottomNavigation.selectedItemId = viewModel.currentTab.toNavigationId()
    }

    /**
     * The when covers every Tab value, so adding a Tab will not compile until it gets a menu id.
     */
    private fun Tab.toNavigationId() = when (this) {
        Tab.SEARCH -> R.id.navigation_search
        Tab.BOOKING -> R.id.navigation_booking
        Tab.PROFILE -> R.id.navigation_profile
    }

    private fun setTabNotifications(tabNotifications: TabNotifications) {
        Timber.d("setTabNotifications(): tabNotifications: %s", tabNotifications)
        val backgroundColor = resourcesHelper.getColor(R.color.orbit_blue_normal)
        val badgeTextColor = resourcesHelper.getColor(R.color.orbit_white)
        // Offsets of -5dp and 5dp converted to whole pixels; at density 2 these become -10px and
        // 10px.
        val horizontalOffset = resourcesHelper.dpToPx(-5).roundToInt()
        val verticalOffset = resourcesHelper.dpToPx(5).roundToInt()

        // A positive count creates or reuses the item's badge and styles it. A zero or negative
        // count removes the badge.
        fun updateBadge(menuId: Int, badgeCount: Int) {
            with(binding.bottomNavigation) {
                when {
                    badgeCount > 0 -> getOrCreateBadge(menuId)
                            .apply rootBlock@{
                                this@rootBlock.badgeGravity = BadgeDrawable.TOP_END
                                this@rootBlock.backgroundColor = backgroundColor
                                this@rootBlock.badgeTextColor = badgeTextColor
                                this@rootBlock.horizontalOffset = horizontalOffset
                                this@rootBlock.verticalOffset = verticalOffset
                                // A limit of 2 characters makes the badge show counts above 9 as
                                // "9+".
                                this@rootBlock.maxCharacterCount = 2
                                this@rootBlock.number = badgeCount
                            }
                    else -> removeBadge(menuId)
                }
            }
        }

        updateBadge(R.id.navigation_search, tabNotifications.searchNotification.count)
        updateBadge(R.id.navigation_booking, tabNotifications.bookingNotification.count)
        updateBadge(R.id.navigation_profile, tabNotifications.profileNotification.count)
    }

    /**
     * Builds each tab's root fragment on demand from its tab index. The reported count equals the
     * number of Tab values.
     */
    private class RootFragmentListener : FragNavController.RootFragmentListener {

        private val numberOfRootFragments = Tab.values().size

        override fun getNumberOfRootFragments() = numberOfRootFragments

        override fun getRootFragment(index: Int): Fragment = when (index) {
            Tab.SEARCH.index -> SearchFragment.newInstance()
            Tab.BOOKING.index -> ManageMyBookingFragment.newInstance()
            Tab.PROFILE.index -> ProfileFragment.newInstance()
            else -> throw IllegalArgumentException("Unknown index of a tab: $index")
        }
    }

    /**
     * Logs transactions only and has no effect on navigation.
     */
    private class TransactionListener : FragNavController.TransactionListener {

        override fun onFragmentTransaction(fragment: Fragment?, transactionType: FragNavController.TransactionType) {
            Timber.d("onFragmentTransaction(): fragment: %s", fragment)
        }

        override fun onTabTransaction(fragment: Fragment?, index: Int) {
            Timber.d("onTabTransaction(): fragment: %s, index: %s", fragment, index)
        }
    }

    /**
     * Delegates to the provider; onStop calls this only when the activity is finishing.
     */
    fun clearViewModels() {
        viewModelProviderDelegate.clearViewModels()
    }

    fun createViewModelProvider(activity: FragmentActivity) {
        // Must run before super.onCreate, as onCreate does.
        viewModelProviderDelegate.createViewModelProvider(activity)
    }

    /**
     * Exposes the delegate's provider, the same object returned for retention across configuration
     * changes.
     */
    override fun getViewModelProvider() = viewModelProviderDelegate.viewModelProvider
}
