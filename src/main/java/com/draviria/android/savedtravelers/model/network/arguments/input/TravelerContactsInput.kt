/*
 * Groups a traveler's email and phone under one input, each optional and null by default.
 */
package com.draviria.android.savedtravelers.model.network.arguments.input

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
internal data class TravelerContactsInput(
    val email: String? = null,
    val phone: PhoneInput? = null,
)
