/*
 * Permission and consent state for tracking: location permission, the notification setting, and
 * the analytics and marketing consent flags.
 */
package com.draviria.android.feature.tracking.collector.domain.info

import com.draviria.mobile.events.common.GlobalProperties

data class PermissionInfo(
    val locationPermission: GlobalProperties.LocationPermission,
    val areNotificationsEnabled: Boolean,
    val analyticsConsent: Boolean,
    val marketingConsent: Boolean,
)
