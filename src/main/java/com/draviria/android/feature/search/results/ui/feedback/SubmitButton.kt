/*
 * Full-width primary button with the localized submit label. It holds no state and only forwards
 * taps to onClick, so the caller decides what submitting does.
 */
package com.draviria.android.feature.search.results.ui.feedback

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.draviria.android.feature.search.results.ui.R
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.Text

@Composable
fun SubmitButton(onClick: () -> Unit) {
    // fillMaxWidth stretches the button across the width of whatever layout hosts it.
    ButtonPrimary(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = R.string.search_results_ongoingPaymentFeedback_button_submit)
        )
    }
}
