package com.draviria.android.feature.nationalitypicker.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.nationalitypicker.R
import kiwi.orbit.compose.icons.Icons
import kiwi.orbit.compose.ui.controls.Icon
import kiwi.orbit.compose.ui.controls.Text

/**
 * Composable lambdas without captures, kept as top-level values so the same instance is reused.
 */

internal val countrySupportingContent: @Composable () -> Unit = {
    Text(stringResource(R.string.mobile_booking_country_picker_input_search))
}

/**
 * Null contentDescription marks the icon as decorative, so accessibility services skip it; the
 * field's own text describes the search.
 */
internal val searchTrailingIcon: @Composable () -> Unit = {
    Icon(Icons.Search, contentDescription = null)
}
