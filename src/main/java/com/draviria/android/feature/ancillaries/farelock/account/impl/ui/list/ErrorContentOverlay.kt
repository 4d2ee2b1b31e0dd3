/*
 * Shows a full-screen error state with an illustration, a localized title and description, and one
 * primary button that calls the caller's onTryAgain callback. The caller passes in padding so the
 * content stays clear of surrounding bars.
 */
package com.draviria.android.feature.ancillaries.farelock.account.impl.ui.list

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.draviria.android.feature.ancillaries.farelock.account.impl.R

import kiwi.orbit.compose.illustrations.Illustrations
import kiwi.orbit.compose.ui.controls.ButtonPrimary
import kiwi.orbit.compose.ui.controls.EmptyState
import kiwi.orbit.compose.ui.controls.Text

@Composable
internal fun ErrorContentOverlay(contentPadding: PaddingValues, onTryAgain: () -> Unit) {
    EmptyState(
        image = Illustrations.NoResults,
        title = stringResource(R.string.mobile_ancillaries_farelock_account_error_title_v2),
        description = stringResource(R.string.mobile_ancillaries_farelock_account_error_description_v2),
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(contentPadding)
            .testTag("fare_lock_account_list_error"),
        primaryAction = {
            ButtonPrimary(
                onClick = onTryAgain,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("try_again_button"),
            ) {
                Text(stringResource(R.string.mobile_general_try_again))
            }
        },
    )
}
