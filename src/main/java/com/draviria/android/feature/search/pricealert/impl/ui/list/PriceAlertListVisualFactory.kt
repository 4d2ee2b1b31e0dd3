/*
 * Builds the display data for one price alert card from the alert's first travel sector. It covers
 * origin and destination labels, an image URL from the first destination city, whether the trip
 * has already departed, a travel type icon, formatted dates, the current price and any price
 * change. The values taken from the sector are held with remember without keys. They are computed
 * on first composition and kept for as long as this call stays in composition, even if a different
 * alert is passed later.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.list

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.painter.Painter
import com.draviria.android.feature.currency.api.Money
import com.draviria.android.feature.currency.ui.formatIn
import com.draviria.android.feature.search.pricealert.impl.domain.PriceAlert
import com.draviria.android.feature.search.pricealert.impl.ui.formatTravelInfo
import com.draviria.android.feature.search.travelparams.api.TravelType
import com.draviria.android.shared.utils.formatPlaceImageUrl
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn

@Composable
internal fun getPriceAlertVisualInfo(
    context: Context,
    priceAlert: PriceAlert,
): PriceAlertVisualInfo {
    // With no sectors this is null, and every value taken from it below falls back to an empty
    // string, false or null.
    val sector: PriceAlert.TravelSector? = remember {
        priceAlert.travel.sectors.firstOrNull()
    }

    // The image URL uses the city of the first destination place and is empty when there is none.
    val cityId: String = remember {
        sector?.to?.firstOrNull()?.cityId.orEmpty()
    }

    // Departure shows at most one place name and arrival at most two. For example, arrivals A, B
    // and C give "A, B (+1)".
    val departure: String = remember { sector?.from.getPlacesTag(1) }
    val arrival: String = remember { sector?.to.getPlacesTag(2) }

    // This is true only when the departure window's end date is before today in the device time
    // zone. A window ending today does not count as departed.
    val isDeparted = remember {
        val date: LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())
        sector?.departure?.endDate?.let { it < date } ?: false
    }
    // A missing currency code becomes empty, and a missing price gives an empty label.
    val currencyCode: String = priceAlert.currencyCode.orEmpty()
    val priceLabel: String = priceAlert.price?.formatIn(currencyCode).orEmpty()
    val priceChangeVisualInfo = getPriceChangeVisualInfo(currencyCode, priceAlert.priceChange)
    return PriceAlertVisualInfo(
        destinationImageUrl = cityId.formatPlaceImageUrl(),
        originName = departure,
        destinationName = arrival,
        expired = isDeparted,
        travelIcon = priceAlert.travel.type.getTravelTypeIcon(),
        formattedTravelInfo = formatTravelInfo(
            context,
            clock = Clock.System,
            departureDates = sector?.departure,
            returnDates = sector?.arrival
        ),
        priceChangeInfo = priceChangeVisualInfo,
        currentPrice = priceLabel,
    )
}

/**
 * Joins the place names, showing at most [maxCount] of them followed by the number of the remaining ones.
 */
private fun List<PriceAlert.Place>?.getPlacesTag(maxCount: Int): String {
    return this?.let {
        if (isNotEmpty()) {
            if (size <= maxCount) {
                it.joinToString(", ") { place -> place.name }
            } else {
                // For example, five places with maxCount 2 leave rest 3, which gives "A, B (+3)".
                // A null or empty list gives an empty string.
                val rest = it.size - maxCount
                it.take(maxCount).joinToString(", ") { place -> place.name } + " (+$rest)"
            }
        } else {
            ""
        }
    } ?: ""
}

@Composable
private fun TravelType.getTravelTypeIcon(): Painter {
    // Only one-way trips get the direct flight icon, and every other travel type gets the return
    // icon.
    return if (this == TravelType.ONE_WAY) {
        Icons.FlightDirect
    } else {
        Icons.FlightReturn
    }
}

@Composable
private fun getPriceChangeVisualInfo(
    currencyCode: String,
    money: Money?,
): PriceChangeVisualInfo? {
    // No change info is built for a missing or zero amount.
    return if (money == null || money.isZero) {
        null
    } else {
        // A positive value gets the up arrow and critical color, and a negative one gets the down
        // arrow and success color. The colors are read from the theme, so this must run in
        // composition.
        val (icon, color) = if (money.value > 0) {
            Icons.ArrowUp to OrbitTheme.colors.critical.normal
        } else {
            Icons.ArrowDown to OrbitTheme.colors.success.normal
        }
        PriceChangeVisualInfo(
            color = color,
            icon = icon,
            priceChange = money.formatIn(currencyCode)
        )
    }
}
