/*
 * Phone input whose country has no default, so every caller must supply an Optional.
 */
package com.draviria.android.feature.graphql.plexus.network.type

import com.apollographql.apollo3.api.Optional

data class PhoneInput(
    val country: Optional<String?>,
    val phoneNumber: String
)
