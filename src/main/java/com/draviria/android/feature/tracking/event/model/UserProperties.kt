/*
 * Groups user-level properties; the two private consent flags cannot be read from outside, yet
 * still count in equals, hashCode, toString and copy.
 */
package com.draviria.android.feature.tracking.event.model

data class UserProperties(
    val visitorId: String,
    val locationPermission: String,
    val pushNotificationsEnabled: Boolean,
    private val analyticsTrackingConsent: Boolean,
    private val marketingTrackingConsent: Boolean
)
