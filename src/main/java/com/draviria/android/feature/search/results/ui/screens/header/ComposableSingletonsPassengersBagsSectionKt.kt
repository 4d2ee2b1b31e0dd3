/*
 * Keeps shared composable lambdas for the passengers and bags header: a shimmering placeholder
 * bar, the loading section, and the section drawn from preview data, either as given or with its
 * second property set to null. Each instance is built once when the object initializes and is then
 * reused by every caller instead of being rebuilt on each composition.
 */
package com.draviria.android.feature.search.results.ui.screens.header

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.search.results.ui.screens.preview.defaultPassengersBags
import com.draviria.android.shared.ui.compose.extension.shimmer

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PassengersBagsSectionKt` {
    /**
     * A fixed 150 by 16 dp block whose shimmer modifier fills the space where text would appear.
     */
    internal val lambda_1 = composableLambdaInstance(536_976_508, false) @Composable {
        Spacer(
            modifier = Modifier
                .width(150.dp)
                .height(16.dp)
                .shimmer()
        )
    } as Function2<Composer, Int, Unit>
    internal val lambda_2 = composableLambdaInstance(-768_526_965, false) @Composable {
        LoadingPassengersBagsSection()
    } as Function2<Composer, Int, Unit>
    internal val lambda_3 = composableLambdaInstance(2_060_814_729, false) @Composable {
        // The empty trailing lambda is passed as the section's callback, so interaction does
        // nothing here.
        PassengersBagsSection(defaultPassengersBags) {}
    } as Function2<Composer, Int, Unit>
    internal val lambda_4 = composableLambdaInstance(1_357_468_089, false) @Composable {
        // Default preview data with only the second property cleared
        defaultPassengersBags.copy(
            defaultPassengersBags.component1(),
            null
        ).let {
            PassengersBagsSection(it) {}
        }
    } as Function2<Composer, Int, Unit>
    internal val lambda_5 = composableLambdaInstance(795_091_591, false) @Composable {
        PassengersBagsSection(defaultPassengersBags) {}
    } as Function2<Composer, Int, Unit>
}
