package com.draviria.android.feature.privacy.api.navigation

import androidx.compose.runtime.Composable

/**
 * Navigation contract of the privacy feature: its settings screen, shown inside the caller's host.
 */
interface IPrivacyNavContracts {

    @Composable
    fun PrivacySettingsScreen(onNavigateUp: () -> Unit, onFinish: () -> Unit)
}
