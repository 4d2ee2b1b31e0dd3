/*
 * Accepts a name only if it passes the Latin-character check and has only letters, spaces, hyphens
 * or apostrophes.
 */
package com.draviria.android.feature.ancillaries.farelock.order.impl.domain.model

import com.draviria.android.shared.utils.extension.containsLatinCharsOnly

/**
 * Non-letter characters allowed in names.
 */
private val allowedCharactersInName = listOf(' ', '-', '\'')

fun String.containsNameValidCharactersOnly(): Boolean {
    // On an empty string, all returns true, so containsLatinCharsOnly alone decides the result.
    return containsLatinCharsOnly() && all { it.isLetter() || allowedCharactersInName.contains(it) }
}
