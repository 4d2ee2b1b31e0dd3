/*
 * Reusable composable content blocks for the thank-you screen, each showing one string resource as
 * Text. The last three render nothing.
 */
package com.draviria.android.feature.thankyoupage.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.thankyoupage.ui.R
import kiwi.orbit.compose.ui.controls.Text

/**
 * Shows the same text as lambda2, but its RowScope receiver lets it be passed where row-scoped
 * content is required.
 */
internal val lambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.mobile_thank_you_page_manage_my_booking),
    )
}

internal val lambda2: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.mobile_thank_you_page_manage_my_booking),
    )
}

/**
 * Its ColumnScope receiver means it fits only column-scoped content slots.
 */
internal val lambda3: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.booking_finished_thanks_manage_not_possible_at_airline),
    )
}

internal val lambda4: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.result_info),
    )
}

internal val lambda5: @Composable () -> Unit = {
}

internal val lambda6: @Composable () -> Unit = {
}

internal val lambda7: @Composable () -> Unit = {
}
