package com.draviria.android.feature.settings.api.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

/**
 * Opens the app settings on their main screen.
 */
@Serializable
object SettingsRootDestination : Destination
