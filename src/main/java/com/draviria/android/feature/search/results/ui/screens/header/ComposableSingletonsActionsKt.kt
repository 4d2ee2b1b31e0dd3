/*
 * Keeps one shared composable lambda that draws the calendar-range icon, labelled with the
 * localized set-date string, so callers reuse a single instance.
 */
package com.draviria.android.feature.search.results.ui.screens.header

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.base.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$ActionsKt` {
    /**
     * Built once when the object initializes; the cast exposes it as a plain function taking a
     * composer and change flags.
     */
    internal val lambda_1 = composableLambdaInstance(-157_717_772, false) @Composable {
        Icon(
            Icons.CalendarRange,
            stringResource(
                R.string.mobile_search_calendar_button_set_date
            )
        )
    } as Function2<Composer, Int, Unit>
}
