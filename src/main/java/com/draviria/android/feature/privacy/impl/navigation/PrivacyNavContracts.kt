/*
 * Exposes the module's internal privacy settings composable through the public navigation contract
 * and passes both callbacks through unchanged. The import alias is needed because an unaliased
 * call to the same name would call this method itself.
 */
package com.draviria.android.feature.privacy.impl.navigation

import androidx.compose.runtime.Composable
import com.draviria.android.feature.privacy.api.navigation.IPrivacyNavContracts
import com.draviria.android.feature.privacy.impl.ui.PrivacySettingsScreen as PrivacySettings

internal class PrivacyNavContracts : IPrivacyNavContracts {

    @Composable
    override fun PrivacySettingsScreen(onNavigateUp: () -> Unit, onFinish: () -> Unit) {
        PrivacySettings(onNavigateUp = onNavigateUp, onFinish = onFinish)
    }
}
