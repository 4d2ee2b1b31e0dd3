/*
 * Lays out the discard and continue actions of the unfinished-booking screen side by side in one
 * full-width row. Each button hands its tap to the caller's lambda. Both buttons get the same
 * loading flag through the shimmer modifier.
 */
package com.draviria.android.feature.unfinishedbooking.impl.screens.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.draviria.android.feature.unfinishedbooking.impl.R
import com.draviria.android.shared.ui.compose.extension.shimmer

import kiwi.orbit.compose.ui.OrbitTheme
import kiwi.orbit.compose.ui.controls.ButtonPrimitive
import kiwi.orbit.compose.ui.controls.ButtonSecondary
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun Buttons(isLoading: Boolean, onDiscardClick: () -> Unit, onContinueClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights 3 and 7 split the width left after the 12dp spacer. In a 312dp row, discard gets
        // 90dp and continue gets 210dp. UI tests find this button by its test tag, so renaming the
        // tag breaks them.
        ButtonSecondary(
            onClick = onDiscardClick,
            modifier = Modifier.weight(3f).shimmer(isLoading).testTag("cancel_button"),
            content = { Text(stringResource(R.string.mobile_search_unfinished_booking_button_discard)) }
        )
        Spacer(Modifier.width(12.dp))
        // The primitive button lets the info colour be set directly. The click lambda is passed
        // without any check, so taps still reach the caller while isLoading is true.
        ButtonPrimitive(
            onClick = onContinueClick,
            color = OrbitTheme.colors.info.normal,
            modifier = Modifier.weight(7f).shimmer(isLoading).testTag("continue_button"),
            content = { Text(stringResource(R.string.mobile_search_unfinished_booking_button_continue)) }
        )
    }
}
