/*
 * Masks a card number to its last four characters, for example "•••• 3456"; shorter strings are
 * returned unchanged.
 */
package com.evtevia.skypicker.extension

fun String.createShortCardNumberThumbnail(): String {
    if (length < 4) {
        return this
    }

    return "•••• ${substring(this.length - 4)}"
}
