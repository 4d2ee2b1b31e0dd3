/*
 * Supplies a fixed button-label lambda and a sample multi-city form, each stored once as a val of
 * an object. The sample builds two travel sectors in a persistent list. It passes them to
 * MultiCityContentWidget in a non-loading state, with an event handler that ignores every event.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.search.base.R
import com.draviria.android.feature.search.travelform.impl.ui.previewdata.fakePlace
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus

import kiwi.orbit.compose.ui.controls.Text

import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.LocalDate

internal object `ComposableSingletons$MultiCityContentWidgetKt` {

    @Suppress("ktlint", "ClassName")
    internal val `lambda-1`: @Composable RowScope.() -> Unit = @Composable {
        Text(text = stringResource(R.string.mobile_search_travel_button_add_destination))
    }

    @Suppress("ktlint", "functionName")
    internal val `lambda-2`: @Composable () -> Unit = @Composable {
        // The second sector departs from a place built with the same name as the first sector's
        // destination, which chains the two legs. It pairs an Anywhere destination with an anytime
        // status. The first sector uses a date parsed from an ISO string, and LocalDate.parse
        // throws an exception if that string is malformed.
        MultiCityContentWidget(
            sectors = persistentListOf(
                TravelParamsSector(
                    departure = Departure.Places(fakePlace("Ostrava")),
                    destination = Destination.Places(fakePlace("Brno")),
                    departureStatus = TravelStatus.date(date = LocalDate.parse("2023-12-24")),
                    null
                ),

                TravelParamsSector(
                    departure = Departure.Places(fakePlace("Brno")),
                    destination = Destination.Anywhere,
                    departureStatus = TravelStatus.anytime(),
                    null
                )
            ),
            isLoading = false,
            onMultiCityEvent = { }
        )
    }
}
