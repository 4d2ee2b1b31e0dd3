/*
 * Renders one itinerary sector as a card with three rows: departure time and place, duration with
 * carriers, vehicles and stopovers, and arrival time and place. A vertical line runs between the
 * departure and arrival dots. The public Sector chooses a return-trip variant (swipe to lock, or a
 * tappable lock icon) or a plain card, and all of them end in the private Sector, which stacks the
 * title, Body and an optional lock overlay. Body hands the rows to SectorRows. Its measure policy
 * measures the rows first, reads DotAlignmentLine from the departure dot, then sizes a Canvas line
 * from that value and places it under the rows. The line's x position depends on each row putting
 * a timeDurationWidth column plus HorizontalSpacing before its dot or icon column.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.HorizontalAlignmentLine
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.travelitinerary.domain.TravelSector
import com.draviria.android.feature.travelitinerary.domain.TravelSegment
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.feature.travelitinerary.domain.VehicleType

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.layout.size as sizeByTextSize

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.collections.immutable.toImmutableSet

import kotlin.math.min
import kotlin.math.roundToInt

/**
 * When several children report this line, the merger keeps the smallest value, so the topmost
 * report wins; in this file only the departure dot reports it.
 */
val DotAlignmentLine = HorizontalAlignmentLine(::min)

/**
 * Gap between the time or duration column and the dot column; SectorRows adds it to
 * timeDurationWidth to find the line's x position, so the rows and the line stay aligned only
 * while both use this value.
 */
private val HorizontalSpacing = 4.dp

@Composable
internal fun Sector(
    params: ItineraryParams,
    sector: TravelSector,
    travelType: TravelType,
    onSectorLockChange: () -> Unit,
) {
    // Return sectors get a lock control: swiping while the old lock mode is active, a lock icon
    // once newSectorLockEnabled is set; all other travel types fall through to the plain card.
    if (travelType == TravelType.RETURN && !params.newSectorLockEnabled) {
        ReturnSwipeableSector(params, sector, onSectorLockChange)
    } else if (travelType == TravelType.RETURN && params.newSectorLockEnabled) {
        ReturnLockableSector(params, sector, onSectorLockChange)
    } else {
        Sector(
            params = params,
            sector = sector,
            title = { modifier ->
                if (params.showDate) {
                    // For non-return sectors the title is composed only when showDate is set; the
                    // return variants always compose Title and pass showDate into it.
                    Title(sector, true, false, modifier)
                }
            }
        )
    }
}

@Composable
private fun Sector(
    params: ItineraryParams,
    sector: TravelSector,
    modifier: Modifier = Modifier,
    sectorLock: @Composable (Modifier) -> Unit = {},
    title: @Composable (Modifier) -> Unit = {},
) {
    Box(contentAlignment = Alignment.TopStart) {
        // The Column has no start padding, so Body starts at x = 0 and the line offset in
        // SectorRows is measured from the card's left edge; only the title gets the 12dp start
        // inset.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(OrbitTheme.colors.surface.main)
                .padding(top = 12.dp, end = 12.dp, bottom = 16.dp)
                .testTag("Sector"),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            title(Modifier.padding(start = 12.dp))
            Body(params, sector)
        }

        // Composed after the Column, so the lock control draws above the card content in its
        // top-end corner; the default lambda draws nothing.
        sectorLock(Modifier.align(Alignment.TopEnd))
    }
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun DurationRow(
    carriersHeight: Dp,
    duration: kotlin.time.Duration,
    segments: ImmutableList<TravelSegment>,
    showLocked: Boolean,
    transportChange: TravelSector.TransportChange,
    durationWidth: Dp
) {
    // Both lists are remembered by key equality with segments, so they are rebuilt only when the
    // segment contents change, not on every recomposition.
    val transports = remember(segments) { segments.map { it.transport }.toImmutableList() }
    // Collects the distinct vehicle types, e.g. two flights and a bus give {AIRCRAFT, BUS}.
    val vehicleTypes = remember(segments) { segments.mapTo(mutableSetOf()) { it.transport.vehicleType }.toImmutableSet() }

    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(HorizontalSpacing)
    ) {
        // Giving the duration the same width as the time columns, plus the Row's spacing, puts
        // LineIcon at the same x as the dots and the drawn line.
        Duration(duration, Modifier.width(durationWidth))

        // Sits over the vertical line; its gradient background covers the line behind the icon.
        LineIcon(showLocked)

        // Items wrap onto extra rows 2dp apart when the width runs out; Int.MAX_VALUE leaves the
        // per-row item count unlimited.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(HorizontalSpacing),
            verticalArrangement = Arrangement.spacedBy(2.dp, Alignment.CenterVertically),
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            Carriers(carriersHeight, transports)

            // Vehicle icons are skipped only when every segment is a flight; any other mix, such
            // as flight plus train, shows them.
            if (vehicleTypes != setOf(VehicleType.AIRCRAFT)) {
                Vehicles(vehicleTypes)
            }

            // lastIndex is the number of changes between segments, e.g. 3 segments give 2
            // stopovers and a single segment gives 0.
            Stopovers(segments.lastIndex, transportChange)
        }
    }
}

@Composable
private fun Body(params: ItineraryParams, sector: TravelSector) {
    // The lock tint on dots and line is used only in the old swipe mode; with the new lock the
    // state is shown by the lock icon instead.
    val showLocked = sector.isLocked && !params.newSectorLockEnabled

    // The Column passed here must be the only root that content emits, because SectorRows measures
    // exactly measurables[1].
    SectorRows(sector, showLocked, params.timeDurationWidth) {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
            // first() and last() throw on an empty segment list, so a sector needs at least one
            // segment; with one segment both rows read the same segment.
            DepartureRow(
                segment = sector.segments.first(),
                showAirportChange = sector.isDepartureAirportChanged,
                showCity = params.showCity,
                showLocked = showLocked,
                timeWidth = params.timeDurationWidth
            )

            DurationRow(
                carriersHeight = params.carriersHeight,
                duration = sector.duration,
                segments = sector.segments.toImmutableList(),
                showLocked = showLocked,
                transportChange = sector.transportChange,
                durationWidth = params.timeDurationWidth
            )

            ArrivalRow(
                daysTraveled = sector.daysTraveled,
                segment = sector.segments.last(),
                showAirportChange = sector.isArrivalAirportChanged,
                showCity = params.showCity,
                showLocked = showLocked,
                timeWidth = params.timeDurationWidth
            )
        }
    }
}

@Composable
private fun SectorRows(
    sector: TravelSector,
    showLocked: Boolean,
    timeDurationWidth: Dp,
    content: @Composable () -> Unit
) {
    val dotAndLineColor = getDotAndLineColor(showLocked)

    Layout(
        content = {
            Canvas(Modifier) {
                drawLine(
                    color = dotAndLineColor,
                    start = Offset(x = size.width / 2, y = 0f),
                    end = Offset(x = size.width / 2, y = size.height),
                    strokeWidth = 1.dp.toPx()
                )
            }

            content()
        },
        measurePolicy = object : MeasurePolicy {
            // Measures the rows before the canvas because the line's length and start depend on
            // the dot size that the rows report.
            override fun MeasureScope.measure(
                measurables: List<Measurable>, constraints: Constraints
            ): MeasureResult {
                // Measure content
                val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)
                // Minimum sizes are dropped so the rows take their natural height, and the layout
                // then reports exactly that size.
                val placeable = measurables[1].measure(looseConstraints)

                // Calculate height of line
                val dotIconHeight = placeable[DotAlignmentLine]
                // The value is the departure dot's bottom position within the rows, which equals
                // its box height while the dot sits at the top of the content.
                val lineHeight = calculateLineHeight(dotIconHeight, placeable.height, sector)

                // Measure canvas with line
                val lineConstraints = constraints.copy(
                    minWidth = dotIconHeight,
                    maxWidth = dotIconHeight,
                    minHeight = lineHeight,
                    maxHeight = lineHeight,
                )

                // The canvas is exactly one dot box wide, so its centre line falls through the dot
                // centres.
                val lineCanvas = measurables[0].measure(lineConstraints)

                // Place line and content
                val lineOffsetX = (timeDurationWidth + HorizontalSpacing)
                    .roundToPx()

                val lineOffsetY = calculateLineOffset(sector, dotIconHeight)

                // Placing the canvas first means the rows are drawn over it, so dots, warning
                // icons and LineIcon cover the line.
                return layout(placeable.width, placeable.height) {
                    lineCanvas.place(lineOffsetX, lineOffsetY)
                    placeable.place(0, 0)
                }
            }
        }
    )
}

/**
 * Shortens the rows' height by the part above the first dot's start point and below the last dot's
 * end point: half a dot box for a normal dot, three-quarters for a changed airport. With dot 20
 * and height 100: no changes give 100 - 20 = 80, both give 100 - 30 = 70, one gives 100 - 25 = 75.
 */
private fun calculateLineHeight(
    dotIconHeight: Int,
    height: Int,
    sector: TravelSector
) = when {
    // Integer division rounds odd sizes down, e.g. dot 21 gives 21 / 2 * 2 = 20.
    !sector.isDepartureAirportChanged && !sector.isArrivalAirportChanged -> height - dotIconHeight / 2 * 2
    sector.isDepartureAirportChanged && sector.isArrivalAirportChanged -> height - (dotIconHeight * 0.75f).roundToInt() * 2
    else -> height - (dotIconHeight / 2 + (dotIconHeight * 0.75f).roundToInt())
}

/**
 * Where the line starts: the dot centre (20 → 10), or three-quarters down the box when the
 * departure airport changed (20 → 15); together with calculateLineHeight the line ends at the
 * matching point of the arrival dot.
 */
private fun calculateLineOffset(
    sector: TravelSector,
    dotIconHeight: Int
) = if (!sector.isDepartureAirportChanged) dotIconHeight / 2 else (dotIconHeight * 0.75f).roundToInt()

@Composable
private fun DepartureRow(
    segment: TravelSegment,
    showAirportChange: Boolean,
    showCity: Boolean,
    showLocked: Boolean,
    timeWidth: Dp,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(HorizontalSpacing),
        verticalAlignment = Alignment.Bottom
    ) {
        DepartureTime(
            time = segment.departure.time.time,
            modifier = Modifier
                .width(timeWidth)
                .alignByBaseline()
        )

        if (showAirportChange) {
            // Only the departure dot reports DotAlignmentLine, so SectorRows sizes the line from
            // this dot whether it is a warning or a plain dot.
            WarningDot("DepartureWarning", Modifier.verticalAlignment(DotAlignmentLine))
        } else {
            Dot(showLocked, Modifier.verticalAlignment(DotAlignmentLine))
        }

        DeparturePlace(
            location = if (showCity) segment.departure.city else null,
            station = segment.departure.station,
            showCode = segment.transport.vehicleType == VehicleType.AIRCRAFT,
            modifier = Modifier.alignByBaseline()
        )
    }
}

@Composable
private fun ArrivalRow(
    daysTraveled: Int,
    segment: TravelSegment,
    showAirportChange: Boolean,
    showCity: Boolean,
    showLocked: Boolean,
    timeWidth: Dp,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(HorizontalSpacing),
        verticalAlignment = Alignment.Bottom
    ) {
        ArrivalTime(
            daysTraveled = daysTraveled,
            time = segment.arrival.time.time,
            modifier = Modifier
                .width(timeWidth)
                .alignByBaseline()
        )

        if (showAirportChange) {
            // No alignment modifier here; the arrival dot is assumed to be the same size as the
            // departure dot.
            WarningDot("ArrivalWarning")
        } else {
            Dot(showLocked)
        }

        ArrivalPlace(
            location = if (showCity) segment.arrival.city else null,
            station = segment.arrival.station,
            showCode = segment.transport.vehicleType == VehicleType.AIRCRAFT,
            modifier = Modifier.alignByBaseline()
        )
    }
}

@Composable
private fun LineIcon(showLocked: Boolean) {
    val mainSurfaceColor = OrbitTheme.colors.surface.main
    // Three evenly spaced colours keep the surface opaque out to half the radius and fade it to
    // transparent at the edge, masking the line behind the icon without a hard border.
    val gradient = Brush.radialGradient(
        listOf(
            mainSurfaceColor.copy(alpha = 1f),
            mainSurfaceColor.copy(alpha = 1f),
            mainSurfaceColor.copy(alpha = 0f)
        )
    )

    val modifier = Modifier.background(gradient)
    if (showLocked) {
        Icon(Icons.Pin, null, modifier, tint = OrbitTheme.colors.info.normal)
    } else {
        Icon(Icons.ArrowDown, null, modifier)
    }
}

/**
 * The outer box is one bodyNormal line tall so the dot lines up with the row's text; the 6dp
 * circle is centred inside it and shares its colour with the line.
 */
@Composable
private fun Dot(showLocked: Boolean, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.sizeByTextSize(OrbitTheme.typography.bodyNormal.lineHeight),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .size(6.dp)
                .background(getDotAndLineColor(showLocked), CircleShape)
        )
    }
}

/**
 * Uses the same outer box size as Dot, so swapping a dot for a warning does not shift the row or
 * change DotAlignmentLine; the smaller icon is centred inside it.
 */
@Composable
private fun WarningDot(testTag: String, modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.sizeByTextSize(OrbitTheme.typography.bodyNormal.lineHeight),
        contentAlignment = Alignment.Center
    ) {
        Icon(
            Icons.AlertCircle,
            contentDescription = null,
            tint = OrbitTheme.colors.warning.normal,
            modifier = Modifier
                .sizeByTextSize(OrbitTheme.typography.bodySmall.lineHeight)
                .testTag(testTag)
        )
    }
}

/**
 * Reports [line] at this element's height, the dot box size that SectorRows reads.
 */
private fun Modifier.verticalAlignment(line: HorizontalAlignmentLine) = layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Reports the line at the element's bottom edge, i.e. its full measured height.
    layout(placeable.width, placeable.height, mapOf(line to placeable.height)) { placeable.place(0, 0) }
}

/**
 * Composable only because it reads OrbitTheme; the same choice colours the dots, the line and the
 * locked pin, so they always match.
 */
@Composable
private fun getDotAndLineColor(showLocked: Boolean) = if (showLocked) {
    OrbitTheme.colors.info.normal
} else {
    OrbitTheme.colors.surface.normalAlt
}

/**
 * The background icon shows the current lock state behind the card, and the card itself is the
 * foreground with the modifier that SwipeableLayout supplies.
 */
@Composable
private fun ReturnSwipeableSector(params: ItineraryParams, sector: TravelSector, onSwipe: () -> Unit) {
    SwipeableLayout(
        background = { modifier ->
            val icon = if (sector.isLocked) Icons.Pin else Icons.PinOutline
            Icon(icon, null, modifier, tint = OrbitTheme.colors.surface.main)
        },
        foreground = { modifier ->
            Sector(
                params = params,
                sector = sector,
                modifier = modifier,
                title = {
                    Title(sector, params.showDate, false, it)
                }
            )
        },
        onSwipe = onSwipe,
    )
}

@Composable
private fun ReturnLockableSector(params: ItineraryParams, sector: TravelSector, onLockClick: () -> Unit) {
    // clickable comes before padding, so the padding is part of the tap area: 30 + 24 + 6 = 60dp
    // wide and 8 + 24 + 8 = 40dp tall around the 24dp icon.
    Sector(
        params = params,
        sector = sector,
        sectorLock = { modifier ->
            Box(
                modifier = modifier
                    .clickable(onClick = onLockClick)
                    .padding(start = 30.dp, top = 8.dp, end = 6.dp, bottom = 8.dp),
                contentAlignment = Alignment.TopStart
            ) {
                // A filled pin in info colour means locked and an outline in subtle colour means
                // unlocked.
                val icon = if (sector.isLocked) Icons.Pin else Icons.PinOutline
                val tint = if (sector.isLocked) {
                    OrbitTheme.colors.info.normal
                } else {
                    OrbitTheme.colors.content.subtle
                }

                Icon(icon, null, Modifier.size(24.dp).testTag("SectorLock"), tint = tint)
            }
        },
        title = { modifier -> Title(sector, params.showDate, true, modifier) },
    )
}
