/*
 * Holds an optional email and phone for a co-traveler; both default to null, so either can be set
 * alone.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class CoTravelerContactsInput(
    val email: String? = null,
    val phone: PhoneCoTravelerInput? = null
)
