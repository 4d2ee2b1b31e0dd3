/*
 * Renders the settings block of the profile screen: a header followed by up to three tappable
 * rows, each passing its tap to a callback supplied by the caller. The change-password row depends
 * on the account, the notification row depends on a flag from the caller, and the app-preferences
 * row always shows. The rows stack in a top-aligned, start-aligned column.
 */
package com.draviria.android.feature.profile.impl.ui.profile.section

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.draviria.android.feature.account.api.domain.Account
import com.draviria.android.feature.profile.impl.R
import com.draviria.android.feature.profile.impl.ui.ProfileHeader
import com.draviria.android.feature.profile.impl.ui.ProfileListChoice
import kiwi.orbit.compose.icons.Icons

@Composable
fun SettingsSection(
    account: Account?,
    isNotificationPreferencesVisible: Boolean,
    onChangePasswordClick: () -> Unit,
    onAppPreferencesClick: () -> Unit,
    onNotificationPreferencesClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The test tag marks the whole section for UI tests, and the bottom padding separates the
        // header from the rows.
        ProfileHeader(
            title = stringResource(id = R.string.mobile_core_profile_title_settings),
            modifier = Modifier
                .testTag("settings_section")
                .padding(bottom = 12.dp),
        )
        // Only an Account.User carries hasPassword, so a null account or any other Account subtype
        // gives false and hides the row.
        val hasPasswordConfigured = (account as? Account.User)?.hasPassword ?: false
        // AnimatedVisibility animates the row in and out when the password state changes after
        // first composition.
        AnimatedVisibility(hasPasswordConfigured) {
            ProfileListChoice(
                icon = Icons.Lock,
                title = stringResource(id = R.string.mobile_core_profile_text_change_password),
                modifier = Modifier.testTag("change_password"),
                onClick = onChangePasswordClick,
            )
        }
        ProfileListChoice(
            icon = Icons.Settings,
            title = stringResource(id = R.string.mobile_core_profile_text_app_preferences),
            modifier = Modifier.testTag("app_preferences"),
            subtitle = stringResource(id = R.string.mobile_profile_app_settings_subtitle),
            onClick = onAppPreferencesClick,
        )
        // A plain if adds or removes this row instantly, with no animation, when the flag flips.
        if (isNotificationPreferencesVisible) {
            ProfileListChoice(
                icon = Icons.Sms,
                title = stringResource(id = R.string.mobile_core_profile_text_notifications),
                modifier = Modifier.testTag("notifications"),
                subtitle = stringResource(id = R.string.mobile_profile_notifications_subtitle),
                onClick = onNotificationPreferencesClick,
            )
        }
    }
}
