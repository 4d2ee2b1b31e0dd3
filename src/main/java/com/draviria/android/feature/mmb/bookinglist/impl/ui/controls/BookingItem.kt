/*
 * Renders one booking card in the list: an illustration that moves with scrolling, with badges
 * laid over it, and a text block below showing the route and dates. BookingItem builds the card
 * from BookingIllustration, the badge composables and BookingDescription, and BookingDescription
 * adds DateInfo. When isFutureBooking is false, the image is grayscale, the title style is
 * smaller, and the status badge only appears when debug info is visible. The illustration box
 * measures its own height into a remembered state. parallaxVertically then reads that height and
 * the caller's itemOffset lambda while drawing, and uses them to shift the image.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking.DisplayStatus
import com.draviria.android.feature.mmb.bookinglist.api.domain.model.Booking.Itinerary.Type
import com.draviria.android.feature.mmb.bookinglist.impl.ui.visual.BookingVisual
import com.draviria.android.shared.res.R.string as Strings
import com.draviria.android.shared.ui.compose.datetime.formatLocalized
import com.draviria.android.shared.ui.compose.widgets.TripFromToText
import com.draviria.android.shared.ui.compose.widgets.TripType
import com.draviria.android.shared.utils.datetime.DateStyle
import com.draviria.android.shared.utils.datetime.KotlinLocalDateInterval

import kiwi.orbit.compose.illustrations.R
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.BadgeInfoSubtle
import kiwi.orbit.compose.ui.controls.BadgeNeutralSubtle
import kiwi.orbit.compose.ui.controls.BadgeSuccessSubtle
import kiwi.orbit.compose.ui.controls.BadgeWarningSubtle
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text

/**
 * A saturation of 0 strips all colour. The filter is built once at file level, so every
 * past-booking image shares the same instance.
 */
private val grayScaleColorFilter = ColorFilter.colorMatrix(
    ColorMatrix().apply { setToSaturation(0f) },
)

@Composable
internal fun BookingItem(
    booking: BookingVisual,
    isFutureBooking: Boolean,
    itemOffset: () -> Int,
    onClick: () -> Unit,
) {
    // The whole card is clickable and forwards clicks to onClick. It carries a fixed tag and the
    // booking id as test tags.
    SurfaceCard(
        onClick = onClick,
        modifier = Modifier
            .testTag("booking_item")
            .testTag("${booking.bookingId}"),
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The Box draws its children in order, so both badges sit on top of the illustration.
            // The status badge stays at the top start, and the debug badge is pushed to the top
            // end.
            Box(contentAlignment = Alignment.TopStart) {
                BookingIllustration(
                    booking = booking,
                    isFutureBooking = isFutureBooking,
                    viewportOffset = itemOffset,
                )

                // Future bookings always show their status. Past bookings show it only when debug
                // info is visible.
                if (isFutureBooking || booking.isDebugInfoVisible) {
                    StatusBadge(
                        booking.status,
                        Modifier.padding(16.dp)
                    )
                }

                if (booking.isDebugInfoVisible) {
                    DebugInfoBadge(
                        bookingId = booking.bookingId,
                        modifier = Modifier
                            .padding(16.dp)
                            .align(Alignment.TopEnd),
                    )
                }
            }

            BookingDescription(booking, isFutureBooking)
        }
    }
}

@Composable
private fun BookingIllustration(
    booking: BookingVisual,
    isFutureBooking: Boolean,
    viewportOffset: () -> Int,
) {
    // This stays 0 until the first layout pass reports the box height. It is handed to the
    // parallax modifier as a lambda, so the latest value is read at draw time.
    var viewportHeight by remember { mutableIntStateOf(0) }
    // An aspect ratio of 28:10 makes a 280px wide box 100px tall. The clip hides the parts of the
    // taller image that shift outside the box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(ratio = 28f / 10)
            .clip(shape = RectangleShape)
            .onSizeChanged { viewportHeight = it.height },
        contentAlignment = Alignment.Center,
    ) {
        // The placeholder and the error fallback use the same drawable. FillWidth with unbounded
        // wrapContentHeight lets the image be taller than the box, which leaves room for the
        // parallax shift. The grayscale filter is applied only when isFutureBooking is false.
        AsyncImage(
            model = ImageRequest.Builder(LocalContext.current)
                .data(booking.imageUrl)
                .placeholder(R.drawable.il_orbit_placeholder_destination)
                .error(R.drawable.il_orbit_placeholder_destination)
                .crossfade(true)
                .build(),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            colorFilter = if (isFutureBooking.not()) grayScaleColorFilter else null,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(unbounded = true)
                .parallaxVertically(
                    viewportHeight = { viewportHeight },
                    viewportOffset = viewportOffset,
                )
        )
    }
}

@Composable
private fun BookingDescription(
    booking: BookingVisual,
    isFutureBooking: Boolean,
) {
    Column(
        modifier = Modifier.padding(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // This maps the domain itinerary type onto the widget's TripType. The when has no else
        // branch, so a new Type value will not compile until it is mapped here.
        TripFromToText(
            source = booking.sourceCity,
            target = booking.targetCity,
            tripType = when (booking.tripType) {
                Type.OneWay -> TripType.OneWay
                Type.Return -> TripType.Return
                Type.MultiCity -> TripType.Multicity
                Type.Nomad -> TripType.Nomad
            },
            textStyle = if (isFutureBooking) {
                // Future bookings use the larger title2 style, and past bookings use title3.
                OrbitTheme.typography.title2
            } else {
                OrbitTheme.typography.title3
            }
        )
        DateInfo(booking)
    }
}

@Composable
private fun StatusBadge(
    status: DisplayStatus,
    modifier: Modifier = Modifier
) {
    // Any DisplayStatus not listed above falls into the else branch and renders no badge at all.
    when (status) {
        DisplayStatus.Traveled -> BadgeNeutralSubtle(modifier = modifier) {
            Text(text = stringResource(Strings.mmb_bookinglist_item_status_traveled))
        }

        DisplayStatus.Processing -> BadgeInfoSubtle(modifier = modifier) {
            Text(text = stringResource(Strings.mmb_bookinglist_item_status_processing))
        }

        DisplayStatus.ChangeInProgress -> BadgeInfoSubtle(modifier = modifier) {
            Text(text = stringResource(Strings.mmb_bookinglist_item_status_change_in_progress))
        }

        DisplayStatus.Confirmed -> BadgeSuccessSubtle(modifier = modifier) {
            Text(text = stringResource(Strings.mmb_bookinglist_item_status_confirmed))
        }

        DisplayStatus.Refunded -> BadgeNeutralSubtle(modifier = modifier) {
            Text(text = stringResource(Strings.mmb_bookinglist_item_status_refunded))
        }

        DisplayStatus.Refunding -> BadgeNeutralSubtle(modifier = modifier) {
            Text(text = stringResource(Strings.mmb_bookinglist_item_status_refunding))
        }

        DisplayStatus.Locked -> BadgeNeutralSubtle(modifier = modifier) {
            Text(text = stringResource(Strings.mmb_bookinglist_item_status_locked))
        }

        DisplayStatus.Cancelled -> BadgeWarningSubtle(modifier = modifier) {
            Text(text = stringResource(Strings.mmb_bookinglist_item_status_cancelled))
        }

        DisplayStatus.NotBooked -> BadgeWarningSubtle(modifier = modifier) {
            Text(text = stringResource(Strings.mmb_bookinglist_item_status_not_booked))
        }

        DisplayStatus.Unknown -> BadgeNeutralSubtle(modifier = modifier) {
            Text(text = stringResource(Strings.mmb_bookinglist_item_status_unknown))
        }

        else -> {
            // no-op
        }
    }
}

@Composable
private fun DebugInfoBadge(
    bookingId: Int,
    modifier: Modifier = Modifier,
) {
    BadgeNeutralSubtle(modifier = modifier) {
        // The id string is split into groups of three counted from the left. For example, 1234567
        // becomes "#123 456 7".
        Text(
            text = "#" + bookingId.toString().chunked(3).joinToString(" "),
            modifier = Modifier.testTag("booking_id")
        )
    }
}

@Composable
private fun DateInfo(booking: BookingVisual) {
    // One-way trips show only the departure date. Every other type formats the interval from
    // departureOn to returnOn.
    val formattedDate = when (booking.tripType) {
        Type.OneWay -> booking.departureOn
            .formatLocalized(DateStyle.ItineraryPresent)

        Type.Return, Type.MultiCity, Type.Nomad -> KotlinLocalDateInterval(
            dateFrom = booking.departureOn,
            dateTo = booking.returnOn,
        )
            .formatLocalized(DateStyle.ItineraryPresent)
    }

    // The date is kept to a single line and ends in an ellipsis if it is too long.
    Text(
        text = formattedDate,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = OrbitTheme.typography.bodyNormalMedium,
    )
}

/**
 * Shifts the content vertically depending on where the viewport is placed on the screen.
 *
 * @param viewportOffset indicates position of where the available view.
 * E.g. content can span from Y from [65536px] to [131072px], viewportOffset would be [65536px].
 * @param viewportHeight indicates total height of the available view.
 * E.g. content can span from Y from [65536px] to [131072px], viewportHeight would be [65536px].
 */
private fun Modifier.parallaxVertically(
    viewportHeight: () -> Int,
    viewportOffset: () -> Int,
): Modifier = composed {
    // The height of this content.
    // It's initialized only after we get it with onSizeChanged.
    var contentHeight by remember { mutableIntStateOf(0) }

    // Screen height is converted from dp to pixels so it shares units with the offsets and heights
    // used in the parallax math.
    val screenHeight = with(LocalDensity.current) {
        LocalConfiguration.current.screenHeightDp.dp.toPx()
    }

    // The lambda is remembered per set of inputs. It reads contentHeight and the lambdas inside
    // the graphics layer block, so scrolling changes translationY at draw time. Example: content
    // 200px, viewport 100px and screen 2000px give a difference of 100. At offset 950 the centre
    // ratio is (950+50)/2000 - 0.5 = 0, so nothing moves. At offset 0 it is -0.475, so
    // translationY = 100 × -0.475 × -1 = 47.5px, shifting the image down. Since the image is
    // centred, the largest shift is about half the difference.
    val onParallaxModifier = remember(viewportOffset, viewportHeight, screenHeight) {
        // In this method, 'this' is a GraphicsLayerScope
        val onParallaxModifier: GraphicsLayerScope.() -> Unit = {
            val difference: Int = contentHeight - viewportHeight()
            val offsetFromCenterY = (
                viewportOffset().toFloat() + viewportHeight().toFloat().div(2f)
                ).div(screenHeight)
                .minus(0.5f)
            translationY = difference * offsetFromCenterY * -1f
        }

        // The remembered block itself is returned and passed to graphicsLayer.
        onParallaxModifier
    }
    // The image's measured height is recorded before the graphics layer. Until that first
    // measurement, contentHeight stays 0 in the difference.
    onSizeChanged { size ->
        contentHeight = size.height
    }.graphicsLayer(onParallaxModifier)
}
