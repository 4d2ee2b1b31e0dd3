/*
 * Holds three fixed composable lambdas as single shared values, so the same instances are reused
 * and not rebuilt. One is an icon and two are list-section headers.
 */
package com.draviria.android.feature.mmb.bookinglist.impl.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.mmb.bookinglist.impl.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon

internal object ComposableSingletonsBookingListScreenKt {
    /**
     * A null contentDescription marks the bug icon as decorative for accessibility services.
     */
    val lambda_1: @Composable() () -> Unit = {
        Icon(Icons.Bug, contentDescription = null)
    }

    /**
     * Lazy-list item: a 32dp gap above the upcoming-trips title. The past-trips header below uses
     * the same layout.
     */
    val lambda_2: @Composable() LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
        SectionTitle(stringResource(R.string.mobile_mmb_booking_list_title_upcoming_trips))
    }

    val lambda_3: @Composable() LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(32.dp))
        SectionTitle(stringResource(R.string.mobile_mmb_booking_list_title_past_trips))
    }

}
