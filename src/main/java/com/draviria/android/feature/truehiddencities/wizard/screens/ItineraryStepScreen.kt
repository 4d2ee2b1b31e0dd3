/*
 * Draws one wizard step that explains a route. The step has a fixed-height diagram with three
 * cities joined by arcs, then a prompt and an info note. ItineraryStepScreen passes the same
 * Places value to the diagram and to the prompt, and every city name comes from places.first.
 * TravelPath stacks an exit label, a row of arcs and a row of city names. These line up only
 * because the weights in Arcs (1, 2, 2, 1) and the three equal city columns split the width into
 * matching sixths.
 */
package com.draviria.android.feature.truehiddencities.wizard.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.truehiddencities.R
import com.draviria.android.feature.truehiddencities.wizard.Places
import com.draviria.android.feature.truehiddencities.wizard.screens.controls.Info
import com.draviria.android.feature.truehiddencities.wizard.screens.controls.Prompt
import com.draviria.android.shared.ui.compose.utils.formatWarningAnnotatedString

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

/**
 * Content is top-aligned with 16dp side margins. The diagram has a fixed 250dp height, so the
 * prompt and note below it always start at the same place.
 */
@Composable
fun ItineraryStepScreen(
    places: Places
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        TravelPath(places)
        // The format arguments go in the order arrival city, hidden city, hidden country, so the
        // string resource's placeholders must expect that order. The result is then passed through
        // formatWarningAnnotatedString before it is shown.
        Prompt(
            text = stringResource(
                R.string.mobile_hidden_cities_guide_text_part_of_connection_to,
                places.first.arrivalCity,
                places.first.hiddenCity,
                places.first.hiddenCountry
            ).formatWarningAnnotatedString()
        )
        Info(text = stringResource(R.string.mobile_hidden_cities_guide_text_avoid_expensive_fares))
    }
}

@Composable
private fun TravelPath(
    places: Places
) {
    // Because the height is fixed and the content is centered vertically, the label, arcs and
    // names stay together as one block. Any spare height only adds space above and below them.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        ExitHere()
        Arcs()
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // This order matters. Each column takes a third of the width, so the column centers
            // fall at 1/6, 3/6 and 5/6, which is where Arcs starts and ends its two arcs.
            // Reordering these calls would break the alignment with the arcs and with the exit
            // marker.
            DepartureCity(places)
            ArrivalCity(places)
            HiddenCity(places)
        }
    }
}

/**
 * Both the star icon and the name use the warning color, which sets this city apart as the one the
 * exit label points at. Long names are cut to one line with an ellipsis, so the columns keep equal
 * width.
 */
@Composable
private fun RowScope.ArrivalCity(
    places: Places
) {
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = Icons.StarFull,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = OrbitTheme.colors.warning.normal,
        )
        Text(
            text = places.first.arrivalCity,
            color = OrbitTheme.colors.warning.normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = OrbitTheme.typography.bodyNormal,
        )
    }
}

/**
 * The departure marker uses a minor-tinted circle but normal-colored text, so it reads stronger
 * than the hidden city.
 */
@Composable
private fun RowScope.DepartureCity(
    places: Places
) {
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = Icons.Circle,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = OrbitTheme.colors.content.minor,
        )
        Text(
            text = places.first.departureCity,
            color = OrbitTheme.colors.content.normal,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = OrbitTheme.typography.bodyNormal,
        )
    }
}

@Composable
private fun ExitHere() {
    // The label and down arrow are centered across the full width. This puts them at 1/2 of the
    // width, above the middle column, which is the arrival city.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.mobile_hidden_cities_guide_text_exit_here),
                color = OrbitTheme.colors.content.minor,
                style = OrbitTheme.typography.title6
            )
            Icon(
                painter = Icons.ArrowDown,
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        top = 12.dp
                    ),
                tint = OrbitTheme.colors.content.minor,
            )
        }
    }
}

/**
 * Its circle uses the disabled surface color, the same tint as the dashed arc that ends above it,
 * and its name uses minor text.
 */
@Composable
private fun RowScope.HiddenCity(
    places: Places
) {
    Column(
        modifier = Modifier.weight(1f),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = Icons.Circle,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = OrbitTheme.colors.surface.disabled,
        )
        Text(
            text = places.first.hiddenCity,
            color = OrbitTheme.colors.content.minor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = OrbitTheme.typography.bodyNormal,
        )
    }
}

@Composable
private fun Arcs() {
    // The weights add up to 6. In a row 360dp wide this gives 60, 120, 120 and 60dp, so the solid
    // arc spans 60–180dp (from the departure center to the arrival center) and the dashed arc
    // spans 180–300dp (from arrival to hidden).
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // The padding is 4dp on the outer end and 8dp toward the middle. Together with the next
        // arc's padding, this leaves a 16dp gap over the arrival center, so the arcs never meet
        // above the star.
        Icon(
            painter = painterResource(id = R.drawable.arc_full),
            contentDescription = null,
            modifier = Modifier
                .weight(2f)
                .padding(start = 4.dp, end = 8.dp),
            tint = OrbitTheme.colors.content.minor,
        )
        // This arc is dashed and uses the disabled tint, matching the hidden city marker it ends
        // above.
        Icon(
            painter = painterResource(id = R.drawable.arc_dashed),
            contentDescription = null,
            modifier = Modifier
                .weight(2f)
                .padding(start = 8.dp, end = 4.dp),
            tint = OrbitTheme.colors.surface.disabled,
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}
