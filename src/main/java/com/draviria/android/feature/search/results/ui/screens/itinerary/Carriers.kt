/*
 * Draws a compact row of overlapping carrier tiles for an itinerary's transport segments. The
 * public Carriers works out which carrier logos to show, whether a Kiwi icon stands in for
 * blacklisted carriers, and what count the "+N" badge shows. It then passes these values to the
 * private overload. That overload stacks fixed-size tiles in a Box aligned CenterStart, shifting
 * each one right by VisibleSize per slot, so later tiles are drawn over earlier ones. Border gives
 * logo tiles a thin frame, and carrier builds minimal Transport values.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.travelitinerary.domain.CabinClass
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.VehicleType
import com.draviria.android.shared.utils.formatAirlineImageUrl

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Text

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

private val BorderSize = 1.dp
/**
 * Horizontal step between the starts of consecutive tiles, so each tile wider than this is partly
 * covered by the next.
 */
private val VisibleSize = 16.dp

internal val Height = 24.dp

@Composable
fun Carriers(
    height: Dp,
    transports: ImmutableList<TravelSegment.Transport>,
) {
    // Counts distinct carrier ids across all segments, blacklisted ones included, so this can
    // exceed carriersIds.size.
    val numberOfCarriers =
        remember(transports) {
            transports.distinctBy {
                it.carrierId
            }.size
        }
    // Distinct ids of non-blacklisted segments, in order of first appearance.
    val carriersIds =
        remember(transports) {
            transports.filter {
                !it.isBlacklisted
            }.map {
                it.carrierId
            }.distinct()
        }
    val displayedCarriers =
        remember(
            numberOfCarriers,
            carriersIds,
        ) {
            when {
                // The threshold uses the total count, but the list excludes blacklisted ids. With
                // carriers A, B and C, all three logos are shown. With A, B, C and D, only A and B
                // are shown and the badge reads "+2".
                numberOfCarriers <= 3 -> {
                    carriersIds.toImmutableList()
                }
                else -> {
                    carriersIds.take(2).toImmutableList()
                }
            }
        }

    // With visible A and B plus a blacklisted C, the count is 3 and both logos are shown. The icon
    // then takes the third slot and the badge count is forced to 0.
    val displayKiwiIcon = carriersIds.size < 3 && transports.any { it.isBlacklisted }
    Carriers(
        additionalCarriers = when {
            displayKiwiIcon -> {
                0
            }

            else -> {
                // Hidden carriers include blacklisted ones. With visible A to D and a blacklisted
                // E, two logos are shown and the badge reads "+3".
                numberOfCarriers - displayedCarriers.size
            }
        },
        displayedCarriers = displayedCarriers,
        height = height,
        showKiwiIcon = displayKiwiIcon,
    )
}

@Composable
private fun Carriers(
    additionalCarriers: Int,
    displayedCarriers: ImmutableList<String>,
    height: Dp,
    showKiwiIcon: Boolean,
) {
    Box(
        contentAlignment = Alignment.CenterStart,
    ) {
        displayedCarriers.forEachIndexed { index, carrierId ->
            Carrier(
                id = carrierId,
                offset = VisibleSize * index,
                size = height,
            )
        }
        // The icon takes the first slot after the logos.
        if (showKiwiIcon) {
            KiwiIcon(
                offset = VisibleSize * displayedCarriers.size,
                size = height,
            )
        }
        // The badge slot comes after the logos and, when present, the icon.
        if (additionalCarriers > 0) {
            AdditionalCarriersBadge(
                number = additionalCarriers,
                offset =
                    VisibleSize *
                        (displayedCarriers.size + if (showKiwiIcon) 1 else 0),
                size = height,
            )
        }
    }
}

@Composable
private fun Border(
    offset: Dp,
    size: Dp,
    content: @Composable (Modifier) -> Unit,
) {
    // Because padding comes before size, offset moves the tile within the parent Box, while the
    // clip and background cover only the size-by-size tile.
    Box(
        modifier =
            Modifier.padding(
                start = offset,
            ).size(size).clip(
                shape = OrbitTheme.shapes.normal,
            ).background(
                color = OrbitTheme.colors.surface.subtle,
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // Content is inset by BorderSize and clipped to the same shape, so the subtle background
        // shows around it as a frame.
        content(
            Modifier.padding(
                BorderSize,
            ).fillMaxSize().clip(
                shape = OrbitTheme.shapes.normal,
            ),
        )
    }
}

@Composable
private fun AdditionalCarriersBadge(
    number: Int,
    offset: Dp,
    size: Dp,
) {
    // Unlike logo tiles, the badge has no inner fill, so its text sits directly on the subtle
    // background.
    Box(
        modifier =
            Modifier.padding(
                start = offset,
            ).size(size).clip(
                shape = OrbitTheme.shapes.normal,
            ).background(
                color = OrbitTheme.colors.surface.subtle,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = "+$number",
            style = OrbitTheme.typography.bodySmallMedium,
        )
    }
}

@Composable
private fun Carrier(
    id: String,
    offset: Dp,
    size: Dp,
) {
    Border(
        offset = offset,
        size = size,
    ) {
        // The image URL comes from the carrier id, and the airplane icon shows while loading and
        // if loading fails.
        AsyncImage(
            model = id.formatAirlineImageUrl(),
            contentDescription = null,
            modifier =
                it.background(
                    color = OrbitTheme.colors.surface.main,
                ),
            placeholder = Icons.AirplaneUp,
            error = Icons.AirplaneUp,
        )
    }
}

@Composable
private fun KiwiIcon(
    offset: Dp,
    size: Dp,
) {
    Border(
        offset = offset,
        size = size,
        content = { modifier ->
            Image(
                modifier =
                    modifier.background(
                        color = OrbitTheme.colors.surface.main,
                    ).padding(
                        bottom = 4.dp,
                    ),
                colorFilter =
                    ColorFilter.tint(
                        color = OrbitTheme.colors.icon.interactive.primary,
                    ),
                painter = painterResource(R.drawable.ic_kiwi_logo),
                contentDescription = null,
            )
        },
    )
}

/**
 * Only id and isBlacklisted vary; the vehicle is always AIRCRAFT, the cabin is ECONOMY, and the
 * other strings are empty.
 */
internal fun carrier(
    id: String,
    isBlacklisted: Boolean,
) = TravelSegment.Transport(
    vehicleType = VehicleType.AIRCRAFT,
    cabinClass = CabinClass.ECONOMY,
    carrierId = id,
    carrierName = "",
    flightNumber = "",
    isBlacklisted = isBlacklisted,
    operatingCarrierId = "",
)
