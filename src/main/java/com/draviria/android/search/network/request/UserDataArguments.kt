/*
 * Wraps a single locale string in a nested UserData object as request arguments, extending
 * RetroGraphRequestArguments.
 */
package com.draviria.android.search.network.request

import androidx.annotation.Keep
import com.draviria.android.search.travelform.network.request.RetroGraphRequestArguments

@Keep
data class UserDataArguments(
    val userData: UserData
) : RetroGraphRequestArguments() {

    @Keep
    data class UserData(
        val locale: String
    )
}
