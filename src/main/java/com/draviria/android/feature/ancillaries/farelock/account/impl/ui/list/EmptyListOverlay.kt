/*
 * Builds the fare lock account list's empty states on the Orbit EmptyState control. Each of the
 * two entry points chooses a title string and a modifier, then delegates to the private EmptyList.
 * EmptyList adds the FareLock illustration, a shared description and a full-width primary button
 * wired to onStartExploring.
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

/**
 * Keeps the caller's modifier and only appends a test tag, so size and placement come from the
 * caller.
 */
@Composable
internal fun EmptyActiveLocksList(onStartExploring: () -> Unit, modifier: Modifier = Modifier) = EmptyList(
    title = stringResource(R.string.mobile_ancillaries_farelock_account_empty_title_expired_only),
    onStartExploring = onStartExploring,
    modifier = modifier.testTag("fare_lock_account_list_empty_active")
)

/**
 * Padding comes after verticalScroll, so contentPadding lies inside the scrolled content and
 * scrolls with it rather than shrinking the viewport.
 */
@Composable
internal fun EmptyListOverlay(contentPadding: PaddingValues, onStartExploring: () -> Unit) = EmptyList(
    title = stringResource(R.string.mobile_ancillaries_farelock_account_empty_title_v2),
    onStartExploring = onStartExploring,
    modifier = Modifier
        .fillMaxSize()
        .verticalScroll(rememberScrollState())
        .padding(contentPadding)
        .testTag("fare_lock_account_list_empty")
)

/**
 * Only title and modifier vary; illustration, description and button are the same for both empty
 * states.
 */
@Composable
private fun EmptyList(title: String, onStartExploring: () -> Unit, modifier: Modifier = Modifier) = EmptyState(
    illustration = Illustrations.FareLock,
    title = title,
    modifier = modifier,
    description = stringResource(R.string.mobile_ancillaries_farelock_account_empty_introduce_v3),
    button = {
        ButtonPrimary(
            onClick = onStartExploring,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("start_exploring_button")
        ) {
            Text(stringResource(R.string.mobile_ancillaries_farelock_account_empty_action_v2))
        }
    }
)
