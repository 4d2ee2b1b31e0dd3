/*
 * Contact details of a traveler; email and phone both default to null when absent.
 */
package com.draviria.android.savedtravelers.model.network.response.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelerContacts(
    val email: String? = null,
    val phone: Phone? = null,
)
