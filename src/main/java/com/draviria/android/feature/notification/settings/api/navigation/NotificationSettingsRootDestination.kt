/*
 * Typed navigation destination for the notification settings root screen, serializable and
 * carrying no arguments.
 */
package com.draviria.android.feature.notification.settings.api.navigation

import com.draviria.navigationcompose.typed.Destination
import kotlinx.serialization.Serializable

@Serializable
object NotificationSettingsRootDestination : Destination
