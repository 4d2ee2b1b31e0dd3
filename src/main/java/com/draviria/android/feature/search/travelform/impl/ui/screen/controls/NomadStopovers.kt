/*
 * Draws the editable list of stopover sectors in the nomad search form and turns user taps into
 * NomadEvent values for the caller. Stopovers walks the sector list and renders one Stopover card
 * per sector. It wraps each card's three taps into events tagged with a sector index, and shows a
 * button for adding another stopover. Stopover only lays out a header with a delete link and two
 * form fields for place and date, and holds no state of its own. The shared isLoading flag flows
 * down to every child, which shimmers while it is true.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.controls

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.travelform.impl.R
import com.draviria.android.feature.search.travelform.impl.ui.event.NomadEvent
import com.draviria.android.feature.search.travelform.impl.ui.extension.toTravelFormStringValue
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.ui.forms.FormField
import com.draviria.android.shared.ui.compose.extension.resolveToString
import com.draviria.android.shared.ui.compose.extension.shimmer

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.ButtonPrimarySubtle
import kiwi.orbit.compose.ui.controls.ButtonTextLinkPrimary
import kiwi.orbit.compose.ui.controls.Text

import kotlinx.collections.immutable.ImmutableList

/**
 * Renders all sectors plus the add button; the caller owns the list and handles every event, so
 * nothing here changes the sectors directly.
 */
@Composable
internal fun Stopovers(
    sectors: ImmutableList<TravelParamsSector>,
    isLoading: Boolean,
    onNomadEvent: (NomadEvent) -> Unit,
) {
    Column(
        modifier = Modifier.padding(
            horizontal = 16.dp,
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Only this inner column animates its size, so adding or removing a stopover springs the
        // list height quickly while the spacer and add button simply move with it.
        Column(
            modifier = Modifier.animateContentSize(
                animationSpec = spring(
                    stiffness = Spring.StiffnessHigh,
                ),
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Each event carries index + 1 rather than the list position, so the first card
            // reports sectorIndex 1 and the third reports 3. Every card shares the same test tag,
            // so a lookup by that tag matches all cards.
            sectors.forEachIndexed { index, sector ->
                Stopover(
                    sector = sector,
                    isLoading = isLoading,
                    onDestinationClick = {
                        onNomadEvent(
                            NomadEvent.OnStopoverDestinationClick(
                                sectorIndex = index + 1,
                            ),
                        )
                    },
                    onDateClick = {
                        onNomadEvent(
                            NomadEvent.OnDateClick(
                                sectorIndex = index + 1,
                            ),
                        )
                    },
                    onRemoveClick = {
                        onNomadEvent(
                            NomadEvent.OnStopoverRemoveClick(
                                sectorIndex = index + 1,
                            ),
                        )
                    },
                    modifier = Modifier.testTag("StopoverDestinationTag"),
                )
            }
        }

        Spacer(
            modifier = Modifier.height(4.dp),
        )

        // The add button appears only for 1 to 10 sectors: an empty list shows none, a list of 10
        // still shows it, and a list of 11 hides it.
        if (sectors.isNotEmpty() && sectors.size <= 10) {
            // It shimmers while loading but keeps its click handler, and its event carries no
            // sector index.
            ButtonPrimarySubtle(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("NomadAddNextDestinationButtonTag")
                    .shimmer(visible = isLoading,
                    ),
                onClick = {
                    onNomadEvent(
                        NomadEvent.OnStopoverAddClick,
                    )
                },
                content = {
                    Text(
                        text = stringResource(
                            id = R.string.mobile_search_nomad_header_add_next_destination_button,
                        ),
                    )
                },
            )
        }
    }
}

/**
 * Stateless card for one sector; its callbacks already carry the sector index chosen by Stopovers.
 */
@Composable
private fun Stopover(
    sector: TravelParamsSector,
    isLoading: Boolean,
    onDestinationClick: () -> Unit,
    onDateClick: () -> Unit,
    onRemoveClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .padding(
                vertical = 8.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(
            space = 8.dp,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 8.dp,
                ),
            horizontalArrangement = Arrangement.spacedBy(
                space = 8.dp,
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) lets the title take all free width, which pushes the delete link to the
            // end of the row.
            Text(
                text = stringResource(R.string.mobile_search_nomad_header_via),
                modifier = Modifier
                    .testTag("DestinationTitleTag")
                    .weight(1f)
                    .shimmer(visible = isLoading,
                    ),
            )

            ButtonTextLinkPrimary(
                text = stringResource(
                    id = R.string.mobile_search_nomad_delete,
                ),
                onClick = onRemoveClick,
                modifier = Modifier
                    .testTag("NomadRemoveDestinationButtonTag")
                    .shimmer(visible = isLoading,
                    ),
            )
        }

        // The label comes from the base search module's resources, not this module's R. FormField
        // receives isLoading as a parameter rather than through a shimmer modifier.
        FormField(
            icon = Icons.Location,
            label = stringResource(
                id = com.draviria.android.feature.search.base.R.string.mobile_search_rooms_at,
            ),
            value = sector.departure.format(),
            onClick = onDestinationClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("DestinationPlaceTag"),
            isLoading = isLoading,
        )

        // The date text is derived in two steps: departureStatus becomes a form value through
        // toTravelFormStringValue, then resolveToString turns that value into the displayed
        // string.
        FormField(
            icon = Icons.Calendar,
            label = stringResource(
                id = R.string.mobile_search_nomad_length,
            ),
            value = sector.departureStatus.toTravelFormStringValue()
                .resolveToString(),
            onClick = onDateClick,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("DestinationDateTag"),
            isLoading = isLoading,
        )
    }
}
