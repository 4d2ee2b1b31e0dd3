/*
 * Tests drive the search tab under Robolectric. Each test starts an activity from a navigable that
 * the Koin graph builds, then drains the main looper. It then finds the single WebView in the
 * window and checks either what the shadow web view loaded or which activity the shadow activity
 * started next. setUp adds extra modules to the graph before any test resolves from it, and
 * tearDown stops Koin after each test. Link handling is exercised through the web view's client,
 * and page messages through the view model or the web message listener. Address building is
 * checked by calling the load-URL use case and the URL repository directly.
 */
package com.draviria.android.feature.search.webview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.feature.deeplink.api.ActivityNavigable
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase
import com.draviria.android.feature.deeplink.api.domain.usecase.IParseDeeplinkUseCase.ComponentsSet
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.mmb.bookinglist.api.navigation.IBookingListNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.profile.api.domain.ICountUnreadInboxMessagesUseCase
import com.draviria.android.feature.profile.api.navigation.IProfileNavContracts
import com.draviria.android.feature.search.webview.api.ISearchWebViewScreenNavContracts
import com.draviria.android.feature.search.webview.impl.R
import com.draviria.android.feature.search.webview.impl.domain.CreateLoadUrlUseCase
import com.draviria.android.feature.search.webview.impl.domain.WebUrlRepository
import com.draviria.android.feature.search.webview.impl.ui.screens.onWebViewMessage
import com.draviria.android.feature.search.webview.impl.ui.viewmodel.SearchWebViewModel
import com.draviria.android.feature.tabnavigation.api.navigation.ITabNavigationContracts
import com.draviria.android.feature.tabnavigation.api.navigation.TargetScreen
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationArguments
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.shared.base.R as SharedBaseR
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import host.WebMessageListeners
import kotlinx.coroutines.flow.flowOf
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.draviria.android.feature.views
import com.draviria.android.feature.linkTap

/**
 * The search tab as App's Koin graph builds it: the search site in a web view, opened on the page
 * its arguments name, with back and the site's links decided by the screen's rules.
 */
@RunWith(RobolectricTestRunner::class)
class SearchWebViewTest {

    @Before
    fun setUp() {
        // loadKoinModules adds these definitions to the graph that is already running for the
        // application. It runs before each test, so they are in place before the tab host resolves
        // anything.
        loadKoinModules(others)
    }

    // Stand-ins loaded over App's graph for what the tab host reads: the app counts as started, with no unread
    // messages, and the profile and booking screens are not opened.
    private val others = module {
        single<IBaseInitEngine> { IBaseInitEngine { true } }
        // flowOf(0) emits one zero and then completes, so the unread count the host reads is a
        // single zero.
        single<ICountUnreadInboxMessagesUseCase> { object : ICountUnreadInboxMessagesUseCase { override fun invoke() = flowOf(0) } }
        single<IProfileNavContracts> {
            object : IProfileNavContracts {
                /**
                 * error throws IllegalStateException, so any test that reached one of these
                 * creators would fail at that call instead of opening a screen.
                 */
                override fun createProfile(): TabNavigationFragment = error("not used")
                override fun createProfileIntent(): Intent = error("not used")
            }
        }
        single<IBookingListNavContracts> {
            object : IBookingListNavContracts {
                override fun createBookingListFragment(arguments: IBookingListNavContracts.Arguments): TabNavigationFragment = error("not used")
            }
        }
        single<IMmbDetailTabNavContracts> {
            object : IMmbDetailTabNavContracts {
                override fun createMmbDetail(arguments: MmbDetailArguments): Intent = error("not used")
                override fun createMmbDetailFragment(arguments: MmbDetailArguments): TabNavigationFragment = error("not used")
            }
        }
    }

    /**
     * stopKoin discards the global graph, including the modules loaded in setUp, so nothing
     * resolved in one test carries into the next.
     */
    @After
    fun tearDown() = stopKoin()

    @Test
    fun aSearchLinkOpensTheSearchTabOnTheSitesPageForThatSearch() {
        val link = "https://www.draviria.com/en/searchDeep?from=PRG&to=VIE&departure=2030-04-01"
        // The deeplink parser turns the link into an ActivityNavigable. The !! fails the test at
        // once if the parser does not recognize the link.
        val navigable = getKoin().get<IParseDeeplinkUseCase>()(link.toHttpUrl(), ComponentsSet.DefaultOrder)!!

        // start launches the activity from the navigable's intent. loadedUrl parses the last URL
        // the shadow web view recorded.
        val loaded = loadedUrl(webView(start(navigable)))

        assertEquals("www.draviria.com", loaded.host)
        assertEquals(listOf("searchDeep"), loaded.pathSegments)
        // Each of the link's query values reaches the loaded page unchanged: from is PRG, to is
        // VIE and departure is 2030-04-01.
        assertEquals(listOf("PRG", "VIE", "2030-04-01"), listOf("from", "to", "departure").map { loaded.queryParameter(it) })
    }

    @Test
    fun withoutALinkTheTabOpensTheSitesHomeInTheAppLanguage() {
        val loaded = loadedUrl(webView(startSearchTab()))

        // With only the SEARCH target and no link, the page is the site root plus the language
        // segment, with no trailing slash and no query.
        assertEquals("https://www.draviria.com/en", loaded.toString())
    }

    @Test
    fun backLeavesTheHostOnlyFromTheSitesHomeAndElsewhereReturnsToTheStartPage() {
        val activity = startSearchTab()
        val webView = webView(activity)
        // The shadow exposes the client the screen installed on the web view, so the test can feed
        // navigation callbacks to it directly.
        val client = shadowOf(webView).webViewClient

        // The visited-history callback reports a results page as the current one. The loadUrl that
        // follows sets the shadow's last loaded URL, so the next check can see it change back.
        client.doUpdateVisitedHistory(webView, "https://www.draviria.com/en/search/results/prague/vienna", false)
        webView.loadUrl("https://www.draviria.com/en/search/results/prague/vienna")
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals("https://www.draviria.com/en", shadowOf(webView).lastLoadedUrl)
        assertFalse(activity.isFinishing)

        // The home address with a trailing slash counts as the home page, so this back finishes
        // the activity.
        client.doUpdateVisitedHistory(webView, "https://www.draviria.com/en/", false)
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSitesBookingOpensInTheAppShareAppsOutsideAndResultsStayInThePage() {
        val activity = startSearchTab()
        val webView = webView(activity)
        val client = shadowOf(webView).webViewClient
        // follow returns the client's answer, where true means the screen took the link and the
        // web view must not load it. It then drains the looper so any activity start is recorded.
        fun follow(url: String) = client.shouldOverrideUrlLoading(webView, linkTap(url)).also { idle() }

        // A results page on the site's own host stays in the web view, and no activity is started.
        assertFalse(follow("https://www.draviria.com/en/search/results/prague/vienna"))
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // A booking address is taken over by the screen, which opens the booking web view activity
        // instead.
        assertTrue(follow("https://www.draviria.com/en/booking?token=abc"))
        val booking = shadowOf(activity).nextStartedActivity
        assertEquals("com.draviria.android.feature.booking.webview.activity.BookingWebViewActivity", booking.component!!.className)

        // An address on another host is handed to the system as an ACTION_VIEW intent whose data
        // is that address.
        assertTrue(follow("https://api.whatsapp.com/send?text=trip"))
        val shared = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shared.action)
        assertEquals("api.whatsapp.com", shared.data!!.host)
    }

    @Test
    fun thePagesSignInBeforeABookingOpensLoginAndTheBookingOnlyOnceSignedIn() {
        val activity = startSearchTab()
        // The tab host is the only TabNavigationFragment in the activity. single fails if there is
        // none or more than one. ViewModelProvider returns the view model stored for that
        // fragment, or creates one if none exists.
        val fragment = activity.supportFragmentManager.fragments.single { it is TabNavigationFragment }
        val viewModel = ViewModelProvider(fragment)[SearchWebViewModel::class.java]
        // signInBeforeBooking sends the page's message and checks that login opened. It then
        // answers login with OK or CANCELED and returns the next activity started after that, or
        // null if none was started.
        fun signInBeforeBooking(signedIn: Boolean): Intent? {
            viewModel.onWebViewMessage("""{"message":"sign-in-before-booking","url":"https://www.draviria.com/en/booking?token=abc"}""")
            idle()
            val login = shadowOf(activity).nextStartedActivity
            assertEquals("com.draviria.android.feature.login.impl.ui.LoginActivity", login.component!!.className)
            // receiveResult delivers the result to the activity-result callback that was
            // registered when the login intent was started.
            shadowOf(activity).receiveResult(login, if (signedIn) Activity.RESULT_OK else Activity.RESULT_CANCELED, null)
            idle()
            return shadowOf(activity).nextStartedActivity
        }

        // A cancelled login opens nothing. The same message followed by a successful login opens
        // the booking screen.
        assertEquals(null, signInBeforeBooking(signedIn = false))
        val booking = signInBeforeBooking(signedIn = true)!!
        assertEquals("com.draviria.android.feature.booking.webview.activity.BookingWebViewActivity", booking.component!!.className)
        // A message the page does not send as one of the screen's is dropped.
        viewModel.onWebViewMessage("""{"message":"sign-in-before-booking","url":"not a url"}""")
        idle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theSitesPagePostsItsMessagesToTheScreenThroughItsWebMessageListener() {
        val activity = startSearchTab()
        val message = """{"message":"open-native-share","url":"https://www.draviria.com/en/search/prague","title":"Prague"}"""

        // The message goes in through the listener name AndroidJsBridge, the same route a page
        // script would use. The assertion requires post to report that it delivered the message.
        assertTrue(WebMessageListeners.post(webView(activity), "AndroidJsBridge", message))
        idle()
        val share = shadowOf(activity).nextStartedActivity
        assertEquals("Prague", share.getStringExtra(Intent.EXTRA_TITLE))
        // The share message produces a chooser. Its title extra is the page title, and the send
        // intent it wraps carries the page URL as text.
        assertEquals("https://www.draviria.com/en/search/prague", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun onlyADeepLinkCarriesItsParametersIntoTheSitesAddress() {
        // pageFor parses a link, starts its activity and returns what the web view loaded.
        fun pageFor(link: String) =
            loadedUrl(webView(start(getKoin().get<IParseDeeplinkUseCase>()(link.toHttpUrl(), ComponentsSet.DefaultOrder)!!)))

        // The launcher's quick action is no deep link: it opens the site's home.
        assertEquals("https://www.draviria.com/en", pageFor("https://www.draviria.com/searchDeep?from=PRG&fromQuickAction=true").toString())
        // Every query name of the deep link survives, including the flag that has no value. The
        // last assertion shows the flag reads back as empty rather than absent.
        val page = pageFor("https://www.draviria.com/searchDeep?from=PRG&sharedItineraryId=it-1&nomad")
        assertEquals(listOf("searchDeep"), page.pathSegments)
        assertEquals(setOf("from", "sharedItineraryId", "nomad"), page.queryParameterNames)
        assertEquals("", page.queryParameter("nomad"))
    }

    @Test
    fun theSitesAddressFromTheDebugMenuCountsOnlyWithCustomEndpointsOnAndWhenValid() {
        val resources = getKoin().get<Context>().resources
        val preferences = getKoin().get<SharedPreferences>()
        fun webUrl(customEndpoints: Boolean, url: String): String {
            preferences.edit()
                .putBoolean(resources.getString(SharedBaseR.string.pref_key_debug_custom_endpoints_enabled), customEndpoints)
                .putString(resources.getString(R.string.pref_key_debug_web_url), url)
                .commit()
            // commit writes synchronously, so the repository read straight afterwards sees both
            // preference values.
            return getKoin().get<WebUrlRepository>().webUrl
        }

        // With custom endpoints off, the stored address is ignored and the default site is used.
        assertEquals("https://www.draviria.com", webUrl(customEndpoints = false, url = "https://staging.example.org"))
        assertEquals("https://staging.example.org", webUrl(customEndpoints = true, url = "https://staging.example.org"))
        // An address that does not parse falls back to the default site, even with custom
        // endpoints on.
        assertEquals("https://www.draviria.com", webUrl(customEndpoints = true, url = "not a url"))
    }

    @Test
    fun thePriceAlertFlagGoesOnceOnTheShownPageAndNeverOnTheFirstOne() {
        val createLoadUrl = getKoin().get<CreateLoadUrlUseCase>()
        val shown = "https://www.draviria.com/en/search/results?shouldCreatePriceAlert=false&sortBy=price".toHttpUrl()
        val arguments = ISearchWebViewScreenNavContracts.Arguments.default

        val flagged = createLoadUrl(shown, arguments, createPriceAlert = true)
        // The shown page already carries shouldCreatePriceAlert=false. With createPriceAlert set,
        // that value becomes true, and sortBy=price is kept.
        assertEquals(listOf("price", "true"), listOf("sortBy", "shouldCreatePriceAlert").map { flagged.queryParameter(it) })
        // The flag is replaced, not appended, so exactly one value remains.
        assertEquals(1, flagged.queryParameterValues("shouldCreatePriceAlert").size)
        // Without the flag argument, the shown page comes back equal to the input.
        assertEquals(shown, createLoadUrl(shown, arguments))
        // With no shown page, the home address is built, and the flag is left off even though it
        // was asked for.
        assertEquals("https://www.draviria.com/en", createLoadUrl(null, arguments, createPriceAlert = true).toString())
    }

    private fun startSearchTab(): AppCompatActivity =
        start(getKoin().get<ITabNavigationContracts>().createTabNavigationActivityNavigable(TabNavigationArguments(TargetScreen.SEARCH)))

    private fun start(navigable: ActivityNavigable): AppCompatActivity {
        // The intent is built against the application context, because no activity exists yet.
        val intent = navigable.toIntent(ApplicationProvider.getApplicationContext())
        // The unchecked cast lets buildActivity take the navigable's class. setup runs the
        // activity through create, start and resume. The final cast requires every navigable used
        // here to open an AppCompatActivity.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(navigable.activityClass as Class<Activity>, intent)
            .setup().get().also { idle() } as AppCompatActivity
    }

    /**
     * views walks the decor view's hierarchy, and single fails unless the window holds exactly one
     * WebView.
     */
    private fun webView(activity: Activity): WebView = views(activity.window.decorView).filterIsInstance<WebView>().single()

    /**
     * toHttpUrl throws if the recorded URL is not a valid http or https address.
     */
    private fun loadedUrl(webView: WebView) = shadowOf(webView).lastLoadedUrl.toHttpUrl()

    /**
     * This runs the tasks queued on the main looper, so posted work such as page loads and
     * activity starts is done before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
