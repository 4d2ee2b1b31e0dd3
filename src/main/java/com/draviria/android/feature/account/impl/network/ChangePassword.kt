/*
 * Request body for a password change, using snake_case JSON keys; user_id defaults to "self" when
 * not given.
 */
package com.draviria.android.feature.account.impl.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChangePassword(
    @Json(name = "current_password")
    val currentPassword: String,
    @Json(name = "new_password")
    val newPassword: String,
    @Json(name = "user_id")
    val userId: String = "self"
)
