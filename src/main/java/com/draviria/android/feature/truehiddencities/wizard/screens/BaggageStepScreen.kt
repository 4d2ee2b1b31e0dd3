/*
 * Renders the baggage step of the hidden-cities guide: a fixed-height illustration with a circular
 * "no checked baggage" badge, then a prompt and an info note. BaggageStepScreen lays these out in
 * a padded column, and BaggageImage stacks the illustration and badge in one centered Box. The
 * only data used is places.first, whose hidden city and country fill the prompt text.
 */
package com.draviria.android.feature.truehiddencities.wizard.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.truehiddencities.R
import com.draviria.android.feature.truehiddencities.wizard.Places
import com.draviria.android.feature.truehiddencities.wizard.screens.controls.Info
import com.draviria.android.feature.truehiddencities.wizard.screens.controls.Prompt
import com.draviria.android.shared.ui.compose.utils.formatCriticalAnnotatedString

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.Icon

@Composable
fun BaggageStepScreen(places: Places) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BaggageImage()

        // The two arguments fill the string resource's placeholders in order, city first and then
        // country. The resolved text is passed through formatCriticalAnnotatedString before Prompt
        // receives it.
        Prompt(
            stringResource(
                id = R.string.mobile_hidden_cities_guide_text_cant_bring_baggage,
                places.first.hiddenCity,
                places.first.hiddenCountry,
            ).formatCriticalAnnotatedString(),
        )
        // This resource takes no arguments, so the note reads the same whatever places holds.
        Info(
            text = stringResource(
                id = R.string.mobile_hidden_cities_guide_text_one_personal_item,
            ),
        )
    }
}

@Composable
private fun BaggageImage() {
    // Both children are centered in this 250dp-high box, so they overlap, and the badge declared
    // second is drawn on top of the illustration.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(250.dp),
        contentAlignment = Alignment.Center,
    ) {
        // scale(0.75f) shrinks only the drawing, not the measured size. The 48dp end padding
        // pushes the picture left of center, so the centered badge sits over its right part.
        Image(
            painter = Illustrations.CabinBaggage,
            contentDescription = null,
            modifier = Modifier
                .scale(0.75f)
                .padding(end = 48.dp),
        )

        // Circular badge with the "no checked baggage" icon over the illustration
        Box(
            modifier = Modifier
                .border(
                    width = 4.dp,
                    color = OrbitTheme.colors.critical.normal,
                    shape = CircleShape,
                )
                .background(
                    shape = CircleShape,
                    color = OrbitTheme.colors.surface.main,
                )
                .padding(24.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The badge is 80dp across: 24dp of padding on each side of the 32dp icon. Its tint
            // reuses the border's critical color so the icon and ring match.
            Icon(
                painter = Icons.BaggageCheckedNone,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = OrbitTheme.colors.critical.normal,
            )
        }
    }
}
