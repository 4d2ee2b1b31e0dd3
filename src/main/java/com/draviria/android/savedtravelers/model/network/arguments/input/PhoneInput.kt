/*
 * Holds a phone number and its country code, both optional and null by default.
 */
package com.draviria.android.savedtravelers.model.network.arguments.input

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
internal data class PhoneInput(
    val phoneNumber: String? = null,
    val countryCode: String? = null,
)
