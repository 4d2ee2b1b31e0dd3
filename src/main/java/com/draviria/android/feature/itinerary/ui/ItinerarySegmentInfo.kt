/*
 * Renders one itinerary segment as a single row: a fixed-width duration label, the vehicle icon, a
 * horizontally scrolling strip of badges and, when expandable, a chevron that rotates with the
 * expanded state. The caller owns the expanded flag and gets taps through onExpandToggle; this
 * code only reflects the flag and forwards clicks. Badges is a RowScope extension so its LazyRow
 * can take the leftover width by weight, which keeps the chevron at the row's end.
 */
package com.draviria.android.feature.itinerary.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.rememberAsyncImagePainter
import com.draviria.android.feature.itinerary.api.Segment
import com.draviria.android.feature.itinerary.ui.extensions.glow
import com.draviria.android.feature.itinerary.ui.extensions.iconPainter
import com.draviria.android.utils.formatAirlineImageUrl
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.utils.datetime.DurationStyle
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeInfoSubtle
import kiwi.orbit.compose.ui.controls.BadgeNeutral
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun ItinerarySegmentInfo(
    segment: Segment,
    expandable: Boolean,
    expanded: Boolean,
    onExpandToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // With expandable false, the clickable modifier is disabled, so taps do nothing, and the
    // chevron further down is not drawn.
    Row(
        modifier = modifier
            .clickable(enabled = expandable, onClick = { onExpandToggle() })
            .padding(vertical = 8.dp)
            .padding(end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // requiredWidth fixes this column at 8dp less than MainAxisOffset whatever the text
        // length, so the icons of stacked rows line up; TextAlign.End puts the duration against
        // the icon.
        Text(
            text = segment.duration.formatLocalized(style = DurationStyle.Itinerary),
            textAlign = TextAlign.End,
            style = OrbitTheme.typography.bodySmallMedium,
            modifier = Modifier
                .requiredWidth(MainAxisOffset - 8.dp)
                .padding(start = 4.dp, end = 8.dp)
        )
        Icon(
            painter = segment.vehicle.iconPainter,
            contentDescription = null,
            modifier = Modifier
                .size(16.dp)
                .glow()
        )
        Badges(segment = segment)
        if (expandable) {
            // This state exists only while expandable is true. Changing expanded animates over the
            // default tween: ChevronUp stays at 0 degrees when expanded and turns to 180, pointing
            // down, when collapsed. If expandable becomes true later, the state starts at its
            // target, so there is no animation on first display.
            val rotationAngle by animateFloatAsState(
                targetValue = if (expanded) 0f else 180f,
                animationSpec = tween(),
                label = "expandRotation"
            )
            Icon(
                painter = Icons.ChevronUp,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(24.dp)
                    .rotate(rotationAngle)
            )
        }
    }
}

@Composable
private fun RowScope.Badges(segment: Segment) {
    // weight(1f) makes the strip fill the space between the vehicle icon and the chevron; badges
    // that don't fit scroll sideways instead of pushing the chevron out of the row.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .weight(weight = 1f)
    ) {
        // A missing carrier skips only the carrier badge; connection number and cabin class badges
        // are still added.
        val carrier = segment.carrier
        if (carrier != null) item {
            // The carrier logo is drawn over the badge; the spacer leaves room for it.
            Box(contentAlignment = Alignment.TopStart) {
                // The 24dp logo is clipped to a circle, and zIndex 1 against the badge's 0 draws
                // it on top, with both anchored to the Box's top-start corner.
                Image(
                    painter = rememberAsyncImagePainter(model = formatAirlineImageUrl(carrier.iconId)),
                    modifier = Modifier
                        .size(24.dp)
                        .clip(shape = CircleShape)
                        .zIndex(1f),
                    contentDescription = null
                )
                BadgeNeutral(
                    modifier = Modifier
                        .padding(start = 0.dp)
                        .zIndex(0f)
                ) {
                    Spacer(modifier = Modifier.width(20.dp))
                    Text(text = carrier.name)
                }
            }
        }
        segment.connectionNumber?.let { connectionNumber ->
            item {
                Box(contentAlignment = Alignment.TopStart) {
                    // The info-styled badge marks a connection number whose value differs from a
                    // non-null originalValue. For example, originalValue "X1" with value "X2"
                    // shows "X2" in BadgeInfoSubtle, while a null originalValue, or one equal to
                    // value, gives the neutral badge.
                    if (connectionNumber.originalValue != null &&
                        connectionNumber.originalValue != connectionNumber.value
                    ) {
                        BadgeInfoSubtle { Text(text = connectionNumber.value) }
                    } else {
                        BadgeNeutral { Text(text = connectionNumber.value) }
                    }
                }
            }
        }
        // The cabin class string is shown as given, and no badge is added when it is null.
        segment.cabinClass?.let { cabinClass ->
            item {
                BadgeNeutral { Text(text = cabinClass) }
            }
        }
    }
}
