/*
 * Keeps five composable lambdas as shared single instances for Stopovers.kt. The first receives a
 * RowScope and shows the direct-sector label. The other four each call Stopovers with a fixed stop
 * count and TravelSector.TransportChange value, covering zero, one and two stops with None and one
 * stop with Airport. All five share one shape: run the body if the changed flags or composer
 * require it, bracket it with trace calls only while tracing, and otherwise skip to the group end.
 * Adding another fixed case means adding a field with a new, distinct key.
 */
package com.draviria.android.feature.search.results.ui.screens.itinerary

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.results.ui.R
import com.draviria.android.feature.travelitinerary.domain.TravelSector
import kiwi.orbit.compose.ui.controls.Text

// Cached composable lambdas used by Stopovers.kt.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$StopoversKt` {

    /**
     * This lambda has three parameters, so its skip test masks changed with 81 and compares the
     * result to 16, instead of the 11 and 2 used by the two-parameter lambdas. The RowScope
     * receiver itself is never read in the body.
     */
    internal val lambda_1 = composableLambdaInstance(
        -94756935,
        false,
        { rowScope: RowScope, composer: Composer, changed: Int ->
            if (changed and 81 != 16 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-94756935, changed, -1, "com.draviria.android.feature.search.results.ui.screens.itinerary.ComposableSingletons${'$'}StopoversKt.lambda-1.<anonymous> (Stopovers.kt:33)")
                }
                // The label string is looked up through tmpComposer, the same composer under a
                // second name, before Text receives composer itself.
                val tmpComposer: Composer = composer
                Text(
                    stringResource(R.string.mobile_search_results_sector_direct, tmpComposer, 0),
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
                // Skipping keeps the previously drawn label rather than looking up the string and
                // emitting Text again.
                composer.skipToGroupEnd()
            }
        },
    ) as (RowScope, Composer, Int) -> Unit

    internal val lambda_2 = composableLambdaInstance(
        681823603,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 11 != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(681823603, changed, -1, "com.draviria.android.feature.search.results.ui.screens.itinerary.ComposableSingletons${'$'}StopoversKt.lambda-2.<anonymous> (Stopovers.kt:85)")
                }
                // Zero stops with no transport change. The trace label ties this body to its
                // location in Stopovers.kt.
                Stopovers(0, TravelSector.TransportChange.None, composer, 54)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
    ) as (Composer, Int) -> Unit

    internal val lambda_3 = composableLambdaInstance(
        -1493417350,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 11 != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-1493417350, changed, -1, "com.draviria.android.feature.search.results.ui.screens.itinerary.ComposableSingletons${'$'}StopoversKt.lambda-3.<anonymous> (Stopovers.kt:96)")
                }
                // One stop with no transport change; only the first argument differs from the case
                // above.
                Stopovers(1, TravelSector.TransportChange.None, composer, 54)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
    ) as (Composer, Int) -> Unit

    internal val lambda_4 = composableLambdaInstance(
        633722861,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 11 != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(633722861, changed, -1, "com.draviria.android.feature.search.results.ui.screens.itinerary.ComposableSingletons${'$'}StopoversKt.lambda-4.<anonymous> (Stopovers.kt:107)")
                }
                // Two stops with no transport change, the highest count among these fixed cases.
                Stopovers(2, TravelSector.TransportChange.None, composer, 54)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
    ) as (Composer, Int) -> Unit

    internal val lambda_5 = composableLambdaInstance(
        -110602626,
        false,
        { composer: Composer, changed: Int ->
            if (changed and 11 != 2 || !composer.skipping) {
                if (isTraceInProgress()) {
                    traceEventStart(-110602626, changed, -1, "com.draviria.android.feature.search.results.ui.screens.itinerary.ComposableSingletons${'$'}StopoversKt.lambda-5.<anonymous> (Stopovers.kt:118)")
                }
                // One stop with TransportChange.Airport, the only case here that passes a
                // transport change other than None.
                Stopovers(1, TravelSector.TransportChange.Airport, composer, 54)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
            } else {
                composer.skipToGroupEnd()
            }
        },
    ) as (Composer, Int) -> Unit
}
