/*
 * Gathers fixed composable lambdas for the badges section as fields of one nested object. Each
 * lambda instance is therefore created once, when the object is first used, and every caller that
 * reads the field reuses it.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

// Shared composable lambdas used by the badges section.
@Suppress("ktlint")
object ComposableSingletons {

    /**
     * lambda_1 to lambda_7 take a RowScope receiver, so they can only be invoked as row content;
     * lambda_8 to lambda_14 take no receiver.
     */
    object BadgesSectionKt {
        internal val lambda_1: @Composable RowScope.() -> Unit = badgesSectionLambda1
        /**
         * lambda_2 to lambda_4 each draw one Orbit baggage icon with a null content description,
         * while the other fields copy the badgesSectionLambda values they name.
         */
        internal val lambda_2: @Composable RowScope.() -> Unit = @Composable {
            Icon(Icons.BaggageCabinNone, null)
        }
        internal val lambda_3: @Composable RowScope.() -> Unit = @Composable {
            Icon(Icons.BaggageCheckedNone, null)
        }
        internal val lambda_4: @Composable RowScope.() -> Unit = @Composable {
            Icon(Icons.BaggageCabin, null)
        }
        internal val lambda_5: @Composable RowScope.() -> Unit = badgesSectionLambda5
        internal val lambda_6: @Composable RowScope.() -> Unit = badgesSectionLambda6
        internal val lambda_7: @Composable RowScope.() -> Unit = badgesSectionLambda7
        internal val lambda_8: @Composable () -> Unit = badgesSectionLambda8
        internal val lambda_9: @Composable () -> Unit = badgesSectionLambda9
        internal val lambda_10: @Composable () -> Unit = badgesSectionLambda10
        internal val lambda_11: @Composable () -> Unit = badgesSectionLambda11
        internal val lambda_12: @Composable () -> Unit = badgesSectionLambda12
        internal val lambda_13: @Composable () -> Unit = badgesSectionLambda13
        internal val lambda_14: @Composable () -> Unit = badgesSectionLambda14
    }
}
