/*
 * Builds a closeable search-results banner that suggests extending the trip on a given continent,
 * filling the slots of CloseableBanner with a header row, a body text and a "go nomad" action
 * button. NomadBanner passes FirstRow as a slot that receives its modifier from CloseableBanner,
 * while SecondRow builds its list of stops from the sectors of the TravelParams. Close and action
 * clicks go straight to the caller's callbacks.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.extensions.dropFirstAndLast
import com.draviria.android.feature.search.travelparams.api.TravelParams

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun NomadBanner(
    continent: String,
    travelParams: TravelParams,
    onClose: () -> Unit,
    onGoNomadClick: () -> Unit,
    bottomPadding: Dp = 0.dp,
) {
    CloseableBanner(
        actionButtonContent = { Text(stringResource(R.string.mobile_search_results_nomad_banner_button_go_nomad)) },
        firstRow = { modifier -> FirstRow(modifier) },
        secondRow = { SecondRow(continent, travelParams) },
        onClose = onClose,
        bannerTag = "NomadBanner",
        onActionButtonClick = onGoNomadClick,
        bottomPadding = bottomPadding,
    )
}

/**
 * The modifier comes from the CloseableBanner slot, so the banner decides this row's outer size
 * and padding.
 */
@Composable
internal fun FirstRow(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // weight(1f) gives the text column the width left after the 100.dp image and the 8.dp gap,
        // so long headlines ellipsize instead of squeezing the image.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(R.string.mobile_search_results_nomad_banner_header_travel_more),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Text(
                text = stringResource(R.string.mobile_search_results_nomad_banner_header_worry_less),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
        // A null contentDescription marks the illustration as decorative for accessibility
        // services.
        Image(
            painter = Illustrations.PlaneAndMoney,
            contentDescription = null,
            modifier = Modifier.width(100.dp),
        )
    }
}

@Composable
private fun SecondRow(continent: String, travelParams: TravelParams) {
    // Keyed on travelParams, so the joined names are rebuilt only when the parameters change. The
    // leading space separates them from the "visit" label, e.g. stops A and B give " A, B".
    val destinations = remember(travelParams) {
        " ${travelParams.getDestinations()}"
    }
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The continent is passed as a format argument of the string resource.
        Text(
            text = stringResource(R.string.mobile_search_results_nomad_banner_text_extend_your_trip, continent)
        )
        Text(
            text = stringResource(R.string.mobile_search_results_nomad_banner_text_visit) + destinations
        )
    }
}

// Names of the intermediate stops, i.e. the departure of every sector except the first and last one.
private fun TravelParams.getDestinations(): String =
    sectors.dropFirstAndLast().map { it.departure.allPlaces }.joinToString { it.first().name }
