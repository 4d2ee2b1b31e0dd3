/*
 * Holds a locale string nested inside a userData object. The secondary constructor builds that
 * nesting straight from a bare locale string.
 */
package com.draviria.android.account.network.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class UserDefaultLocationArguments(val userData: UserDefaultLocationPayloadArguments?) {
    constructor(locale: String) : this(
        userData = UserDefaultLocationPayloadArguments(
            locale = locale,
        )
    )

    @Keep
    class UserDefaultLocationPayloadArguments(val locale: String)
}
