/*
 * Holds composable content lambdas that each show one localized string through the Orbit Text
 * control, plus a preview that builds the change-password screen from fixed state flows. The first
 * five take no receiver, while the last two take a RowScope receiver, so they fit slots whose
 * content is laid out in a row. Being top-level vals, each lambda is created once and reused
 * across recompositions.
 */
package com.draviria.android.feature.accountmanagement.impl.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.accountmanagement.impl.R
import com.draviria.android.shared.base.R as BaseR
import com.draviria.android.shared.utils.StringValue
import kiwi.orbit.compose.ui.controls.Text
import kotlinx.coroutines.flow.MutableStateFlow

internal val lambda1: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.mobile_core_change_password_title_change_password))
}

internal val lambda2: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.mobile_core_change_password_label_current_password))
}

/**
 * Placeholder text paired with the label above.
 */
internal val lambda3: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.mobile_core_change_password_placeholder_enter_current_password))
}

internal val lambda4: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.mobile_core_change_password_label_new_password))
}

internal val lambda5: @Composable () -> Unit = {
    Text(text = stringResource(id = R.string.mobile_core_change_password_placeholder_enter_new_password))
}

/**
 * The RowScope receiver goes unused by Text, but the lambda type must match the slot.
 */
internal val lambda6: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = R.string.mobile_core_change_password_button_confirm_and_save))
}

/**
 * Reads from the shared base module through the BaseR alias, not this feature's R.
 */
internal val lambda7: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(id = BaseR.string.common_ok))
}

// Screen filled with fixed sample state for previews.
internal val lambda8: @Composable () -> Unit = {
    ChangePasswordScreen(
        MutableStateFlow(value = "jane.doe@mail.example"),
        MutableStateFlow(value = "moreWork?"),
        MutableStateFlow(value = StringValue.LiteralString("Incorrect password")),
        {},
        MutableStateFlow(value = ""),
        MutableStateFlow(value = StringValue.LiteralString("This field is required.")),
        MutableStateFlow(value = 0),
        {},
        MutableStateFlow(value = false),
        {},
        {}
    )
}
