/*
 * Holds an optional phone number and country for co-traveler contacts, each defaulting to null
 * when left unset.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class PhoneCoTravelerInput(
    val phoneNumber: String? = null,
    val country: String? = null,
)
