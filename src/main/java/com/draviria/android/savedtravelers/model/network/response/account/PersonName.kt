/*
 * Holds a person's name parts: first, last and full are non-null and marked NullToEmptyString,
 * while middle is nullable and has no default.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.draviria.android.app.moshi.adapter.NullToEmptyString
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonName(
    @NullToEmptyString
    val first: String = "",
    @NullToEmptyString
    val last: String = "",
    @NullToEmptyString
    val full: String = "",
    val middle: String?
)
