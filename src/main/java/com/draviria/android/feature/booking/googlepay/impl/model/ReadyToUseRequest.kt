/*
 * Serializable request body carrying an API version, which defaults to 2.0, and the list of
 * allowed payment methods.
 */
package com.draviria.android.feature.booking.googlepay.impl.model

import kotlinx.serialization.Serializable

@Serializable
data class ReadyToUseRequest(
    val apiVersion: Int = 2,
    val apiVersionMinor: Int = 0,
    val allowedPaymentMethods: List<AllowedPaymentMethods>
)
