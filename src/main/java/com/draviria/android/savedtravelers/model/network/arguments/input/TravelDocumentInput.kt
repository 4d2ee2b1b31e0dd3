/*
 * Describes a travel document: its number is required, while expiration and the hasNoExpiration
 * flag may each be null.
 */
package com.draviria.android.savedtravelers.model.network.arguments.input

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
internal data class TravelDocumentInput(
    val documentNumber: String,
    val expiration: String?,
    val hasNoExpiration: Boolean?,
)
