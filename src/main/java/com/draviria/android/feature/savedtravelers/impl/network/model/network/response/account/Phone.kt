/*
 * Phone number with an optional country; the number defaults to empty.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Phone(
    val phoneNumber: String = "",
    val country: Country? = null,
)
