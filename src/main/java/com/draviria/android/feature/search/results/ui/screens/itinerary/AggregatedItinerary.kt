/*
 * Draws a search-result card for an aggregated itinerary, plus a shimmer placeholder of the same
 * fixed height for loading. The card stacks a city photo, a price badge at the top and the city
 * and country names at the bottom. The photo is taller than the card and is shifted vertically by
 * a parallax modifier. That modifier reads the card's current pixel offset in the lazy list, found
 * by matching the item key to the city id, so the list must key its items by city id for the shift
 * to follow scrolling. A gradient modifier darkens the lower part of the photo behind the
 * destination text.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.draviria.android.feature.places.api.domain.model.Place
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.travelitinerary.domain.AggregatedItinerary
import com.draviria.android.feature.travelitinerary.domain.TravelType
import com.draviria.android.shared.money.domain.Money
import com.draviria.android.shared.money.ui.format
import com.draviria.android.shared.ui.compose.extension.shimmer
import com.draviria.android.shared.utils.formatPlaceImageUrl

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.LocalContentColor

/**
 * The image is 36dp taller than the card; half of that, 18dp, is how far the parallax can move it
 * up or down.
 */
private val CardHeight = 180.dp
private val BackgroundImageHeight = 216.dp

/**
 * Uses the same CardHeight as the real card, so replacing the placeholder with the card keeps the
 * list item height unchanged.
 */
@Composable
fun LoadingAggregatedItinerary() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(CardHeight)
            .shimmer()
    )
}

/**
 * listHeight is in pixels, because parallaxEffect divides pixel item offsets by it.
 */
@Composable
fun AggregatedItinerary(
    itinerary: AggregatedItinerary,
    listHeight: Int,
    listState: LazyListState,
    onClick: () -> Unit,
) {
    SurfaceCard(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .height(CardHeight)
            .testTag("AggregatedItineraryTag")
    ) {
        // Every Text inside inherits this content color, since none of them sets its own color.
        CompositionLocalProvider(LocalContentColor provides OrbitTheme.colors.primary.onNormal) {
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                // Box children draw in order, so the image comes first and the price and
                // destination are drawn over it.
                BackgroundImage(
                    city = itinerary.city,
                    listHeight = listHeight,
                    listState = listState,
                )
                Price(
                    itinerary.originalPrice,
                    itinerary.price,
                    itinerary.travelType,
                    Modifier.align(Alignment.TopStart)
                )
                Destination(
                    city = itinerary.city,
                    Modifier.align(Alignment.BottomStart)
                )
            }
        }
    }
}

@Composable
private fun BackgroundImage(
    city: Place.City,
    listHeight: Int,
    listState: LazyListState,
) {
    // requiredHeight ignores the card's 180dp constraint, so the image keeps 216dp and overflows
    // centered, 18dp above and 18dp below. The offset is passed as a lambda so it is read when the
    // layer is drawn rather than at composition.
    val modifier = Modifier
        .fillMaxWidth()
        .requiredHeight(BackgroundImageHeight)
        .parallaxEffect(listHeight) { listState.getOffset(city) }
        .gradientEffect()

    // The same placeholder drawable is shown while loading and when the load fails.
    val request = ImageRequest.Builder(LocalContext.current)
        .data(city.id.formatPlaceImageUrl())
        .placeholder(kiwi.orbit.compose.illustrations.R.drawable.il_orbit_placeholder_destination)
        .error(kiwi.orbit.compose.illustrations.R.drawable.il_orbit_placeholder_destination)
        .crossfade(true)
        .build()
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}


@Composable
private fun Destination(
    city: Place.City,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = city.name,
            modifier = Modifier.testTag("DestinationTag"),
            style = OrbitTheme.typography.title2,
        )
        // Without a country, only the city name line is shown.
        city.country?.let {
            Text(
                text = it.name,
                modifier = Modifier.testTag("CountryTag"),
                style = OrbitTheme.typography.title4,
            )
        }
    }
}

/**
 * Returns 0 when the card is not among the visible items, which places it as if it were at the
 * very start of the viewport.
 */
private fun LazyListState.getOffset(city: Place.City): Int {
    return layoutInfo.visibleItemsInfo.firstOrNull { it.key == city.id }
        ?.offset
        ?: 0
}

@Composable
private fun Price(
    originalPrice: Money?,
    price: Money,
    travelType: TravelType,
    modifier: Modifier = Modifier,
) {
    // For a multi-city trip with an original price this builds "+ ", the "from" text, a space, the
    // struck-through original price, then a bold space and the current price.
    val priceText = buildAnnotatedString {
        if (travelType == TravelType.MULTI_CITY) {
            append("+ ")
        }
        append(stringResource(R.string.result_price_from))
        if (originalPrice != null) {
            append(" ")
            withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                append(originalPrice.format(rounded = true))
            }
        }
        // The separating space sits inside the bold span, so it is present whether or not an
        // original price was appended.
        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
            append(" ")
            append(price.format(rounded = true))
        }
    }
    // The outer padding places the badge 16dp by 12dp from the card corner, and the inner padding
    // spaces the text inside the colored background.
    Text(
        text = priceText,
        modifier = modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .background(OrbitTheme.colors.primary.normal, OrbitTheme.shapes.small)
            .padding(horizontal = 8.dp, vertical = 4.dp)
            .testTag("PriceTag"),
        style = OrbitTheme.typography.bodyLarge,
    )
}

// Darkens the bottom part of the content with a vertical gradient.
private fun Modifier.gradientEffect(color: Color = Color.Black, alpha: Float = 0.7f) = composed {
    // Three evenly spaced stops keep the top half transparent and then ramp to the translucent
    // color at the bottom edge.
    val brush = remember {
        Brush.verticalGradient(
            listOf(
                Color.Transparent,
                Color.Transparent,
                color.copy(alpha = alpha)
            )
        )
    }
    // The content is drawn before the rectangle, so the gradient covers the image.
    this.drawWithContent {
        drawContent()
        drawRect(brush)
    }
}

// Shifts the content vertically depending on the card's position within the list.
private fun Modifier.parallaxEffect(listHeight: Int, offset: () -> Int) = composed {
    val density = LocalDensity.current
    // Card height in pixels, for example 180dp at density 2 gives 360px.
    val cardHeight = remember { mutableIntStateOf(with(density) { CardHeight.roundToPx() }) }
    // With the current sizes this is (216 − 180) / 2 = 18dp, which is 36px at density 2.
    val maxTranslation = remember {
        mutableIntStateOf(
            if (BackgroundImageHeight <= CardHeight) {
                0
            } else {
                with(density) { ((BackgroundImageHeight - CardHeight) / 2).roundToPx() }
            }
        )
    }
    this.graphicsLayer {
        // Example: listHeight 2000, offset 640 and cardHeight 360 give progress (640 + 180) / 2000
        // = 0.41 and translation −0.18, so translationY = 36 × −0.18 × −1 ≈ 6.5px. A card centered
        // at the top of the list moves its image down 36px, one at the bottom moves it up 36px,
        // and one in the middle does not move it.
        val progress = (offset() + cardHeight.intValue / 2f) / listHeight
        val normalizedProgress = progress.coerceIn(0f, 1f)
        val translation = normalizedProgress * 2 - 1 // set translation in range [-1;1]
        translationY = maxTranslation.intValue * translation * -1f
    }
}
