/*
 * Renders one itinerary segment: a transport block with departure and arrival waypoints joined by
 * a vertical timeline, then layover badges and, when present, hidden-arrival and throw-away badge
 * rows. The transport block uses a custom Layout that stacks its column items top to bottom. It
 * then sizes the timeline pieces and the details background from where those items landed. A
 * waypoint's dot height comes from ItinerarySegmentYWaypointLine when the item reports it, and
 * otherwise from the item's vertical middle. Tapping the info row toggles a saveable flag that
 * animates the details open and closed, and every stacked item below moves with the details
 * height.
 */
package com.draviria.android.feature.itinerary.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.itinerary.api.Segment
import com.draviria.android.feature.itinerary.ui.extensions.glow
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.CountryFlag
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Separator
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kotlin.math.min

// Vertical position of a waypoint's dot within a column item.
val ItinerarySegmentYWaypointLine = HorizontalAlignmentLine(::min)

/**
 * One colour shared by the solid line, the dashed hidden-arrival line and the hidden-arrival dot
 * border.
 */
private val LineColor = Color(0xFFDCE3E9)

/**
 * Only these ids are stacked as column items. Membership selects them, but their stacking order
 * comes from the order the content emits them, not from this set. The "line", "details_background"
 * and "hidden_arrival_line" pieces are overlays sized from the stacked items, and the unlabelled
 * bottom spacer is handled separately.
 */
private val ColumnItemLayoutIds = setOf(
    "departure",
    "info",
    "details",
    "hidden_arrival_label",
    "arrival",
    "hidden_arrival"
)

/**
 * Lays out the transport block, the layover badges with 12dp below them, and each optional extra
 * badge row in that order. Only the first segment of a group gets 12dp of top padding.
 */
@Composable
internal fun ItinerarySegment(
    segment: Segment,
    isFirstInSegmentGroup: Boolean,
    onBadgeLinkClick: (String, String) -> Unit,
    onBadgeTooltipClick: (List<String>) -> Unit,
    onHiddenArrivalClick: (Segment.HiddenArrival.Id) -> Unit,
    onThrowAwayClick: () -> Unit
) {
    Column(
        modifier = if (isFirstInSegmentGroup) {
            Modifier.padding(top = 12.dp)
        } else {
            Modifier
        }
    ) {
        ItinerarySegmentTransport(segment)

        ItinerarySegmentBadges(
            segment.layoverBadges,
            onBadgeLinkClick,
            onBadgeTooltipClick,
            Modifier.padding(bottom = 12.dp)
        )

        // A hidden arrival adds a separator and a badge row whose click reports that hidden
        // arrival's id.
        segment.hiddenArrival?.let { hiddenArrival: Segment.HiddenArrival ->
            Separator()
            ItinerarySegmentAdditionalBadges(
                hiddenArrival.badges,
                { onHiddenArrivalClick(hiddenArrival.id) },
                onBadgeLinkClick,
                onBadgeTooltipClick
            )
        }

        // A throw-away adds its own separator and badge row after the hidden-arrival row, so both
        // can appear together.
        segment.throwAway?.let { throwAway: Segment.ThrowAway ->
            Separator()
            ItinerarySegmentAdditionalBadges(
                throwAway.badges,
                onThrowAwayClick,
                onBadgeLinkClick,
                onBadgeTooltipClick
            )
        }
    }
}

@Suppress("LongMethod")
@Composable
private fun ItinerarySegmentTransport(
    segment: Segment
) {
    val hiddenArrival: Segment.HiddenArrival? = segment.hiddenArrival
    // Kept with rememberSaveable so the expanded state survives recreation; the info row's click
    // flips it.
    var visibleDetail by rememberSaveable { mutableStateOf(false) }
    Layout(
        content = {
            ItinerarySegmentWaypoint(
                waypoint = segment.departure,
                modifier = Modifier.layoutId("departure").padding(bottom = 2.dp)
            )

            val clickHandler = { visibleDetail = !visibleDetail }
            ItinerarySegmentInfo(
                segment,
                segment.infoGroups.isNotEmpty(),
                visibleDetail,
                clickHandler,
                modifier = Modifier.layoutId("info")
            )

            Details(visibleDetail, segment, Modifier.layoutId("details"))

            DetailsBackground(
                Modifier.layoutId("details_background")
            )

            if (hiddenArrival != null) {
                // Emitted only for a hidden arrival; as a stacked item it pushes the arrival
                // waypoint down by its height.
                HiddenArrivalLabel(Modifier.layoutId("hidden_arrival_label"))
            }

            ItinerarySegmentWaypoint(
                waypoint = segment.arrival,
                modifier = Modifier.layoutId("arrival").padding(top = 2.dp)
            )

            Line(
                segment.departure.warning,
                segment.arrival.warning,
                hiddenArrival != null,
                Modifier.layoutId("line")
            )

            if (hiddenArrival != null) {
                // With a hidden arrival, the dashed line and the hidden-arrival item take the
                // place of the bottom spacer.
                HiddenArrivalLine(Modifier.layoutId("hidden_arrival_line"))
                HiddenArrival(hiddenArrival, Modifier.layoutId("hidden_arrival"))
            } else {
                // This spacer has no layoutId, which is how the measure policy finds it as the
                // bottom spacer and adds its height below the content.
                Spacer(Modifier.height(12.dp))
            }
        },
        // Column items are stacked vertically; the lines span between the waypoint dots
        // and the details background spans the details item.
        measurePolicy = { measurables, constraints ->
            val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
            val lineX = MainAxisOffset.roundToPx()

            val itemPlaceables = measurables
                .filter { measurable ->
                    val id = measurable.layoutId
                    // associate keeps the emission order, so the tops below follow departure,
                    // info, details, label, arrival, hidden arrival.
                    id is String && id in ColumnItemLayoutIds
                }
                .associate { (it.layoutId as String) to it.measure(looseConstraints) }

            val itemTops = mutableMapOf<String, Int>()
            var contentHeight = 0
            itemPlaceables.forEach { (layoutId, placeable) ->
                itemTops[layoutId] = contentHeight
                // Each item starts where the previous one ended. For example, with departure 40px
                // and info 30px tall, info starts at 40 and details at 70.
                contentHeight += placeable.height
            }

            val bottomSpacer = measurables
                .firstOrNull { it.layoutId == null }
                ?.measure(looseConstraints)

            fun waypointY(layoutId: String): Int {
                // A missing item yields 0; hidden_arrival is only looked up when its dashed line
                // exists.
                val placeable = itemPlaceables[layoutId] ?: return 0
                val line = placeable[ItinerarySegmentYWaypointLine]
                // Without the alignment line the dot is centred. A 60px item at top 100 gives y
                // 130, while a reported line of 12 gives 112.
                val offset = if (line == AlignmentLine.Unspecified) placeable.height / 2 else line
                return (itemTops[layoutId] ?: 0) + offset
            }

            val width = if (constraints.hasBoundedWidth) {
                // Bounded width fills the available width; an unbounded one falls back to the
                // widest stacked item.
                constraints.maxWidth
            } else {
                itemPlaceables.values.maxOfOrNull { it.width } ?: 0
            }
            val height = contentHeight + (bottomSpacer?.height ?: 0)

            val detailsTop = itemTops["details"] ?: 0
            val detailsHeight = itemPlaceables["details"]?.height ?: 0
            val detailsBackground = measurables
                .firstOrNull { it.layoutId == "details_background" }
                ?.measure(Constraints.fixed(width, detailsHeight))

            val departureY = waypointY("departure")
            val arrivalY = waypointY("arrival")
            val line = measurables
                .first { it.layoutId == "line" }
                .measure(Constraints.fixedHeight((arrivalY - departureY).coerceAtLeast(0)))

            val hiddenArrivalLine = measurables
                .firstOrNull { it.layoutId == "hidden_arrival_line" }
                ?.measure(Constraints.fixedHeight((waypointY("hidden_arrival") - arrivalY).coerceAtLeast(0)))

            layout(width, height) {
                // Placed before the items so it is drawn beneath them. Its fixed size matches the
                // details item, so it is zero-high while the details are collapsed.
                detailsBackground?.place(0, detailsTop)
                itemPlaceables.forEach { (layoutId, placeable) ->
                    placeable.place(0, itemTops.getValue(layoutId))
                }
                // The line's fixed height is arrivalY minus departureY, so it spans dot to dot.
                // Departure at 20 and arrival at 150 give a 130px line placed at y 20.
                line.place(lineX, departureY)
                // The dashed line starts at the arrival dot and reaches down to the hidden-arrival
                // dot.
                hiddenArrivalLine?.place(lineX, arrivalY)
                // Sits below all stacked items, matching the height added for it.
                bottomSpacer?.place(0, contentHeight)
            }
        }
    )
}

@Composable
private fun Details(
    visibleDetail: Boolean,
    segment: Segment,
    modifier: Modifier = Modifier
) {
    // When hidden, AnimatedVisibility takes no height, which collapses the details slot and its
    // background together.
    Box(modifier, propagateMinConstraints = true) {
        AnimatedVisibility(
            visibleDetail,
            modifier = Modifier.fillMaxWidth(),
            enter = fadeIn() + expandVertically(),
            exit = shrinkVertically() + fadeOut()
        ) {
            ItinerarySegmentDetail(segment = segment)
        }
    }
}

@Composable
private fun DetailsBackground(modifier: Modifier = Modifier) {
    val background = OrbitTheme.colors.surface.subtle
    // fillMaxSize takes exactly the fixed width and details height that the transport measure
    // policy passes in.
    Canvas(modifier.fillMaxSize()) {
        drawRect(background)
    }
}

@Composable
private fun HiddenArrivalLabel(modifier: Modifier = Modifier) {
    // The start padding matches the hidden-arrival item so the label lines up with its text to the
    // right of the timeline.
    Text(
        text = stringResource(R.string.mobile_core_itinerary_hidden_city_label),
        color = OrbitTheme.colors.warning.normal,
        style = OrbitTheme.typography.bodyNormalBold,
        modifier = modifier
            .padding(start = MainAxisOffset + 16.dp)
            .offset(y = 2.dp)
    )
}

@Composable
private fun HiddenArrival(
    hiddenArrival: Segment.HiddenArrival,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(vertical = 12.dp)
            .padding(start = MainAxisOffset + 16.dp, end = 16.dp)
    ) {
        Text(
            text = "${hiddenArrival.city} \u00b7 ${hiddenArrival.code}",
            modifier = Modifier.layout { measurable, constraints ->
                val placeable = measurable.measure(constraints)
                // Reports the waypoint line at the text's middle. The enclosing column and its
                // 12dp top padding shift it, so the transport layout reads it as 12dp plus half
                // the text height.
                layout(
                    placeable.width,
                    placeable.height,
                    mapOf(ItinerarySegmentYWaypointLine to placeable.height / 2)
                ) {
                    placeable.place(0, 0)
                }
            },
            emphasis = ContentEmphasis.Minor
        )
        Row {
            CountryFlag(hiddenArrival.flagCountryCode, null, Modifier.size(16.dp))
            Spacer(Modifier.width(4.dp))
            Text(
                text = hiddenArrival.country,
                emphasis = ContentEmphasis.Minor,
                style = OrbitTheme.typography.bodySmall
            )
        }
    }
}

@Composable
private fun HiddenArrivalLine(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .width(16.dp)
            .fillMaxHeight()
            .drawWithCache {
                val strokeWidth = 2.dp.toPx()
                // Dashes of 4dp drawn and 4dp skipped, scaled to the current density.
                val pathEffect = PathEffect.dashPathEffect(floatArrayOf(4.dp.toPx(), 4.dp.toPx()))
                onDrawBehind {
                    drawLine(
                        color = LineColor,
                        start = Offset(size.width / 2, 0f),
                        end = Offset(size.width / 2, size.height),
                        strokeWidth = strokeWidth,
                        pathEffect = pathEffect
                    )
                }
            },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This empty, zero-size box holds the top slot so SpaceBetween pushes the circle to the
        // bottom edge.
        Box(contentAlignment = Alignment.TopStart) {
        }
        // The circle is 16dp tall with its padding. Shifting it down 8dp centres it on the bottom
        // edge, which is the hidden-arrival waypoint height.
        Spacer(
            modifier = Modifier
                .offset(y = 8.dp)
                .padding(vertical = 4.dp)
                .size(8.dp)
                .background(OrbitTheme.colors.surface.main)
                .border(
                    width = 2.dp,
                    color = LineColor,
                    shape = CircleShape
                )
        )
    }
}

@Composable
private fun Line(
    departureWarning: Boolean,
    arrivalWarning: Boolean,
    hiddenArrival: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .width(16.dp)
            .fillMaxHeight()
            .drawWithCache {
                val strokeWidth = 2.dp.toPx()
                onDrawBehind {
                    drawLine(
                        color = LineColor,
                        start = Offset(size.width / 2, 0f),
                        end = Offset(size.width / 2, size.height),
                        strokeWidth = strokeWidth
                    )
                }
            },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The dot slot is 16dp tall, so shifting it up 8dp centres it on the top edge, the
        // departure waypoint height. The arrival dot below is shifted down 8dp to centre on the
        // bottom edge.
        LineDot(
            icon = if (departureWarning) {
                Icons.AlertCircle
            } else {
                null
            },
            modifier = Modifier.offset(y = -8.dp)
        )
        LineDot(
            icon = when {
                // A hidden arrival's star takes precedence over an arrival warning icon.
                hiddenArrival -> Icons.StarFull
                arrivalWarning -> Icons.AlertCircle
                else -> null
            },
            modifier = Modifier.offset(y = 8.dp)
        )
    }
}

@Composable
private fun LineDot(
    icon: Painter?,
    modifier: Modifier = Modifier
) {
    // Both variants are 16dp tall, an icon at 16dp or an 8dp circle plus 4dp padding each side, so
    // the ±8dp offsets centre either one on its waypoint.
    if (icon != null) {
        Icon(
            painter = icon,
            contentDescription = null,
            modifier = modifier
                .size(16.dp)
                .glow(),
            tint = OrbitTheme.colors.warning.normal
        )
    } else {
        Spacer(
            modifier = modifier
                .padding(vertical = 4.dp)
                .size(8.dp)
                .background(OrbitTheme.colors.content.subtle, CircleShape)
        )
    }
}
