/*
 * Holds an account identity decoded by Moshi, with a nested PersonName; every property has a
 * default, so keys missing from the JSON fall back to empty strings, false or null.
 */
package com.draviria.android.account.network.model

import androidx.annotation.Keep
import com.draviria.android.app.moshi.adapter.NullToEmptyString
import com.draviria.android.savedtravelers.model.network.response.account.Phone
import com.serjltt.moshi.adapters.FallbackOnNull
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class Identity(
    val id: String = "",
    @NullToEmptyString
    val email: String = "",
    @FallbackOnNull(fallbackBoolean = false)
    val isVerified: Boolean = false,
    val homeAddress: String? = null,
    val phone: Phone? = null,
    val name: PersonName? = null
) {
    /**
     * All four name parts default to empty strings and carry the same NullToEmptyString qualifier.
     */
    @Keep
    @JsonClass(generateAdapter = true)
    data class PersonName(
        @NullToEmptyString
        val first: String = "",
        @NullToEmptyString
        val middle: String = "",
        @NullToEmptyString
        val last: String = "",
        @NullToEmptyString
        val full: String = ""
    )
}
