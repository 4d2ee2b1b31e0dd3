/*
 * Holds the contact details of a traveler. Both email and phone default to null when absent.
 */
package com.draviria.android.feature.savedtravelers.impl.network.model.network.response.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TravelerContacts(
    val email: String? = null,
    val phone: Phone? = null,
)
