/*
 * Renders the header of a price-alert detail screen from a PriceAlertVisual. A fixed-height box
 * pins its content to the bottom-left: an itinerary block (travel dates over an
 * origin-to-destination summary with a trip-type icon), then one row of passenger count, bag count
 * and cabin class. DetailHeader reads one theme color and passes it to both private sections, so
 * every text, icon tint and separator dot matches.
 */
package com.draviria.android.feature.search.pricealert.impl.ui.detail

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.pricealert.impl.ui.PriceAlertVisual
import com.draviria.android.shared.ui.compose.widgets.resolveTripIcon

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun DetailHeader(priceAlertVisual: PriceAlertVisual) {
    // Read once here so both sections use the same color.
    val infoColor = OrbitTheme.colors.surface.main

    // requiredHeight keeps backgroundImageHeight even if the parent's constraints differ.
    // BottomStart places the Column at the bottom-left, so any spare height stays empty above the
    // text.
    Box(modifier = Modifier.requiredHeight(backgroundImageHeight), contentAlignment = Alignment.BottomStart) {
        // There is no top padding because the content sits against the bottom edge; the 20dp
        // bottom padding lifts it off that edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            // The trip icon is resolved from tripType here, so the section only receives a ready
            // Painter.
            HeaderItinerarySection(
                travelDates = priceAlertVisual.travelDates,
                originName = priceAlertVisual.originName,
                destinationName = priceAlertVisual.destinationName,
                travelIcon = resolveTripIcon(priceAlertVisual.tripType),
                infoColor = infoColor,
            )
            Spacer(modifier = Modifier.height(20.dp))
            HeaderPassengerInfoSection(
                passengers = priceAlertVisual.passengers,
                bags = priceAlertVisual.bags,
                cabinClass = priceAlertVisual.cabinClass,
                infoColor = infoColor,
            )
        }
    }
}

@Composable
private fun HeaderItinerarySection(
    travelDates: String,
    originName: String,
    destinationName: String,
    travelIcon: Painter,
    infoColor: Color,
) {
    Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        // The dates string is shown exactly as given, with no formatting in this composable.
        Text(
            text = travelDates,
            color = infoColor,
            style = OrbitTheme.typography.bodyNormalMedium,
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Uses title1, a larger style than the dates above it, for the route summary.
        TravelSummary(
            originName = originName,
            destinationName = destinationName,
            travelIcon = travelIcon,
            color = infoColor,
            style = OrbitTheme.typography.title1,
        )
    }
}

@Composable
private fun HeaderPassengerInfoSection(
    passengers: Int,
    bags: Int,
    cabinClass: String,
    infoColor: Color,
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The null contentDescription makes the icon decorative; the number beside it carries the
        // value.
        Image(
            painter = Icons.Passengers,
            contentDescription = null,
            modifier = Modifier.requiredHeight(12.dp),
            colorFilter = ColorFilter.tint(infoColor),
        )
        Spacer(modifier = Modifier.width(6.dp))
        // The Int is printed bare, so 2 passengers shows "2" with no label or plural.
        Text(text = passengers.toString(), color = infoColor, style = OrbitTheme.typography.bodySmallMedium)
        // Padding is applied before size, so the slot is 8 + 3 + 8 = 19dp wide. drawCircle's
        // default radius is half the 3dp box, which gives a 3dp dot dimmed to 60% opacity.
        Canvas(modifier = Modifier.padding(horizontal = 8.dp).size(3.dp).alpha(.6f)) {
            drawCircle(color = infoColor)
        }
        Image(
            painter = Icons.BaggageCabin,
            contentDescription = null,
            modifier = Modifier.requiredHeight(12.dp),
            colorFilter = ColorFilter.tint(infoColor),
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(text = bags.toString(), color = infoColor, style = OrbitTheme.typography.bodySmallMedium)
        Canvas(modifier = Modifier.padding(horizontal = 8.dp).size(3.dp).alpha(.6f)) {
            drawCircle(color = infoColor)
        }
        // Cabin class comes last, with no separator after it.
        Text(text = cabinClass, color = infoColor, style = OrbitTheme.typography.bodySmallMedium)
    }
}
