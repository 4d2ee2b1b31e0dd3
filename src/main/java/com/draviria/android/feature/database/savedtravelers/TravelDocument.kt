package com.draviria.android.feature.database.savedtravelers

import org.joda.time.LocalDate

/**
 * Stored in the `document_` columns of a traveler; isExpirationDateUnknown is `hasNoExpiration`.
 */
data class TravelDocument(
    override val documentNumber: String,
    override val expiration: LocalDate?,
    val isExpirationDateUnknown: Boolean
) : ITraveler.ITravelDocument {

    override val hasExpiration: Boolean
        get() = !isExpirationDateUnknown
}
