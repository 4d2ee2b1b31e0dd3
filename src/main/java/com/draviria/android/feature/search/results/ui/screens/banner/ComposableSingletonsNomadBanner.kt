/*
 * Holds the nomad banner's stored composables. These are the go-nomad label, a lambda that hands
 * its modifier to FirstRow, and a preview that gives NomadBanner a region name and travel
 * parameters made of one sector per preview place.
 */
package com.draviria.android.feature.search.results.ui.screens.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.search.results.ui.screens.preview.brnoPlace
import com.draviria.android.feature.search.results.ui.screens.preview.londonPlace
import com.draviria.android.feature.search.results.ui.screens.preview.parisPlace
import com.draviria.android.feature.search.results.ui.screens.preview.praguePlace

import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.TravelParams
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector

import kiwi.orbit.compose.ui.controls.Text

object `ComposableSingletons$NomadBannerKt` {
    /**
     * Label for the banner's action button, read from string resources each time it is composed.
     */
    internal var lambda_1: @Composable () -> Unit = {
        Text(stringResource(R.string.mobile_search_results_nomad_banner_button_go_nomad))
    }

    /**
     * Passes the caller's modifier on unchanged, so FirstRow is laid out wherever the slot places
     * it.
     */
    internal var lambda_2: @Composable (Modifier) -> Unit = { modifier ->
        FirstRow(modifier)
    }

    // Preview of the banner with a four-city trip.
    internal var lambda_3: @Composable () -> Unit = {
        NomadBanner(
            "Europe",
            TravelParams(sectors = listOf(TravelParamsSector(Departure.Places(brnoPlace)), TravelParamsSector(Departure.Places(londonPlace)), TravelParamsSector(Departure.Places(parisPlace)), TravelParamsSector(Departure.Places(praguePlace)))),
            { },
            { }
        )
    }
}
