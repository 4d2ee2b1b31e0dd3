/*
 * Holds one locale string nested under userData; @Keep protects both classes from shrinking.
 */
package com.draviria.android.feature.search.placepicker.impl.network.model

import androidx.annotation.Keep

@Keep
data class UserDataArguments(
    val userData: UserData
) {
    @Keep
    data class UserData(
        val locale: String
    )
}
