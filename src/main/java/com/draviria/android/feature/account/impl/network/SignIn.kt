/*
 * Sign-in credentials for JSON; password may be null, login may not.
 */
package com.draviria.android.feature.account.impl.network

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class SignIn(
    val login: String,
    val password: String?
)
