/*
 * Renders a horizontally scrolling carousel of square cards for nomad trip examples, with a
 * placeholder state while data loads. Cards chooses by isLoading between three shimmering
 * LoadingCard placeholders and a leading CardInfo followed by one CardTrip per example that has
 * cities. Each clickable card turns its click into a NomadEvent and passes it to the single
 * onNomadEvent callback, so the caller holds all state and reacts to the clicks. CardSize is
 * shared by every card, so placeholders and loaded cards fill the same square.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.draviria.android.feature.search.results.api.domain.NomadExample
import com.draviria.android.feature.search.travelform.impl.R
import com.draviria.android.feature.search.travelform.impl.ui.event.NomadEvent
import com.draviria.android.feature.search.travelform.impl.ui.extension.getNomadExampleImageUrl
import com.draviria.android.shared.ui.compose.extension.shimmer
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.LocalContentColor
import kiwi.orbit.compose.ui.foundation.contentColorFor
import kotlinx.collections.immutable.ImmutableList

/**
 * Side length used as both width and height of every card, so placeholders and real cards line up
 * in the row.
 */
private val CardSize = 244.dp

@Composable
internal fun Cards(
    examples: ImmutableList<NomadExample>,
    isLoading: Boolean,
    onNomadEvent: (NomadEvent) -> Unit
) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .testTag("NomadCardsTag")
    ) {
        // Cards sit 8dp apart, and the content padding lets the first and last cards scroll in
        // from 16dp inside the edges.
        LazyRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            modifier = Modifier
                .testTag("NomadCarouselTag")
        ) {
            // While loading, examples is ignored and exactly three placeholders show, whatever the
            // list size.
            if (isLoading) {
                item { LoadingCard() }
                item { LoadingCard() }
                item { LoadingCard() }
            } else {
                // A fixed key keeps the info card's identity stable as the example items after it
                // change.
                item("CardInfoKey") {
                    CardInfo { onNomadEvent(NomadEvent.OnCardInfoClick) }
                }
                // Items are keyed by continent name, so LazyRow needs each example's continent
                // name to be unique. An example with no cities still takes its index but renders
                // nothing, and index counts every element of examples, skipped ones included.
                itemsIndexed(examples, { _, i -> i.continent.name }) { index, example ->
                    if (example.cities.isNotEmpty()) {
                        // The description puts the total of all day counts into the string, so
                        // days of 3, 4 and 5 show as 12.
                        CardTrip(
                            title = example.continent.name,
                            description = stringResource(
                                id = R.string.mobile_search_nomad_carousel_in_days,
                                example.days.sum()
                            ),
                            imageUrl = example.getNomadExampleImageUrl(),
                            onClick = { onNomadEvent(NomadEvent.OnCardTripClick(example, index == examples.lastIndex)) },
                            modifier = Modifier.testTag(example.continent.name)
                        )
                    }
                }
            }
        }
    }
}

/**
 * An empty card whose only content is the shimmer effect, sized like the real cards so the row
 * keeps its layout while loading.
 */
@Composable
internal fun LoadingCard() {
    SurfaceCard(
        modifier = Modifier
            .size(CardSize)
            .shimmer()
    ) {
    }
}

/**
 * Info card whose button is its only clickable part. Clicks elsewhere on the card do nothing.
 */
@Composable
private fun CardInfo(onClick: () -> Unit) {
    SurfaceCard(
        modifier = Modifier
            .size(CardSize)
            .testTag("NomadCardInfoTag")
    ) {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // weight(1f) gives this text column all the height the button leaves, which pushes the
            // button to the bottom and centres the two texts in the space above it.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(8.dp),
                verticalArrangement = Arrangement.spacedBy(
                    16.dp,
                    Alignment.CenterVertically
                ),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = OrbitTheme.typography.bodyNormalBold,
                    text = stringResource(R.string.mobile_search_nomad_carousel_header_nomad_power)
                )
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    color = OrbitTheme.colors.content.subtle,
                    textAlign = TextAlign.Center,
                    style = OrbitTheme.typography.bodyNormalBold,
                    text = stringResource(R.string.mobile_search_nomad_carousel_text_nomad_power)
                )
            }
            // The add-destination button fills the card width and is the only element that calls
            // onClick.
            ButtonPrimarySubtle(
                content = {
                    Text(
                        text = stringResource(R.string.mobile_search_nomad_carousel_card_action_text),
                        style = OrbitTheme.typography.bodyNormalBold
                    )
                },
                onClick = onClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("NomadAddDestinationButtonTag")
            )
        }
    }
}

/**
 * Trip card with a full-bleed image. The title, description and a select button are laid over its
 * bottom edge.
 */
@Composable
private fun CardTrip(
    title: String,
    description: String,
    imageUrl: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    SurfaceCard(
        modifier = modifier.size(CardSize)
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier.fillMaxSize()
        ) {
            // FillHeight scales the image to the card's height, so a wide image is cropped at the
            // sides. A null contentDescription marks it as decorative for accessibility.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentScale = ContentScale.FillHeight,
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            // Declared after the image inside the Box, so this column is drawn on top of it,
            // pinned to the bottom-start corner.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomStart)
                    .padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only the title and description get this content color. The button sits outside
                // the provider and keeps its own colors.
                CompositionLocalProvider(
                    LocalContentColor provides contentColorFor(OrbitTheme.colors.content.normal)
                ) {
                    Text(
                        modifier = Modifier.testTag("NomadContinentNameTag"),
                        style = OrbitTheme.typography.title2,
                        text = title
                    )
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        style = OrbitTheme.typography.bodyExtraLarge,
                        text = description
                    )
                }
                // Gap between the text block and the select button.
                Spacer(modifier = Modifier.height(8.dp))
                // Clicking select runs the onClick that Cards built, which sends OnCardTripClick
                // for this example.
                ButtonPrimarySubtle(
                    content = {
                        Text(
                            text = stringResource(R.string.mobile_search_nomad_carousel_card_select_trip),
                            style = OrbitTheme.typography.bodyNormalBold
                        )
                    },
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("NomadSelectTripButtonTag")
                )
            }
        }
    }
}
