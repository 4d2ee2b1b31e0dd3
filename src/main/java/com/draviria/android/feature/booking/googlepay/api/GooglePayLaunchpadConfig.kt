/*
 * Serializable pair of the Google Pay auth method names and card network names that are allowed.
 */
package com.draviria.android.feature.booking.googlepay.api

import kotlinx.serialization.Serializable

@Serializable
data class GooglePayLaunchpadConfig(
    val allowedAuthMethods: List<String>,
    val allowedCardNetworks: List<String>,
)
