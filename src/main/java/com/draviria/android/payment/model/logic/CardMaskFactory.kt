package com.draviria.android.payment.model.logic

class CardMaskFactory {

    /**
     * For example, "#### ###### #####" gives "(.{4})?(.{6})?(\d*)" with spaceCount 2. Splitting
     * uses single spaces, but counting includes any whitespace.
     */
    fun from(mask: String): CardMask {
        // Each group except the last one matches an optional fixed-length chunk; the last one takes the remaining digits
        val regex = mask
            .split(" ")
            .dropLast(1)
            .joinToString(
                prefix = "",
                separator = "",
                postfix = "(\\d*)",
                transform = { "(.{" + it.length + "})?" }
            )
        val spaceCount = mask
            .fold(0) { count: Int, char: Char ->
                if (char.isWhitespace()) count + 1 else count
            }
        return CardMask(
            mask = regex,
            spaceCount = spaceCount
        )
    }
}
