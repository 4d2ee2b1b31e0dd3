/*
 * Tests, without the app's Koin graph, the pieces the booking web view builds on: the URL handler
 * chain that maps a Uri to a WebViewDestination, the passenger and bag query builders, and
 * WebEventData made from a Google Pay result. The chain's destination comes from the first handler
 * that claims a URL, and unclaimed URLs end up as StayInWebView.
 */
package com.draviria.android.feature.booking.webview

import android.net.Uri
import com.draviria.android.feature.booking.api.model.BaggageSearchArguments
import com.draviria.android.feature.booking.googlepay.api.GooglePayPaymentResult
import com.draviria.android.feature.booking.googlepay.api.TokenizationResult
import com.draviria.android.feature.booking.googlepay.api.WebEventData
import com.draviria.android.feature.booking.webview.contract.PassengersArgumentsFactory
import com.draviria.android.feature.booking.webview.factory.UrlHandlersChainFactory
import com.draviria.android.feature.booking.webview.model.WebViewDestination
import com.draviria.android.feature.booking.webview.usecase.GetBagsUrlQueryParamsUseCase
import com.draviria.android.feature.booking.webview.usecase.GetPassengersQueryParamsUseCase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application runs in place of the app's own, so none of the app's start-up code runs in
 * these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BookingWebViewRulesTest {

    /**
     * JUnit builds a new test instance for each method, so each test gets a new chain.
     */
    private val chain = UrlHandlersChainFactory().createChain()

    private fun route(url: String) = chain.handle(Uri.parse(url))

    @Test
    fun thankYouPageOfTheBookingSiteEndsTheWebViewWithTheBookingAndItsToken() {
        assertEquals(
            WebViewDestination.ThankYouPage(bookingId = 456, authToken = "abc"),
            route("https://www.draviria.com/en/trips/456/thank-you?simple_token=abc"),
        )
        // Without simple_token the token comes back as an empty string, and the bare domain
        // without www is matched too.
        assertEquals(WebViewDestination.ThankYouPage(456, ""), route("https://draviria.com/en/trips/456/thank-you"))
    }

    @Test
    fun urlsAreRoutedByTheFirstHandlerThatClaimsThem() {
        assertEquals(WebViewDestination.CloseWebView, route("https://www.draviria.com/en/search/results"))
        assertEquals(WebViewDestination.CloseWebView, route("https://www.draviria.com/en/"))
        assertEquals(WebViewDestination.OpenInAppWebView, route("https://www.draviria.com/help/article"))
        // Pages on the partner's own site continue in the web view under their own destination.
        assertEquals(WebViewDestination.ContinueInWebViewForRyanair, route("https://www.ryanair.com/gb/en"))
        // The number after manage becomes the booking id, 77, when a partnership query parameter
        // is present.
        assertEquals(WebViewDestination.OpenMmbFromRyanairPage(77), route("https://www.draviria.com/en/manage/77?partnership=x"))
        // The match on the extension ignores case: ".PDF" goes to the external browser.
        assertEquals(WebViewDestination.OpenInExternalBrowser, route("https://files.example/terms.PDF"))
        assertEquals(WebViewDestination.OpenInExternalBrowser, route("intent://pay#Intent;end"))
        // A thank-you page of another site, a PDF with a query and booking steps stay in the page.
        assertEquals(WebViewDestination.StayInWebView, route("https://www.other.example/en/trips/456/thank-you"))
        // With a query after it, the same ".pdf" ending no longer counts as a PDF link.
        assertEquals(WebViewDestination.StayInWebView, route("https://files.example/terms.pdf?x=1"))
        assertEquals(WebViewDestination.StayInWebView, route("https://www.draviria.com/booking?activeStep=2"))
    }

    @Test
    fun travellersAreSentAsAdultsChildrenInfants() {
        val passengers = PassengersArgumentsFactory().from(adultsCount = 2, childrenCount = 1, infantsCount = 3).passengers

        assertEquals("2-1-3", GetPassengersQueryParamsUseCase()(passengers))
        // No travellers still gives three zeros, not an empty value.
        assertEquals("0-0-0", GetPassengersQueryParamsUseCase()(PassengersArgumentsFactory().from(0, 0, 0).passengers))
    }

    @Test
    fun bagsAreSharedOutWithinThePerPassengerCaps() {
        // Trace for 1 adult with 3 cabin and 4 checked bags: the caps keep 1 cabin and 2 checked,
        // which gives "1.2".
        val bags = GetBagsUrlQueryParamsUseCase()

        // 2 cabin bags for 3 people (cap 1), 5 checked bags (cap 2): the first passengers get the rest.
        assertEquals(
            "1.2_1.2-0.1",
            bags(BaggageSearchArguments(adultCount = 2, childrenCount = 1, cabinBaggageCount = 2, checkedBaggageCount = 5)),
        )
        // Pieces beyond the caps are dropped.
        assertEquals("1.2", bags(BaggageSearchArguments(adultCount = 1, cabinBaggageCount = 3, checkedBaggageCount = 4)))
        // With no cabin bags and the checked count left at its default, the builder returns null
        // rather than a string.
        assertNull(bags(BaggageSearchArguments(adultCount = 2, cabinBaggageCount = 0)))
    }

    @Test
    fun googlePayOutcomeReachesThePageWithItsStatus() {
        // Cancelling gives status "cancel" with code 0 and no payload.
        assertEquals(WebEventData("cancel", 0, null), WebEventData(GooglePayPaymentResult.Canceled))
        // An error's code, here 8, is carried as the event's code.
        assertEquals(WebEventData("failed", 8, null), WebEventData(GooglePayPaymentResult.Error(8)))
        // On success the tokenization JSON is passed through unchanged as the payload.
        assertEquals(
            WebEventData("success", 0, "{\"token\":\"t\"}"),
            WebEventData(GooglePayPaymentResult.Success(TokenizationResult("{\"token\":\"t\"}"))),
        )
    }
}
