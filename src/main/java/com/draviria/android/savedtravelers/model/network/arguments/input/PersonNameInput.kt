/*
 * Holds a traveler's name for input: first and last are required, and middle may be null.
 */
package com.draviria.android.savedtravelers.model.network.arguments.input

import androidx.annotation.Keep
import com.draviria.mobile.retrograph.annotation.IgnoreNulls

@IgnoreNulls
@Keep
internal data class PersonNameInput(
    val first: String,
    val last: String,
    val middle: String?,
)
