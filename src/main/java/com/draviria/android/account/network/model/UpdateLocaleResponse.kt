/*
 * Holds the locale-update response; both the container and its Locale are nullable, so readers
 * must handle either being missing.
 */
package com.draviria.android.account.network.model

import androidx.annotation.Keep
import com.draviria.android.account.network.model.UserInfoResponse.Locale
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class UpdateLocaleResponse(val updateLocale: UpdateLocaleContainer?) {
    @Keep
    @JsonClass(generateAdapter = true)
    class UpdateLocaleContainer(val locale: Locale?)
}
