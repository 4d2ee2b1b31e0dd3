/*
 * Wraps a locale string in UserData, and @Keep guards both classes from shrinking.
 */
package com.draviria.android.feature.search.recentsearches.impl.network.request

import androidx.annotation.Keep

@Keep
data class UserDataArguments(val userData: UserData) {

    @Keep
    data class UserData(val locale: String)
}
