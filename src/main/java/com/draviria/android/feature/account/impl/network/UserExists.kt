package com.draviria.android.feature.account.impl.network

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Request body asking which sign-in methods an e-mail has.
 */
@Keep
@JsonClass(generateAdapter = true)
data class UserExists(
    val email: String
)
