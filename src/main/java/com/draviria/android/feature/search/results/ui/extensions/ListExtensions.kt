/*
 * Returns a subList view without the first and last elements, and throws IllegalStateException for
 * fewer than three items.
 */
package com.draviria.android.feature.search.results.ui.extensions

internal fun <E : Any> List<E>.dropFirstAndLast(): List<E> {
    check(size >= 3) { "List has less than 3 items." }
    return subList(1, lastIndex)
}
