/*
 * Keeps two composable lambdas as shared single instances for SharedItinerarySection.kt. One draws
 * the share icon followed by the shared-itinerary label, and the other calls
 * SharedItinerarySection with nothing but the composer and flags. Both follow the same shape: run
 * the body when the changed flags or the composer require it, and wrap the body in trace start and
 * end calls only while a trace is active. Otherwise they skip to the end of the group so the
 * earlier output stays in place.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.results.ui.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

// Cached composable lambdas used by SharedItinerarySection.kt.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$SharedItinerarySectionKt` {

    internal val lambda_1 = composableLambdaInstance(
        -773171601,
        false,
        { composer: Composer, changed: Int ->
            // Skip when the parameters are unchanged and the composer allows skipping.
            if (changed and 11 != 2 || !composer.skipping) {
                // The trace label names the source file and line that this body belongs to. This
                // traceEventStart must be paired with the traceEventEnd below, which is why both
                // calls check isTraceInProgress.
                if (isTraceInProgress()) {
                    traceEventStart(-773171601, changed, -1, "com.draviria.android.feature.search.results.ui.screens.itinerary.ComposableSingletons${'$'}SharedItinerarySectionKt.lambda-1.<anonymous> (SharedItinerarySection.kt:37)")
                }

                // tmpComposer is the same composer under a second name. stringResource reads the
                // label through it, while Icon and Text receive composer directly.
                val tmpComposer: Composer = composer
                Icon(
                    Icons.ShareAndroid,
                    null,
                    null,
                    null,
                    0.toLong(),
                    composer,
                    56,
                    28,
                )
                Text(
                    stringResource(R.string.mobile_search_results_shared_itinerary, tmpComposer, 0),
                    null,
                    0.toLong(),
                    null,
                    0.toLong(),
                    null,
                    null,
                    null,
                    0.toLong(),
                    null,
                    0,
                    0.toLong(),
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    0,
                    0,
                    262142,
                )
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                // Skipping leaves the icon and text from the previous composition untouched
                // instead of emitting them again.
                composer.skipToGroupEnd()
            }
        },
    ) as (Composer, Int) -> Unit

    internal val lambda_2 = composableLambdaInstance(
        1884775415,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 11 != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(1884775415, changed, -1, "com.draviria.android.feature.search.results.ui.screens.itinerary.ComposableSingletons${'$'}SharedItinerarySectionKt.lambda-2.<anonymous> (SharedItinerarySection.kt:57)")
                }
                // The body is a single call with the same trace bracketing and skip fallback as
                // the lambda above, so edits to one pattern should be mirrored in the other.
                SharedItinerarySection(composer, 0)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
    ) as (Composer, Int) -> Unit
}
