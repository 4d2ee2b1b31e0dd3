/*
 * Holds an optional email and phone for a traveler request, and both default to null.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
data class TravelerContactsInput(
    val email: String? = null,
    val phone: PhoneInput? = null
)
