/*
 * Turns a number into a one-value range, so 5 gives 5..5.
 */
package com.evtevia.skypicker.extension

import kotlin.ranges.IntRange

fun Int.toIntRange(): IntRange {
    return IntRange(this, this)
}
