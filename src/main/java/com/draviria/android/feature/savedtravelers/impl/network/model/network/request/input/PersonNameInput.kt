/*
 * Pairs a first and last name for traveler inputs; both are non-null strings, though empty values
 * are not rejected.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.request.input

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@Keep
@IgnoreNulls
data class PersonNameInput(
    val first: String,
    val last: String,
)
