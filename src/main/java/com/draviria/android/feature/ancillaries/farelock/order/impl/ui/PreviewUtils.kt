/*
 * Holds sample fare-lock and itinerary models built entirely from constants and the system clock,
 * so code that needs filled-in models can use them without loading anything. Two fare-lock offers,
 * a passenger count and a one-sector itinerary are built first. They are then combined into an
 * itinerary info and a fare-lock details object, so each value depends only on values declared
 * above it. Itinerary times follow the current time when the object is first initialized, while
 * the offers use one fixed departure instant.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.ui

import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOffer
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.FareLockOfferCategory
import com.draviria.android.feature.ancillaries.farelock.order.api.domain.model.PassengerCounts
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.FareLockDetails
import com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model.ItineraryInfo
import com.draviria.android.feature.currency.api.Price
import com.draviria.android.feature.itinerary.api.Badge
import com.draviria.android.feature.itinerary.api.Itinerary
import com.draviria.android.feature.itinerary.api.Sector
import com.draviria.android.feature.itinerary.api.Segment
import com.draviria.android.feature.itinerary.api.SegmentConnectionNumber
import com.draviria.android.feature.itinerary.api.SegmentGroup
import com.draviria.android.feature.itinerary.api.SegmentInfoGroup
import com.draviria.android.feature.itinerary.api.Waypoint

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes

/**
 * A Kotlin object initializes its properties once, in declaration order, on first access. An
 * initializer that references a property declared further down would read null at that point, so
 * any new sample value must be placed after everything it uses.
 */
object PreviewUtils {
    /**
     * The public offer, with isSelected false, a price of 10.0, a saving of 100.0 and an amount to
     * lock of 500.0. It is both the first entry of the offer list and the selected offer in the
     * details below. Its departure is a constant instant, so dates derived from it stay the same
     * between runs, unlike the itinerary times.
     */
    val fakeFareLock: FareLockOffer = FareLockOffer(
        id = "id",
        price = Price.from(10.0),
        currencyExponent = 9,
        amountSaving = 100.0,
        amountToLock = 500.0,
        departureDateTime = Instant.parse("2023-12-11T16:10:33Z"),
        category = FareLockOfferCategory("12_hours"),
        duration = 12.hours,
        isSelected = false,
    )

    /**
     * A second offer, visible only inside this object. It differs from the first only by id,
     * category text, duration and isSelected true, so a list built from both holds one selected
     * and one unselected offer. Price, saving, amount to lock and departure match the first offer
     * exactly.
     */
    private val fakeFareLockSecond: FareLockOffer = FareLockOffer(
        id = "id_2",
        price = Price.from(10.0),
        currencyExponent = 9,
        amountSaving = 100.0,
        amountToLock = 500.0,
        departureDateTime = Instant.parse("2023-12-11T16:10:33Z"),
        category = FareLockOfferCategory("3_days"),
        duration = 3.hours,
        isSelected = true,
    )

    /**
     * One adult, zero children and zero infants, giving a party of one for the details object
     * below.
     */
    private val fakePassengerCounts: PassengerCounts = PassengerCounts(
        adultCount = 1,
        childCount = 0,
        infantCount = 0
    )

    /**
     * A single sector with one segment group holding one airplane segment. Its six badges cover
     * the Default, Critical, Warning and Info kinds, including one whose text carries inline link
     * markup and one marked impassable. All times come from Clock.System.now() in the device's
     * default time zone at initialization. Departure is now, and its delayed time is now minus 42
     * minutes. Arrival is now plus 3 hours, and its delayed time is now plus 2 hours 18 minutes.
     * Each now() call reads the clock separately, so these values can differ by a few
     * milliseconds.
     */
    val fakeItinerary: Itinerary = Itinerary(
        sectors = persistentListOf(
            Sector(
                dateText = "Prague → Cork",
                sectorInfo = persistentListOf(
                    SegmentGroup(
                        null,
                        segments = persistentListOf(
                            Segment(
                                departure = Waypoint(
                                    time = Clock.System.now()
                                        .toLocalDateTime(TimeZone.currentSystemDefault()),
                                    displayCity = "Prague",
                                    displayCode = "PRG",
                                    displayName = "Václav Havel Airport Prague",
                                    timeWithDelay = Clock.System.now()
                                        .minus(42.minutes)
                                        .toLocalDateTime(TimeZone.currentSystemDefault()),
                                    "Brno",
                                    "BRQ",
                                    "Brno Tuřany Airport",
                                ),
                                arrival = Waypoint(
                                    time = Clock.System.now()
                                        .plus(3.hours)
                                        .toLocalDateTime(TimeZone.currentSystemDefault()),
                                    displayCity = "Edinburgh",
                                    displayCode = "EDI",
                                    displayName = "Edinburgh Airport",
                                    timeWithDelay = Clock.System.now()
                                        .plus(3.hours)
                                        .minus(42.minutes)
                                        .toLocalDateTime(TimeZone.currentSystemDefault()),
                                    null,
                                    null,
                                    null,
                                ),
                                duration = 3.hours,
                                carrier = Segment.Carrier(
                                    name = "Ryanair",
                                    code = "FR",
                                ),
                                connectionNumber = SegmentConnectionNumber(
                                    operatingCarrierCode = "FR 2938",
                                    marketingCarrierCode = "FR 838",
                                ),
                                sharedWith = null,
                                vehicle = Segment.Vehicle.Airplane,
                                segmentInfo = persistentListOf(
                                    SegmentInfoGroup(
                                        title = "Connection info",
                                        items = persistentListOf(
                                            SegmentInfoGroup.Item(
                                                icon = SegmentInfoGroup.Icon.Airplane,
                                                title = "Carrier",
                                                text = "Ryanair",
                                            ),
                                            SegmentInfoGroup.Item(
                                                icon = SegmentInfoGroup.Icon.Info,
                                                title = "Connection number",
                                                text = "FR 1053"
                                            )
                                        ),
                                    ),
                                ),
                                badges = persistentListOf(
                                    Badge(
                                        kind = Badge.Kind.Default,
                                        icon = Badge.Icon.Clock,
                                        text = "3h 50m layover",
                                        actions = persistentListOf(),
                                    ),
                                    Badge(
                                        kind = Badge.Kind.Critical,
                                        icon = Badge.Icon.SelfTransfer,
                                        text = "Self transfer at Edinburgh",
                                        actions = persistentListOf(),
                                    ),
                                    Badge(
                                        kind = Badge.Kind.Warning,
                                        icon = Badge.Icon.Baggage,
                                        text = "You must collect and recheck your baggage",
                                        textAccessibility="You must collect and recheck your baggage",
                                        actions = persistentListOf(),
                                    ),
                                    Badge(
                                        kind = Badge.Kind.Info,
                                        icon = Badge.Icon.Guarantee,
                                        text = "<a href='__url__' data-smartfaqid='__id__'>Transfer protected</a> by the TravelCo Guarantee",
                                        actions = persistentListOf(),
                                    ),
                                    Badge(
                                        kind = Badge.Kind.Warning,
                                        icon = Badge.Icon.Info,
                                        text = "Changing airports is your responsibility",
                                        actions = persistentListOf(),
                                    ),
                                    Badge(
                                        kind = Badge.Kind.Critical,
                                        icon = Badge.Icon.Clock,
                                        text = "This connection is impossible to make",
                                        actions = persistentListOf(),
                                        isImpassable = true,
                                    )
                                ),
                                null,
                                null,
                            ),
                        ),
                        departureInfoBadge = persistentListOf(),
                        arrivalInfoBadge = persistentListOf(),
                    )
                ),
                arrivalInfoBadge = persistentListOf(),
                duration = 3.5.hours,
                selectSectorInfo = null,
            )
        )
    )

    /**
     * Wraps the itinerary above with a constant booking token and the one-way search type. It is
     * declared after fakeItinerary so that reference is already initialized.
     */
    private val fakeItineraryInfo: ItineraryInfo = ItineraryInfo(
        bookingToken = "randomBookingToken",
        itinerary = fakeItinerary,
        searchType = ItineraryInfo.SearchType.OneWay
    )

    /**
     * Combines every value above. selectedFareLock is fakeFareLock, and the offer list holds
     * fakeFareLock followed by fakeFareLockSecond. defaultAmountToLock is 0.0 and isOverwritten is
     * false. toImmutableList yields an immutable list, so offers cannot be added or removed
     * through it.
     */
    private val fakeFareLockDetails: FareLockDetails = FareLockDetails(
        selectedFareLock = fakeFareLock,
        fareLocks = listOf(fakeFareLock, fakeFareLockSecond).toImmutableList(),
        itineraryInfo = fakeItineraryInfo,
        defaultAmountToLock = 0.0,
        passengers = fakePassengerCounts,
        isOverwritten = false,
    )
}
