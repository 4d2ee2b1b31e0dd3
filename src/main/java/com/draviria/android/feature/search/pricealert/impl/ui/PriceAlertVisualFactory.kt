/*
 * Turns price alert domain objects into display models for Compose, with formatted place names,
 * dates, prices, stopover text, icons and colors. PriceAlert.getVisual builds the summary from the
 * first travel sector and delegates per-leg rows to getFlightVisuals, which combines each
 * itinerary sector's times with endpoints taken from that same first travel sector. Small helpers
 * map cabin class, carrier type and travel type enums to strings, icons and TripType values.
 * Functions that read stringResource, LocalContext or OrbitTheme are composable and must run
 * inside composition.
 */
package com.draviria.android.feature.search.pricealert.impl.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.currency.ui.formatIn
import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.pricealert.impl.domain.CarrierType
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import com.draviria.android.feature.search.travelparams.api.CabinClass
import com.draviria.android.feature.search.travelparams.api.TravelType
import com.draviria.android.shared.base.R as SharedBaseR
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.ui.compose.widgets.TripType
import com.draviria.android.shared.utils.formatAirlineImageUrl
import com.draviria.android.shared.utils.formatPlaceImageUrl
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.DurationStyle
import java.util.Locale
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet
import kotlinx.datetime.Clock

@SuppressLint("DeprecatedFeatureDetector")
@Composable
internal fun PriceAlert.getVisual(): PriceAlertVisual {
    val context = LocalContext.current
    // Null when the alert has no sectors; formatTravelInfo then receives null dates, and both
    // place tags come back empty.
    val firstSector = travel.sectors.firstOrNull()

    val travelInfo = formatTravelInfo(
        context,
        Clock.System,
        firstSector?.departure,
        firstSector?.arrival
    )

    // The image id uses only the first destination place; a missing sector or place falls back to
    // orEmpty.
    val cityId = firstSector?.to?.firstOrNull()?.cityId.orEmpty()

    // The origin tag shows at most one place name and the destination tag at most two, with any
    // extra places counted as "(+n)".
    return PriceAlertVisual(
        originName = firstSector?.from.getPlacesTag(1),
        destinationName = firstSector?.to.getPlacesTag(2),
        travelDates = with(travelInfo) {
            // The return date and en dash are appended only when a return date was formatted, so
            // one-way alerts show only the departure.
            if (returnDateContent.isNotEmpty()) "$departureDateContent – $returnDateContent" else departureDateContent
        },
        destinationImageUrl = cityId.formatPlaceImageUrl(),
        tripType = travel.type.getTripType(),
        passengers = getPassengerCount(),
        bags = getBagCount(),
        cabinClass = travel.cabinClass.getClassTag(),
        flightVisuals = getFlightVisuals(),
        creationDate = creationDate?.formatLocalized(DateStyle.Itinerary, Locale.getDefault()).orEmpty()
    )
}

/**
 * Builds one FlightVisual per itinerary sector and returns an empty list when the itinerary or its
 * sectors are null.
 */
@Composable
private fun PriceAlert.getFlightVisuals(): ImmutableList<FlightVisual> {
    val firstSector = travel.sectors.firstOrNull()

    val itinerary = itinerary ?: return persistentListOf()
    val sectors = itinerary.sectors ?: return persistentListOf()

    // Names and codes come from the first place of each side only, even when the search covers
    // several places.
    val fromName = firstSector?.from?.firstOrNull()?.name.orEmpty()
    val fromCode = firstSector?.from?.firstOrNull()?.code.orEmpty()

    val toName = firstSector?.to?.firstOrNull()?.name.orEmpty()
    val toCode = firstSector?.to?.firstOrNull()?.code.orEmpty()

    val currencyCode = currencyCode.orEmpty()
    val priceContent = price?.formatIn(currencyCode).orEmpty()
    // A zero change becomes null, so no change text or arrow is shown. Any other amount yields its
    // formatted text paired with the icon and color from getPriceChangeVisualInfo.
    val priceChangeSign = priceChange?.takeIf { !it.isZero }?.let { money ->
        money.formatIn(currencyCode) to money.getPriceChangeVisualInfo()
    }

    // Only index 0 counts as outbound. With three sectors, sectors 1 and 2 both show the
    // destination-to-origin direction.
    return sectors.mapIndexed { index, itinerarySector ->
        val isInbound = index != 0

        // Inbound from is Outbound to
        val sectorFromName = if (isInbound) toName else fromName
        val sectorFromCode = if (isInbound) toCode else fromCode

        // Inbound to is Outbound from
        val sectorToName = if (isInbound) fromName else toName
        val sectorToCode = if (isInbound) fromCode else toCode

        // Price, price change and carrier sets come from the whole alert and itinerary, so every
        // row repeats the same values.
        FlightVisual(
            originName = sectorFromName,
            originCode = sectorFromCode,
            destinationName = sectorToName,
            destinationCode = sectorToCode,
            tripType = travel.type.getTripType(),
            departureDate = itinerarySector.localDepartureAt.date.formatLocalized(DateStyle.ItineraryPresent),
            departureTime = itinerarySector.localDepartureAt.time.formatLocalized(),
            arrivalDate = itinerarySector.localArrivalAt.date.formatLocalized(DateStyle.ItineraryPresent),
            arrivalTime = itinerarySector.localArrivalAt.time.formatLocalized(),
            duration = itinerarySector.duration.formatLocalized(DurationStyle.DeadlineRelative),
            stopovers = itinerarySector.stopovers.getStopoverString(),
            currentPrice = priceContent,
            priceChange = priceChangeSign?.first,
            priceChangeVisualInfo = priceChangeSign?.second,
            carrierLogos = itinerary.carriers.map { it.code.formatAirlineImageUrl() }.toImmutableSet(),
            carrierTypeIcons = itinerary.carriers.map { it.type }.distinct().map { it.getCarrierTypeIcon() }.toImmutableSet(),
        )
    }.toImmutableList()
}

/**
 * Maps a deal to its card model. Departure and return use the Message date style, and the return
 * date stays null when the deal has none.
 */
@Composable
internal fun PriceAlert.Deal.getVisual(): DealVisual {
    return DealVisual(
        originName = origin.name,
        destinationName = destination.name,
        tripType = travelType.getTripType(),
        departureDate = departureDate.formatLocalized(DateStyle.Message),
        returnDate = returnDate?.formatLocalized(DateStyle.Message),
        formattedPrice = formattedPrice.orEmpty(),
        carrierLogos = itinerary.carriers.map { it.code.formatAirlineImageUrl() }.toImmutableSet(),
        carrierTypeIcons = itinerary.carriers.map { it.type }.distinct().map { it.getCarrierTypeIcon() }.toImmutableSet(),
    )
}

/**
 * A count of 0 reads as direct and 1 uses the single-stopover string. Every other value, including
 * negatives, is passed into the plural-style string as its argument.
 */
@Composable
private fun Int.getStopoverString(): String = when (this) {
    0 -> stringResource(R.string.mobile_search_results_sector_direct)
    1 -> stringResource(R.string.mobile_search_results_sector_one_stopover)
    else -> stringResource(R.string.mobile_search_results_sector_stopovers, this)
}

/**
 * Returns the joined names, cut to the first showAvailableElementCount entries plus a remainder.
 * For example, places A, B and C with a limit of 2 give "A, B (+1)". A null or empty list gives an
 * empty string.
 */
private fun List<PriceAlert.Place>?.getPlacesTag(showAvailableElementCount: Int): String {
    if (isNullOrEmpty()) return ""

    return when {
        size > showAvailableElementCount -> {
            "${take(showAvailableElementCount).joinToString { it.name }} (+${size - showAvailableElementCount})"
        }
        else -> joinToString { it.name }
    }
}

/**
 * Sums adults, children and infants into one total with no weighting by category.
 */
private fun PriceAlert.getPassengerCount(): Int = travel.passengers.run { adults + children + infants }
/**
 * Sums cabin and checked bags into a single count.
 */
private fun PriceAlert.getBagCount(): Int = travel.bags.run { cabin + checked }

@Composable
private fun CabinClass.getClassTag(): String = when (this) {
    CabinClass.ECONOMY -> stringResource(SharedBaseR.string.mobile_search_cabin_class_economy)
    CabinClass.PREMIUM_ECONOMY -> stringResource(SharedBaseR.string.mobile_search_cabin_class_economy_premium)
    CabinClass.BUSINESS -> stringResource(SharedBaseR.string.mobile_search_cabin_class_business)
    CabinClass.FIRST_CLASS -> stringResource(SharedBaseR.string.mobile_search_cabin_class_first_class)
}

@Composable
private fun CarrierType.getCarrierTypeIcon(): Painter = when (this) {
    CarrierType.AIRLINE -> Icons.AirplaneUp
    CarrierType.BUS -> Icons.Bus
    CarrierType.FERRY -> Icons.Boat
    CarrierType.PRIVATE_TRANSFER -> Icons.Car
    CarrierType.TRAIN -> Icons.Train
}

@Composable
internal fun TravelType.getTripType(): TripType = when (this) {
    TravelType.ONE_WAY -> TripType.OneWay
    TravelType.RETURN -> TripType.Return
    TravelType.MULTI_CITY -> TripType.Multicity
    TravelType.NOMAD -> TripType.Nomad
}

/**
 * A strictly positive change, meaning the price rose, gets an up arrow in the critical color. Zero
 * or negative gets a down arrow in the success color, although getFlightVisuals filters out zero
 * before calling this.
 */
@Composable
internal fun Money.getPriceChangeVisualInfo(): Pair<Painter, Color> = when {
    value > 0f -> Icons.ArrowUp to OrbitTheme.colors.critical.normal
    else -> Icons.ArrowDown to OrbitTheme.colors.success.normal
}
