/*
 * Fixed sample fare lock data for UI previews: one itinerary of each kind, an active fare lock
 * built on the return itinerary, and expired and refunded copies of it. Each value is built once,
 * when the object is first accessed. The copies rely on activeFareLock being declared above them,
 * because object properties are initialised in declaration order.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui

import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLock
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockId
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockItinerary
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.FareLockStatus
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.InternalFareLockId
import com.draviria.android.feature.ancillaries.farelock.account.impl.domain.model.PassengerCounts
import com.draviria.android.shared.money.domain.Money

import java.time.OffsetDateTime

import kotlin.time.Duration.Companion.days

import kotlinx.collections.immutable.persistentListOf

object PreviewUtils {

    /**
     * Public, unlike returnItinerary, and has no returnDate.
     */
    val oneWayItinerary = FareLockItinerary.OneWayItinerary(
        origin = FareLockItinerary.Place("Prague"),
        destination = FareLockItinerary.Place("Košice"),
        departureDate = OffsetDateTime.parse("2023-03-22T06:25:00.000000+00:00"),
    )

    /**
     * Kept private because only activeFareLock uses it. Departure and return parse with different
     * UTC offsets, so the two times differ in offset as well as in day.
     */
    private val returnItinerary = FareLockItinerary.ReturnItinerary(
        origin = FareLockItinerary.Place("Prague"),
        destination = FareLockItinerary.Place("Košice"),
        departureDate = OffsetDateTime.parse("2023-03-22T06:25:00.000000+00:00"),
        returnDate = OffsetDateTime.parse("2023-03-28T10:55:00.000000+01:00")
    )

    /**
     * Besides origin and destination, it carries a destinations list of five stops that starts and
     * ends at the origin city.
     */
    val multiCityItinerary =
        FareLockItinerary.MultiCityItinerary(
            origin = FareLockItinerary.Place("Prague"),
            destination = FareLockItinerary.Place("Košice"),
            departureDate = OffsetDateTime.parse("2023-03-22T06:25:00.000000+00:00"),
            returnDate = OffsetDateTime.parse("2023-03-28T10:55:00.000000+01:00"),
            destinations = persistentListOf(
                FareLockItinerary.Place("Prague"),
                FareLockItinerary.Place("Barcelona"),
                FareLockItinerary.Place("Košice"),
                FareLockItinerary.Place("Žilina"),
                FareLockItinerary.Place("Prague"),
            )
        )

    /**
     * Its destinations list has three places and ends at the destination city instead of returning
     * to the origin.
     */
    val nomadItinerary =
        FareLockItinerary.NomadItinerary(
            origin = FareLockItinerary.Place("Prague"),
            destination = FareLockItinerary.Place("Košice"),
            departureDate = OffsetDateTime.parse("2023-03-22T06:25:00.000000+00:00"),
            returnDate = OffsetDateTime.parse("2023-03-28T10:55:00.000000+01:00"),
            destinations = persistentListOf(
                FareLockItinerary.Place("Prague"),
                FareLockItinerary.Place("Barcelona"),
                FareLockItinerary.Place("Košice"),
            )
        )

    /**
     * Valid for three days, priced in euros through Money.fromEuro, with a separate booking price
     * and fare lock price, and both invoiceUrl and redemptionLink set.
     */
    val activeFareLock = FareLock(
        internalId = InternalFareLockId("test"),
        fareLockId = FareLockId("FL1234567890"),
        status = FareLockStatus.Active,
        validityDuration = 3.days,
        validTo = OffsetDateTime.parse("2023-02-26T10:15:55.243000+00:00"),
        bookingPrice = Money.fromEuro(120.22),
        fareLockPrice = Money.fromEuro(10),
        passengerCounts = PassengerCounts(10, 5, 1),
        bookingToken = "testBookingToken",
        itinerary = returnItinerary,
        invoiceUrl = "http://travel.example/invoice",
        redemptionLink = "http://travel.example/redeem",
    )
    /**
     * The expired and refunded copies change only status and redemptionLink, which becomes null. All
     * other fields, including id, displayId and prices, are shared with activeFareLock.
     */
    val expiredFareLock = activeFareLock.copy(status = FareLockStatus.Expired, redemptionLink = null)
    val refundedFareLock = activeFareLock.copy(status = FareLockStatus.Refunded, redemptionLink = null)
}
