package com.draviria.android.feature.tabnavigation.impl

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.SavedStateHandle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.draviria.android.app.main.theme.domain.ThemeRepository
import com.draviria.android.architecture.extension.getActivityScope
import com.draviria.android.core.helper.ResourcesHelper
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.account.api.domain.ILoginEngine
import com.draviria.android.feature.deals.api.navigation.IDealsNavContracts
import com.draviria.android.feature.mmb.bookinglist.api.navigation.IBookingListNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.notification.api.domain.ChannelsTrackingData
import com.draviria.android.feature.notification.api.domain.usecase.IResolveChannelsTrackingDataUseCase
import com.draviria.android.feature.privacy.api.domain.model.UserTrackingConsent
import com.draviria.android.feature.privacy.api.domain.repository.IPrivacyRepository
import com.draviria.android.feature.profile.api.domain.ICountUnreadInboxMessagesUseCase
import com.draviria.android.feature.profile.api.navigation.IProfileNavContracts
import com.draviria.android.feature.rate.api.domain.usecase.IEvaluateAppStartRatingRequestUseCase
import com.draviria.android.feature.rate.api.navigation.IRateNavContracts
import com.draviria.android.feature.search.navigation.api.ISearchScreenNavContracts
import com.draviria.android.feature.sensor.api.ITrackSensorDataUseCase
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigation
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.Tab
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.tracking.event.model.common.Source
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.draviria.android.shared.ui.view.base.viewmodel.ViewModel
import com.draviria.android.shared.ui.view.util.IThemeProvider
import com.draviria.android.shared.utils.coroutines.Dispatchers
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.draviria.android.feature.composeNodes
import com.draviria.android.feature.texts

/** The tab host as App's Koin graph builds it: it starts on its first tab and switches tab from its bar. */
@RunWith(RobolectricTestRunner::class)
class TabNavigationActivityTest {

    /** A plain stand-in for a tab's screen: the nav contracts below open it in place of the tabs' own screens. */
    class TabScreen : TabNavigationFragment() {
        /**
         * Comes from the "tab" argument that of() stores; a screen built without of() fails on the
         * !!, and a name that is not a Tab constant makes valueOf throw.
         */
        override val targetTab: Tab get() = Tab.valueOf(requireArguments().getString("tab")!!)
        /**
         * True only when the screen's name equals its tab's name, so TabScreen.of(Tab.SEARCH) is a
         * root screen while TabScreen.of(Tab.SEARCH, "results") is not; the back-stack tests
         * depend on that difference.
         */
        override val isRootFragment get() = name == targetTab.name
        /**
         * Each screen gets its own view model over a fresh SavedStateHandle, and its default
         * arguments point at SEARCH whatever the screen's tab is.
         */
        override val viewModel = object : ViewModel<TabNavigationArguments>(SavedStateHandle()) {
            override fun createDefaultArguments() = TabNavigationArguments(TargetScreen.SEARCH)
        }

        /**
         * The screen's whole view is an empty TextView wrapped as the binding root, so the screen
         * adds no text of its own and the labels that tap() finds come from the host's bar.
         */
        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            TextView(requireContext()).let { view -> ViewBinding { view } }

        /**
         * Read from the "name" argument; shown(...)?.name in the tests compares against it.
         */
        val name: String get() = requireArguments().getString("name")!!

        companion object {
            /**
             * With the default name the screen's name equals its tab's name, which makes it a root
             * screen; both values go into a fresh Bundle as the fragment's arguments.
             */
            fun of(tab: Tab, name: String = tab.name) =
                TabScreen().apply { arguments = android.os.Bundle().apply { putString("tab", tab.name); putString("name", name) } }
        }
    }

    // Stand-ins loaded over App's graph, so the tab host is tested alone: each tab opens a TabScreen, nobody is
    // signed in, and the app counts as started, with no rating prompt and no unread messages.
    private val others = module {
        // SupervisorJob keeps one failed child from cancelling the scope's other coroutines; work
        // runs on the graph's own default dispatcher.
        single { CoroutineScope(SupervisorJob() + get<Dispatchers>().default) }
        single { Moshi.Builder().build() }
        // Both consent flags are true and setting consent is ignored, so the consent stays fixed
        // for the whole test.
        single<IPrivacyRepository> {
            object : IPrivacyRepository {
                override val userTrackingConsent = MutableStateFlow(UserTrackingConsent(true, true))
                override suspend fun setUserTrackingConsent(consent: UserTrackingConsent) = Unit
            }
        }
        single<IBaseInitEngine> { IBaseInitEngine { true } }
        // The real ThemeRepository on the Robolectric context serves as the theme provider.
        single<IThemeProvider> { ThemeRepository(androidContext()) }
        // A factory, so each request builds a new ResourcesHelper from the current context's
        // resources, assets and display metrics.
        factory { androidContext().let { ResourcesHelper(it, it.resources, it.assets, it.resources.displayMetrics) } }
        // The account flow holds null and every login check answers false.
        single<ILoginEngine> {
            object : ILoginEngine {
                override fun getAccount() = MutableStateFlow<Account?>(null)
                override fun getUser(): Account.User? = null
                override fun isLoggedIn() = false
                override fun isLoggedInNsu() = false
                override fun isLoggedInAny() = false
            }
        }
        single<IEvaluateAppStartRatingRequestUseCase> { object : IEvaluateAppStartRatingRequestUseCase { override suspend fun invoke() = false } }
        single<ICountUnreadInboxMessagesUseCase> { object : ICountUnreadInboxMessagesUseCase { override fun invoke() = flowOf(0) } }
        single<IResolveChannelsTrackingDataUseCase> {
            object : IResolveChannelsTrackingDataUseCase { override fun invoke() = flowOf(ChannelsTrackingData(emptyMap())) }
        }
        single<ITrackSensorDataUseCase> { object : ITrackSensorDataUseCase { override fun invoke() = Unit } }
        // Any rating dialog the host asks for is an empty DialogFragment.
        single<IRateNavContracts> { object : IRateNavContracts { override fun createRateDialog(source: Source) = DialogFragment() } }
        single<ISearchScreenNavContracts> {
            object : ISearchScreenNavContracts {
                /**
                 * The fragment variant gives the root Search screen; the Intent variant throws
                 * through error() if anything calls it during these tests.
                 */
                override fun createSearchScreen(arguments: ISearchScreenNavContracts.Arguments?): TabNavigationFragment = TabScreen.of(Tab.SEARCH)
                override fun createSearchScreen(source: Source): Intent = error("not used")
            }
        }
        single<IBookingListNavContracts> {
            object : IBookingListNavContracts {
                /**
                 * Each tab contract below returns the root TabScreen of its own tab, so a freshly
                 * selected tab shows a screen named after that tab.
                 */
                override fun createBookingListFragment(arguments: IBookingListNavContracts.Arguments): TabNavigationFragment = TabScreen.of(Tab.BOOKING)
            }
        }
        single<IDealsNavContracts> {
            object : IDealsNavContracts {
                override fun createDeals(arguments: IDealsNavContracts.Arguments?): TabNavigationFragment = TabScreen.of(Tab.DEALS)
            }
        }
        single<IProfileNavContracts> {
            object : IProfileNavContracts {
                override fun createProfile(): TabNavigationFragment = TabScreen.of(Tab.PROFILE)
                override fun createProfileIntent(): Intent = error("not used")
            }
        }
        // Both MMB detail entry points throw if called; none of these tests opens a booking
        // detail.
        single<IMmbDetailTabNavContracts> {
            object : IMmbDetailTabNavContracts {
                override fun createMmbDetail(arguments: MmbDetailArguments): Intent = error("not used")
                override fun createMmbDetailFragment(arguments: MmbDetailArguments): TabNavigationFragment = error("not used")
            }
        }
    }

    @Before
    fun setUp() {
        loadKoinModules(others)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun startsOnItsFirstTabAndSwitchesTabFromTheBar() {
        // The host's launch arguments target SEARCH.
        val activity = start()

        assertEquals(Tab.SEARCH, shownTab(activity))
        // Gathers the text of every Compose node in the window; the list is the assertion message,
        // so a failure prints what the bar actually shows.
        val texts = composeNodes(activity.window.decorView).flatMap { it.texts() }
        assertTrue(texts.toString(), texts.containsAll(listOf("Search", "Bookings", "Profile")))

        // tap() only runs the bar's click action, and idle() lets the tab switch it posts finish
        // before the container is read.
        tap(activity, "Profile")
        idle()
        assertEquals(Tab.PROFILE, shownTab(activity))

        tap(activity, "Search")
        idle()
        assertEquals(Tab.SEARCH, shownTab(activity))
    }

    @Test
    fun eachTabKeepsItsOwnBackStack() {
        val activity = start()
        // Pushes a second Search screen named "results" over the root through the navigation
        // object kept in the activity's scope.
        activity.getActivityScope().get<ITabNavigation>().showScreen(TabScreen.of(Tab.SEARCH, "results"))
        idle()
        assertEquals("results", shown(activity)?.name)

        tap(activity, "Profile")
        idle()
        // The Profile tab shows its own root screen and not the Search stack's top.
        assertEquals(Tab.PROFILE.name, shown(activity)?.name)
        tap(activity, "Search")
        idle()
        // Coming back to Search shows "results" again, not Search's root screen.
        assertEquals("results", shown(activity)?.name)

        // The first back press pops "results" to Search's root screen, and the host stays open.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(Tab.SEARCH.name, shown(activity)?.name)
        assertFalse(activity.isFinishing)
        // Back on a tab's first screen leaves the host.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theShownTabSelectedAgainGoesBackToItsFirstScreenAndBackThenLeaves() {
        val activity = start()
        tap(activity, "Bookings")
        idle()
        // Pushes a non-root "booking" screen onto the Bookings tab, which is the selected tab at
        // this point.
        activity.getActivityScope().get<ITabNavigation>().showScreen(TabScreen.of(Tab.BOOKING, "booking"))
        idle()

        // Tapping the tab that is already shown returns it to its root screen instead of keeping
        // "booking" on top.
        tap(activity, "Bookings")
        idle()
        assertEquals(Tab.BOOKING.name, shown(activity)?.name)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        // The tab is now on its root screen, so a single back press finishes the host.
        assertTrue(activity.isFinishing)
    }

    private fun start(): AppCompatActivity {
        // The launch intent comes from the graph's own contract, so the test starts whichever
        // activity that contract names.
        val intent = getKoin().get<ITabNavigationContracts>()
            .createTabNavigationScreen(TabNavigationArguments(targetScreen = TargetScreen.SEARCH))
        // The intent must be explicit (component!!); the named class is loaded by reflection, and
        // setup() runs it through create, start and resume before idle() flushes what that queued.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get().also { idle() } as AppCompatActivity
    }

    /**
     * Null when the container is empty or holds a fragment other than a TabScreen.
     */
    private fun shown(activity: FragmentActivity): TabScreen? =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? TabScreen

    /**
     * Accepts any TabNavigationFragment in the container, not only a TabScreen, and reports its
     * tab.
     */
    private fun shownTab(activity: FragmentActivity): Tab? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? TabNavigationFragment)?.targetTab

    /**
     * Runs every task queued on the main looper, which Robolectric does not run on its own.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun tap(activity: Activity, text: String) {
        // Takes the first Compose node whose texts include the label and climbs its parents to the
        // nearest node with an OnClick action. A label with no matching node or no clickable
        // ancestor throws NoSuchElementException. The click itself is invoked directly, with no
        // touch events.
        val node = composeNodes(activity.window.decorView).first { it.texts().contains(text) }
        generateSequence(node) { it.parent }.first { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .config[SemanticsActions.OnClick].action!!.invoke()
    }
}
