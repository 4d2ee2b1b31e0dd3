/*
 * Shortens a card number to its last four characters for display.
 */
package com.draviria.android.feature.card.ui.tools

internal fun String.createShortCardNumberThumbnail(): String =
    if (length < 4) {
        this
    } else {
        "•••• ${substring(length - 4)}"
    }
