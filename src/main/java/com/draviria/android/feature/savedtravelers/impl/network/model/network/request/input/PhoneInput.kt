/*
 * Holds an optional phone number and country, each defaulting to null, with the same fields as
 * PhoneCoTravelerInput.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class PhoneInput(
    val phoneNumber: String? = null,
    val country: String? = null,
)
