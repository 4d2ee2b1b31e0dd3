/*
 * Checks how a BaseLogEvent subclass becomes each sender's event through toLogladyEvent,
 * toLogmoleEvent, toFirebaseEvent and toExponeaEvent. Each conversion returns a list, and the
 * tests take its single() element. The local RouteChosen event shows three rules:
 * @ExtractProperties spreads a nested object's fields into the parent's property map, null values
 * are left out, and @GdprRestricted fields stay for Loglady and Logmole but are absent from the
 * Firebase and toExponeaEvent maps. Two events from the app's own factories are checked against
 * the same rules.
 */
package com.draviria.android.feature.tracking.event.base

import android.app.Application
import com.draviria.android.creditcardmanagement.tracking.CreditCardManagementEventFactory
import com.draviria.android.feature.tracking.event.annotation.ExtractProperties
import com.draviria.android.feature.tracking.event.annotation.GdprRestricted
import com.draviria.android.feature.tracking.event.model.enums.Booking
import com.evtevia.skypicker.logging.event.base.BaseBookingLogEvent.CommonProperties
import com.evtevia.skypicker.logging.event.model.BookingInputChanged
import com.evtevia.skypicker.logging.event.model.enums.CreditCardManagement
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseLogEventTest {

    /**
     * email is restricted even though it lives inside the nested Route, so it is dropped after
     * being spread into RouteChosen's map.
     */
    class Route(val from: String, @GdprRestricted val email: String)

    /**
     * The route property itself never appears as a key; only its fields do. note is nullable so
     * the tests can show a null property left out.
     */
    class RouteChosen(
        @ExtractProperties val route: Route,
        @GdprRestricted val accountId: String,
        val price: Int,
        val note: String?,
    ) : BaseLogEvent()

    private val event = RouteChosen(Route("PRG", "a@b.example"), "account-1", 120, null)

    @Test
    fun extractedPropertiesAreFlattenedAndNullsLeftOut() {
        /**
         * The expected map has no "note" key because note is null; "from" and "email" come from
         * inside Route.
         */
        val loglady = event.toLogladyEvent("Search", "route:chosen", emptyMap()).single()

        assertEquals(mapOf("from" to "PRG", "email" to "a@b.example", "accountId" to "account-1", "price" to 120), loglady.properties)
        /**
         * Logmole's name joins the two arguments as "category: action".
         */
        assertEquals("Search: route:chosen", event.toLogmoleEvent("Search", "route:chosen").single().name)
    }

    @Test
    fun gdprRestrictedPropertiesAreDroppedOnlyForRestrictedSenders() {
        val logmole = event.toLogmoleEvent("Search", "route:chosen").single()
        val firebase = event.toFirebaseEvent("Search", "route:chosen").single()
        val exponea = event.toExponeaEvent("Search", "route:chosen").single()

        assertEquals(setOf("from", "email", "accountId", "price"), logmole.properties.keys)
        assertEquals(mapOf("from" to "PRG", "price" to 120), firebase.properties)
        assertEquals(mapOf("from" to "PRG", "price" to 120), exponea.properties)
        // The Firebase name is lowercased and snake_cased from both arguments: "Search" and
        // "route:chosen" become "search_route_chosen".
        assertEquals("search_route_chosen", firebase.name)
    }

    @Test
    fun bookingInputValueIsNotSentToRestrictedSenders() {
        val changed = BookingInputChanged(
            "first_name", Booking.InputCategory.CONTACT_INFO, Booking.Screen.PAYMENT, "Jana Novak",
            commonProperties = CommonProperties("oneway", "booking-1", "search-1"),
        )

        assertEquals("Jana Novak", changed.toLogmoleEvent("Booking", "input:changed").single().properties["value"])
        // The typed input value is kept for Logmole but missing from Firebase's map, so the lookup
        // returns null.
        assertEquals(null, changed.toFirebaseEvent("Booking", "input:changed").single().properties["value"])
    }

    @Test
    fun addedCardIssuerAndDefaultFlagKeepTheirOwnNames() {
        val added = CreditCardManagementEventFactory().createCreditCardManagementCardAdded(
            CreditCardManagement.Status.SUCCESS, null, CreditCardManagement.Type.CREDIT_CARD, isDefault = true, cardIssuerName = "VISA",
        )
        val properties = added.toLogmoleEvent("Credit Card Management", "card:added").single().properties

        // Pairing the two lookups checks both property names in one assertion.
        assertEquals(true to "VISA", properties["isDefault"] to properties["cardIssuerName"])
        // The elvis chain is null only if both cardId and savedForNextTime are missing or null.
        assertEquals(null, properties["cardId"] ?: properties["savedForNextTime"])
    }
}
