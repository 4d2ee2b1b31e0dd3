/*
 * Describes a saved card and decides whether it has expired.
 */
package com.draviria.android.feature.card.api.model

import com.draviria.android.feature.card.api.model.config.CardProvider
import org.joda.time.DateTime
import org.joda.time.LocalDate

data class Card(
    val id: String,
    val number: String,
    val expiration: DateTime,
    val holderName: String,
    val provider: CardProvider
) {

    /**
     * Returns true only when the given day is after the expiration day plus one month. On exactly
     * that day it still returns false, and the time of day is dropped.
     */
    fun isExpired(
        before: LocalDate = LocalDate.now()
    ): Boolean =
        expiration.toLocalDate()
            .plusMonths(1)
            .isBefore(before)
}
