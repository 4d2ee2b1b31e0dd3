/*
 * Renders the visa step of a hidden-city wizard as one scrolling column: an illustration with a
 * circular badge, then a prompt, then an info line, all built from a single Places value. Each
 * part branches on places.isSingleHiddenCountry. The single-country case shows a flag, a one-line
 * prompt and a documentation reminder naming places.first.hiddenCountry. The other case shows a
 * visa icon, a card listing every hidden path, and a warning built from
 * places.countriesWithoutLast and places.last.hiddenCountry. No state is held beyond the scroll
 * position remembered in VisaStepScreen.
 */
package com.draviria.android.feature.truehiddencities.wizard.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.truehiddencities.R
import com.draviria.android.feature.truehiddencities.wizard.Places
import com.draviria.android.feature.truehiddencities.wizard.screens.controls.Info
import com.draviria.android.feature.truehiddencities.wizard.screens.controls.Prompt
import com.draviria.android.shared.ui.compose.utils.formatAnnotatedString
import com.draviria.android.shared.ui.compose.utils.formatCriticalAnnotatedString

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.CountryFlag
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.SurfaceCard
import kiwi.orbit.compose.ui.controls.Text
import kiwi.orbit.compose.ui.foundation.ContentEmphasis
import kiwi.orbit.compose.ui.foundation.LocalContentEmphasis

@Composable
fun VisaStepScreen(places: Places) {
    // Remembered so the scroll offset survives recomposition; it is handed to verticalScroll
    // below.
    val state = rememberScrollState()
    // Padding comes before verticalScroll, so the 120dp bottom inset shrinks the scrolling
    // viewport itself and content never scrolls into that band.
    Column(
        Modifier
            .fillMaxSize()
            .padding(start = 16.dp, end = 16.dp, bottom = 120.dp)
            .verticalScroll(state),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Call order sets the on-screen order from top to bottom: image, prompt, info.
        VisaContainerImage(places)
        PromptContainer(places)
        Info(getInfoText(places = places))
    }
}

@Composable
private fun PromptContainer(places: Places) {
    // PromptContainer, getInfoText and VisaCenterImage all branch on isSingleHiddenCountry;
    // change them together or the image, prompt and info text will describe different cases.
    if (places.isSingleHiddenCountry) {
        // stringResource inserts the country name first, and the resulting string is then passed
        // to formatCriticalAnnotatedString.
        Prompt(
            stringResource(
                R.string.mobile_hidden_cities_guide_text_check_visa,
                places.first.hiddenCountry
            ).formatCriticalAnnotatedString()
        )
    } else {
        // Multi-country layout: a full-width card holding a heading over the per-path itinerary.
        SurfaceCard(
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(modifier = Modifier.padding(24.dp))
            {
                Text(
                    text = stringResource(
                        R.string.mobile_hidden_cities_guide_text_check_visa_for_countries,
                        places.allCountries
                    ).formatCriticalAnnotatedString(),
                    style = OrbitTheme.typography.title4
                )
                Spacer(modifier = Modifier.height(24.dp))
                VisaItinerary(places)
            }
        }
    }
}

@Composable
private fun VisaContainerImage(places: Places) {
    // A fixed 250dp Box stacks its children in call order, so the centred badge is drawn on top of
    // the centred illustration.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp),
        contentAlignment = Alignment.Center
    ) {
        // scale shrinks only the drawing to 75%, while the layout keeps the image's unscaled size.
        Image(
            modifier = Modifier.scale(0.75f),
            painter = Illustrations.PriorityBoarding,
            contentDescription = null,
        )
        // Border and background both use CircleShape, so the 4dp ring and the fill share one
        // outline on a 78dp circle.
        Box(
            modifier = Modifier
                .border(
                    4.dp,
                    OrbitTheme.colors.critical.normal,
                    CircleShape,
                )
                .background(OrbitTheme.colors.surface.main, CircleShape)
                .size(78.dp),
            contentAlignment = Alignment.Center
        ) {
            VisaCenterImage(places)
        }
    }
}

@Composable
private fun VisaItinerary(places: Places) {
    // Provides Minor emphasis to everything inside, so the heading and every row read it from the
    // CompositionLocal.
    CompositionLocalProvider(LocalContentEmphasis provides ContentEmphasis.Minor) {
        Text(text = stringResource(id = R.string.mobile_hidden_cities_guide_text_hidden_city_stops))
        Spacer(modifier = Modifier.height(12.dp))
        // Adds one row per hidden path in list order; an empty list leaves only the heading.
        for (hiddenPath in places.hiddenPaths) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Icon(
                    painter = Icons.Location,
                    contentDescription = null,
                    modifier = Modifier.size(16.dp)
                )
                // The city, hidden city and country are positional arguments and must match the
                // placeholder order in the string resource.
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = formatAnnotatedString(
                        stringResource(
                            R.string.mobile_hidden_cities_guide_text_then_continues,
                            hiddenPath.arrivalCity,
                            hiddenPath.hiddenCity,
                            hiddenPath.hiddenCountry
                        )
                    ),
                )
            }
            // Added after every row, the last one included.
            Spacer(modifier = Modifier.height(4.dp))
        }
    }
}


@Composable
private fun getInfoText(places: Places) = if (places.isSingleHiddenCountry) {
    stringResource(
        R.string.mobile_hidden_cities_guide_text_check_correct_documentation,
        places.first.hiddenCountry
    )
} else {
    // The two arguments fill the resource's placeholders in this order:
    // places.countriesWithoutLast first, then the last path's hidden country.
    stringResource(
        R.string.mobile_hidden_cities_guide_text_no_boarding_without_documentation,
        places.countriesWithoutLast,
        places.last.hiddenCountry
    )
}

@Composable
private fun VisaCenterImage(places: Places) {
    // Only the flag's width is fixed, at 30dp; the fallback icon is a fixed 32dp square tinted in
    // the critical colour to match the ring.
    if (places.isSingleHiddenCountry) {
        CountryFlag(
            places.first.flagCountryCode,
            contentDescription = null,
            modifier = Modifier.width(30.dp)
        )
    } else {
        Icon(
            painter = Icons.Visa,
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = OrbitTheme.colors.critical.normal
        )
    }
}
