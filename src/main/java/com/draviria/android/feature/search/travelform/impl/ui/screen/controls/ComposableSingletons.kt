/*
 * Holds ready-made composable lambdas as vals inside nested objects, one object per controls
 * screen, so each lambda is a single instance owned by its object. The small lambdas render a
 * LoadingCard, a button label read from a string resource, or an icon. The larger ones call Cards,
 * Destinations and Stopovers with fixed sample data built through fakePlace. No lambda keeps
 * state, and every callback they pass is an empty block, so interacting with the rendered sample
 * does nothing.
 */
package com.draviria.android.feature.search.travelform.impl.ui.screen.controls

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.results.api.domain.NomadExample
import com.draviria.android.feature.search.travelform.impl.R
import com.draviria.android.feature.search.travelform.impl.ui.previewdata.fakePlace
import com.draviria.android.feature.search.travelparams.api.Departure
import com.draviria.android.feature.search.travelparams.api.Destination
import com.draviria.android.feature.search.travelparams.api.TravelParamsSector
import com.draviria.android.feature.search.travelparams.api.TravelStatus
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.collections.immutable.persistentListOf
import kotlinx.datetime.LocalDate

object ComposableSingletons {

    object NomadCardsKt {
        /**
         * The first three lambdas are identical LazyItemScope blocks, so each can fill one
         * lazy-list item with a LoadingCard placeholder.
         */
        internal val lambda_1: @Composable LazyItemScope.() -> Unit = {
            LoadingCard()
        }
        internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
            LoadingCard()
        }
        internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
            LoadingCard()
        }
        /**
         * Renders nothing, for a content slot that must be given but should stay empty.
         */
        internal val lambda_4: @Composable () -> Unit = {}
        /**
         * The RowScope receiver lets this label sit inside a row-based slot such as a button's
         * content.
         */
        internal val lambda_5: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.mobile_search_nomad_carousel_button_add_destination))
        }
        internal val lambda_6: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.mobile_search_nomad_carousel_button_select_trip))
        }
        /**
         * Non-empty sample with two NomadExample entries. Each durationDays list has as many
         * entries as its exampleFlights list: three for the Europe example and two for the North
         * America one.
         */
        internal val lambda_7: @Composable () -> Unit = {
            Cards(
                examples =
                    persistentListOf(
                        NomadExample(
                            destination = fakePlace("Europe", id = "a1"),
                            exampleFlights =
                                listOf(
                                    fakePlace("Barcelona", id = "barcelona_es"),
                                    fakePlace("Milan", id = "milan_it"),
                                    fakePlace("Paris", id = "paris_fr"),
                                ),
                            durationDays = listOf(2, 4, 3),
                        ),
                        NomadExample(
                            destination = fakePlace("North America", id = "a2"),
                            exampleFlights =
                                listOf(
                                    fakePlace("Miami", id = "miami_us"),
                                    fakePlace("Orlando", id = "orlando_us"),
                                ),
                            durationDays = listOf(5, 6),
                        ),
                    ),
                isTripTypeSelected = false,
                onInfoIconClicked = {},
            )
        }
        /**
         * Edge-case sample with an empty list and isTripTypeSelected set to true, the opposite of
         * lambda_7 on both inputs.
         */
        internal val lambda_8: @Composable () -> Unit = {
            Cards(
                examples =
                    persistentListOf(),
                isTripTypeSelected = true,
                onInfoIconClicked = {},
            )
        }
    }

    object DestinationsKt {
        /**
         * The content description comes from a string resource, so accessibility services can
         * announce the switch-destinations action.
         */
        internal val lambda_1: @Composable () -> Unit = {
            Icon(
                painter = Icons.Replace,
                contentDescription = stringResource(R.string.mobile_search_travel_form_switch_destinations_button_description),
            )
        }
        /**
         * Sample route from Ostrava to Brno. The balloon is shown and no passing destination is
         * requested.
         */
        internal val lambda_2: @Composable () -> Unit = {
            Destinations(
                departure = Departure.Places(fakePlace("Ostrava")),
                destination = Destination.Places(fakePlace("Brno")),
                isPassingDestinationNeeded = false,
                isBalloonVisible = true,
                onDepartureChange = {},
                onDestinationChange = {},
                onSwitchDepartureAndDestinationClicked = {},
            )
        }
    }

    object NomadStopoversKt {
        /**
         * Button label for the add-via action, placed in a row slot like the labels above.
         */
        internal val lambda_1: @Composable RowScope.() -> Unit = {
            Text(stringResource(R.string.mobile_search_nomad_add_via))
        }
        /**
         * Four sectors with departure dates in ascending order. The third sector uses a from-to
         * range (16 to 19), and the last one uses anytime instead of a date. Ostrava appears as
         * both the first and the last departure. LocalDate.parse expects ISO year-month-day text
         * and throws on anything else, so the literals here must keep that form.
         */
        internal val lambda_2: @Composable () -> Unit = {
            Stopovers(
                sectors =
                    persistentListOf(
                        TravelParamsSector(
                            departure = Departure.Places(fakePlace(name = "Ostrava")),
                            travelStatus = TravelStatus.date(from = LocalDate.parse("2023-06-10")),
                        ),
                        TravelParamsSector(
                            departure = Departure.Places(fakePlace(name = "Brno")),
                            travelStatus = TravelStatus.date(from = LocalDate.parse("2023-06-13")),
                        ),
                        TravelParamsSector(
                            departure = Departure.Places(fakePlace(name = "London")),
                            travelStatus = TravelStatus.date(
                                from = LocalDate.parse("2023-06-16"),
                                to = LocalDate.parse("2023-06-19"),
                            ),
                        ),
                        TravelParamsSector(
                            departure = Departure.Places(fakePlace(name = "Ostrava")),
                            travelStatus = TravelStatus.anytime(),
                        ),
                    ),
                onCloseSector = {},
                isTripTypeSelected = false,
            )
        }
    }
}
