/*
 * Carries an offer id with its closed flag and differentSearches count.
 */
package com.draviria.android.feature.search.onewayoffer.impl.domain

internal data class OfferAvailability(
    val id: String,
    val closed: Boolean,
    val differentSearches: Int
)
