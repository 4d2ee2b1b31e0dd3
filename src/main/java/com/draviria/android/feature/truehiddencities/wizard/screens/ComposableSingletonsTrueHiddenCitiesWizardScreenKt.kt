/*
 * Holds two fixed composable lambdas for the hidden-cities wizard: one shows the localized
 * hidden-city-hack title, and the other renders the wizard screen with sample places and no-op
 * callbacks.
 */
package com.draviria.android.feature.truehiddencities.wizard.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.truehiddencities.R
import com.draviria.android.feature.truehiddencities.wizard.screens.testdata.TestData

import kiwi.orbit.compose.ui.controls.Text

@Suppress("ktlint")
internal object ComposableSingletonsTrueHiddenCitiesWizardScreenKt {
    /**
     * The title is tagged "hidden_city_hack_title" so UI tests can find it by that tag.
     */
    internal val lambda1: @Composable () -> Unit = @Composable {
        Text(
            text = stringResource(R.string.mobile_hidden_cities_guide_title_hidden_city_hack),
            modifier = Modifier.testTag("hidden_city_hack_title")
        )
    }
    /**
     * Passes TestData.singlePlaces and three empty lambdas, so any callback the screen fires does
     * nothing.
     */
    internal val lambda2: @Composable () -> Unit = @Composable {
        TrueHiddenCitiesWizardScreen(
            TestData.singlePlaces,
            {},
            {},
            {}
        )
    }
}
