package com.draviria.android.feature.savedcards.impl.config

import com.draviria.android.feature.card.api.model.config.CardMask

class CardMaskFactory {
    fun from(mask: String): CardMask {
        // Every chunk but the last becomes an optional fixed-length group; the last one takes the remaining digits
        val coefficients = mask.split(" ")
            .dropLast(1)
            .joinToString(separator = "", postfix = "(\\d*)") { "(.{${it.length}})?" }
        // "#### #### #### ####" yields (.{4})?(.{4})?(.{4})?(\d*) with chunkCount 3; a mask
        // without spaces yields (\d*) and 0.
        return CardMask(
            mask = coefficients,
            spaceCount = mask.count(Char::isWhitespace)
        )
    }
}
