/*
 * Launches the booking flow from BookingArguments through IBookingNavContracts and Robolectric,
 * then checks the single WebView's last loaded URL for its host, path and query parameters. It
 * then hands a thank-you link to the web view client, expects the client to claim it, and expects
 * the next started activity to be the thank-you page, with the booking id and token taken from
 * that link. Before each test a module is loaded over the app graph to replace Moshi, the init
 * engine, attribution, token login and manage-my-booking navigation. Koin is stopped after each
 * test.
 */
package com.draviria.android.feature.booking.webview

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import com.draviria.android.architecture.extension.getArguments
import com.draviria.android.architecture.extension.toMap
import com.draviria.android.feature.attribution.api.domain.AffilParameters
import com.draviria.android.feature.attribution.api.domain.IAttributionEngine
import com.draviria.android.feature.attribution.api.domain.MarketingParameters
import com.draviria.android.feature.booking.api.contract.IBookingNavContracts
import com.draviria.android.feature.booking.api.model.BaggageSearchArguments
import com.draviria.android.feature.booking.api.model.BookingArguments
import com.draviria.android.feature.booking.api.model.FlightPrice
import com.draviria.android.feature.booking.webview.contract.PassengersArgumentsFactory
import com.draviria.android.feature.deeplink.api.toIntent
import com.draviria.android.feature.login.api.domain.model.ErrorType
import com.draviria.android.feature.login.api.domain.model.Result
import com.draviria.android.feature.login.api.domain.model.Token
import com.draviria.android.feature.login.api.domain.usecase.ISimpleTokenLoginUseCase
import com.draviria.android.feature.mmb.detail.api.navigation.IMmbDetailTabNavContracts
import com.draviria.android.feature.mmb.detail.api.navigation.MmbDetailArguments
import com.draviria.android.feature.tabnavigation.api.ui.TabNavigationFragment
import com.draviria.android.feature.thankyoupage.ui.ThankYouPageViewModel
import com.draviria.android.shared.ui.view.base.initialization.IBaseInitEngine
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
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
 * The booking from a search result, as App's Koin graph builds it: the web view opens the booking
 * site with the chosen result's token and travellers, and the site's thank-you page ends it in the
 * app's thank-you page.
 */
@RunWith(RobolectricTestRunner::class)
class BookingWebViewJobTest {

    // Stand-ins loaded over App's graph: the app counts as started, with no attribution parameters.
    private val others = module {
        single { Moshi.Builder().build() }
        // The lambda always returns true, so the screen treats initialization as done.
        single<IBaseInitEngine> { IBaseInitEngine { true } }
        // Every flow starts from default-constructed parameters and every commit is ignored, so
        // the flows keep those defaults for the whole test.
        single<IAttributionEngine> {
            object : IAttributionEngine {
                override val deviceMarket: String? = null
                override val generalAffilParameters = MutableStateFlow(AffilParameters())
                override val marketingParameters = MutableStateFlow(MarketingParameters())
                override val bookingAffilParameters = MutableStateFlow(AffilParameters())
                override fun commitGeneralAffilParameters(affilParameters: AffilParameters) = Unit
                override fun commitMarketingParameters(marketingParameters: MarketingParameters) = Unit
                override fun commitBookingAffilParameters(bookingAffilParameters: AffilParameters) = Unit
            }
        }
        // Token login always returns Result.Error(ErrorType.Default).
        single<ISimpleTokenLoginUseCase> {
            object : ISimpleTokenLoginUseCase {
                override suspend fun getReplaceUserActionData(token: Token.SimpleToken) = Result.Error(ErrorType.Default)
            }
        }
        // Both methods throw through error("not used"), so any call to them during the flow fails
        // the test.
        single<IMmbDetailTabNavContracts> {
            object : IMmbDetailTabNavContracts {
                override fun createMmbDetail(arguments: MmbDetailArguments): Intent = error("not used")
                override fun createMmbDetailFragment(arguments: MmbDetailArguments): TabNavigationFragment = error("not used")
            }
        }
    }

    @Before
    fun setUp() {
        // Loaded before every test, on top of the graph the application has already started.
        loadKoinModules(others)
    }

    @After
    fun tearDown() = stopKoin()

    @Test
    fun opensTheBookingSiteForTheResultAndItsThankYouPageEndsInTheApp() {
        // 2 adults, 1 child and no infants, with one cabin bag for the three of them and no
        // checked bag count given.
        val arguments = BookingArguments(
            passengersArguments = PassengersArgumentsFactory().from(adultsCount = 2, childrenCount = 1, infantsCount = 0),
            baggageSearchArguments = BaggageSearchArguments(adultCount = 2, childrenCount = 1, cabinBaggageCount = 1),
            acceptedPrice = FlightPrice(price = 120.0, passengers = 3),
            token = "result-token",
            searchSessionId = "session",
            isTrueHiddenCitiesFinished = false,
            addBagsBannerAvailable = false,
            addBagsBannerApplied = false,
        )
        // The nav destination is turned into an Intent with the application context, and that
        // Intent names the activity to launch.
        val intent = getKoin().get<IBookingNavContracts>().createBooking(arguments)
            .toIntent(ApplicationProvider.getApplicationContext())
        // The activity class is looked up by name from the Intent's component; the !! throws if
        // the Intent has no component.
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        // Runs the tasks posted to the main looper, so the WebView's first load has happened
        // before it is inspected.
        idle()

        // single() fails unless the view tree holds exactly one WebView.
        val webView = views(activity.window.decorView).filterIsInstance<WebView>().single()
        val loaded = shadowOf(webView).lastLoadedUrl.toHttpUrl()
        assertEquals("www.draviria.com", loaded.host)
        assertEquals(listOf("booking"), loaded.pathSegments)
        assertEquals("result-token", loaded.queryParameter("token"))
        // Adults, children and infants joined by dashes: 2, 1 and 0.
        assertEquals("2-1-0", loaded.queryParameter("passengers"))
        // Read against the bag rules test: the first adult gets the one cabin bag and no checked
        // bag, the second adult gets none, and the child's group after the dash gets none.
        assertEquals("1.0_0.0-0.0", loaded.queryParameter("searchBags"))

        val thankYou = "https://www.draviria.com/en/trips/456/thank-you?simple_token=abc"
        // The client is called directly with a link-tap request, just as the web view would call
        // it when the page navigates.
        val overridden = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, linkTap(thankYou))
        // The activity start happens on the main looper, so it must run before nextStartedActivity
        // is read.
        idle()

        assertTrue(overridden)
        // nextStartedActivity removes the Intent from the shadow's queue as it returns it.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals("com.draviria.android.feature.thankyoupage.ui.activity.ThankYouPageActivity", started.component!!.className)
        val thankYouArguments = started.extras.toMap().getArguments<ThankYouPageViewModel.Arguments>()
        // The booking id 456 comes from the trips path segment, and "abc" comes from the
        // simple_token query parameter.
        assertEquals(ThankYouPageViewModel.Arguments(bookingId = 456, authToken = "abc"), thankYouArguments)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
